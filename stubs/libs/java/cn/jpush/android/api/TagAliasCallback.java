// Stand-in for the JPush Android client (cn.jpush.android.api), written for this project:
// the answer to setTags/setAlias; code 0 means success.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
