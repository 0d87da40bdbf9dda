#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (classes into the class folders, resources for aapt) and runs
# Debian's aapt: R for the app and every library package, and the resource APK Robolectric reads.
set -euo pipefail
target=$1
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes" "$target/aar" "$target/tmp" "$target/generated-sources/r"
res_args=(-S src/main/res)
[ -d stubs/libs/res ] && res_args+=(-S stubs/libs/res)
[ -d src/main/assets ] && res_args+=(-A src/main/assets)
# The three files the question pages link (file:///android_asset/...) come from npm packages of
# pinned versions: packed once into target/npm, copied into target/assets, given to aapt as assets.
assets=$target/assets
if [ ! -f "$assets/css/mathquill.css" ] || [ ! -f "$assets/js/jquery.min.js" ] || [ ! -f "$assets/js/vue.js" ]; then
  mkdir -p "$target/npm" "$assets/css" "$assets/js"
  (cd "$target/npm" && npm pack --silent mathquill@0.10.1 jquery@3.7.1 vue@2.7.16 >/dev/null)
  tar -xzOf "$target/npm/mathquill-0.10.1.tgz" package/build/mathquill.css > "$assets/css/mathquill.css"
  tar -xzOf "$target/npm/jquery-3.7.1.tgz" package/dist/jquery.min.js > "$assets/js/jquery.min.js"
  tar -xzOf "$target/npm/vue-2.7.16.tgz" package/dist/vue.js > "$assets/js/vue.js"
fi
res_args+=(-A "$assets")
packages=()
for scope in main test; do
  out=$target/classes; [ $scope = test ] && out=$target/test-classes
  for aar in "$target/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$target/aar/$(basename "$aar" .aar)
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; unzip -q -o "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] || continue
        unzip -q -o "$jar" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]
      done
    fi
    if [ $scope = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_args+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$fw" "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} -J "$target/generated-sources/r" -F "$target/resources.ap_"
# aapt writes com/spark/qyt/Manifest.java for the declared permissions; the source tree holds it already
rm -f "$target/generated-sources/r/com/spark/qyt/Manifest.java"
