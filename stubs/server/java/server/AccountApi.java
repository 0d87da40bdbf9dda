// Stand-in for the app's server, written for this project: accounts (exist, SMS codes,
// register, login, profile, password), grades and sections, version and APK, object store.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static server.Http.bad;
import static server.Http.empty;
import static server.Http.json;
import static server.Http.map;
import static server.Http.str;

class AccountApi {

    private final Store st;

    AccountApi(Store st) {
        this.st = st;
    }

    void routes(Http.Router r) {
        r.add("GET", "users/exist", this::exist);
        r.add("POST", "sms", this::sendSms);
        r.add("GET", "sms/{phone}/{type}/{code}", this::checkSms);
        r.add("POST", "users", this::register);
        r.add("POST", "users/login", this::login);
        r.add("GET", "users/info", this::info);
        r.add("PUT", "users", this::update);
        r.add("PUT", "users/changePwd", this::changePwd);
        r.add("GET", "gradation/sections", this::sections);
        r.add("GET", "version", this::version);
        r.add("GET", "static/apk/{name}", this::apk);
        r.add("GET", "oss/sign", this::ossSign);
        r.add("PUT", "oss/{key}", this::ossPut);
        r.add("GET", "oss/{key}", this::ossGet);
    }

    private Http.Reply exist(Http.Req req) {
        Store.User u = st.userOfPhone(String.valueOf(req.query("phone")));
        if (u == null) throw Http.notFound("该手机号未注册");
        return json(map("phone", u.phone, "exist", "1"));
    }

    private Http.Reply sendSms(Http.Req req) {
        JsonObject body = req.jsonObject();
        String phone = str(body, "phone");
        String type = str(body, "type");
        checkPhone(phone);
        if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type)) throw bad("验证码类型不正确");
        boolean known = st.userOfPhone(phone) != null;
        if ("1".equals(type) && known) throw bad("该手机号已注册");
        if (!"1".equals(type) && !known) throw bad("该手机号未注册");
        String code = st.smsCode();
        st.smsCodes.put(phone + "/" + type, code);
        // Unlike a real SMS verification service, this stub never texts the phone: it only prints
        // the code to standard output, so the code has to be read from the server's console.
        System.out.println("[stub-server] SMS to " + phone + " (type " + type + "): code " + code);
        return json(map("phone", phone, "type", type));
    }

    private Http.Reply checkSms(Http.Req req) {
        String phone = req.param("phone");
        String type = req.param("type");
        if (!codeRight(phone, type, req.param("code"))) throw bad("验证码错误");
        return json(map("phone", phone, "type", type));
    }

    private boolean codeRight(String phone, String type, String code) {
        return code != null && code.equals(st.smsCodes.get(phone + "/" + type));
    }

    private Http.Reply register(Http.Req req) {
        JsonObject body = req.jsonObject();
        String phone = str(body, "phone");
        String password = str(body, "password");
        checkPhone(phone);
        if (st.userOfPhone(phone) != null) throw bad("该手机号已注册");
        if (!codeRight(phone, "1", str(body, "code"))) throw bad("验证码错误");
        checkPassword(password);
        st.smsCodes.remove(phone + "/1");
        Store.User u = new Store.User();
        u.id = st.newId("u-");
        u.phone = phone;
        u.password = password;
        u.nickname = "学员" + phone.substring(phone.length() - 4);
        st.users.put(u.id, u);
        return json(201, map("id", u.id));
    }

    private Http.Reply login(Http.Req req) {
        JsonObject body = req.jsonObject();
        Store.User u = st.userOfPhone(String.valueOf(str(body, "phone")));
        String password = str(body, "password");
        if (u == null || password == null || !password.equalsIgnoreCase(u.password)) throw bad("用户名或密码不正确");
        return json(map("id", u.id, "token", st.login(u)));
    }

    private Http.Reply info(Http.Req req) {
        return json(userJson(req, req.needUser()));
    }

    private Map<String, Object> userJson(Http.Req req, Store.User u) {
        Map<String, Object> grade = null;
        if (u.gradeId != null) {
            Seed.Section s = st.seed.sectionOfGrade.get(u.gradeId);
            grade = map("lastSectionId", s.id, "lastGradeId", u.gradeId, "lastSectionName", s.name,
                    "lastGradeName", st.seed.grades.get(u.gradeId).name);
        }
        return map("id", u.id, "phone", u.phone, "nickname", u.nickname, "sex", u.sex, "school", u.school,
                "headerImg", Http.url(req, u.headerImg), "removeWrongStatus", u.removeWrongStatus,
                "lastSectionGrade", grade);
    }

    /** Changes the fields the body sets (the app sends one at a time). */
    private Http.Reply update(Http.Req req) {
        Store.User u = req.needUser();
        JsonObject body = req.jsonObject();
        String nickname = str(body, "nickname");
        String sex = str(body, "sex");
        String headerImg = str(body, "headerImg");
        String school = str(body, "school");
        String removeWrongStatus = str(body, "removeWrongStatus");
        String gradeId = str(body, "lastGradeId");
        JsonElement lsg = body.get("lastSectionGrade");
        if (gradeId == null && lsg != null && lsg.isJsonObject()) gradeId = str(lsg.getAsJsonObject(), "lastGradeId");
        if (nickname == null && sex == null && headerImg == null && school == null && removeWrongStatus == null && gradeId == null) {
            throw bad("没有要修改的内容");
        }
        if (nickname != null && (empty(nickname) || nickname.trim().length() > 8)) throw bad("昵称为1到8个字");
        if (sex != null && !"1".equals(sex) && !"2".equals(sex)) throw bad("性别不正确");
        if (removeWrongStatus != null && !"0".equals(removeWrongStatus) && !"1".equals(removeWrongStatus)) throw bad("设置不正确");
        if (gradeId != null && !st.seed.grades.containsKey(gradeId)) throw bad("年级不存在");
        if (school != null && empty(school)) throw bad("学校不能为空");
        if (nickname != null) u.nickname = nickname.trim();
        if (sex != null) u.sex = sex;
        if (headerImg != null) u.headerImg = headerImg;
        if (school != null) u.school = school.trim();
        if (removeWrongStatus != null) u.removeWrongStatus = removeWrongStatus;
        if (gradeId != null) u.gradeId = gradeId;
        return json(userJson(req, u));
    }

    /** type "2": forgotten password (no login); type "3": the logged-in user's own password. */
    private Http.Reply changePwd(Http.Req req) {
        JsonObject body = req.jsonObject();
        String phone = str(body, "phone");
        String type = str(body, "type");
        String password = str(body, "password");
        if (!"2".equals(type) && !"3".equals(type)) throw bad("验证码类型不正确");
        Store.User u = st.userOfPhone(String.valueOf(phone));
        if ("3".equals(type) && req.needUser() != u) throw bad("只能修改自己的密码");
        if (u == null) throw bad("该手机号未注册");
        if (!codeRight(phone, type, str(body, "code"))) throw bad("验证码错误");
        checkPassword(password);
        st.smsCodes.remove(phone + "/" + type);
        u.password = password;
        st.logoutEverywhere(u);
        return json(map("id", u.id));
    }

    private static void checkPhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw bad("手机号不正确");
    }

    private static void checkPassword(String password) {
        if (password == null || !password.matches("[0-9a-fA-F]{32}")) throw bad("密码格式不正确");
    }

    private Http.Reply sections(Http.Req req) {
        List<Object> list = new ArrayList<>();
        for (Seed.Section s : st.seed.sections) {
            List<Object> grades = new ArrayList<>();
            for (Seed.Grade g : s.grades) grades.add(map("id", g.id, "name", g.name));
            list.add(map("id", s.id, "name", s.name, "gradeList", grades));
        }
        return json(list);
    }

    private Http.Reply version(Http.Req req) {
        Seed.Version v = st.seed.version;
        return json(map("title", v.title, "summary", v.summary, "code", v.code,
                "downloadUrl", req.root() + "static/apk/" + v.apk));
    }

    /** The APK that version names: a small archive holding the version's notes. */
    private Http.Reply apk(Http.Req req) {
        Seed.Version v = st.seed.version;
        if (!v.apk.equals(req.param("name"))) throw Http.notFound("文件不存在");
        // Unlike a real APK, the download is a ZIP holding one text entry rather than an
        // installable Android package, even though it is served with the package-archive content
        // type.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write((v.title + " (" + v.code + ")\n" + v.summary + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Http.Reply(200, "application/vnd.android.package-archive", out.toByteArray());
    }

    /** Short-lived upload credentials for the logged-in user. */
    private Http.Reply ossSign(Http.Req req) {
        req.needUser();
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The key id, secret and token are random hex strings, not credentials issued by a storage
        // service, and ossPut below checks only the login, never these values.
        return json(map("accessKeyId", "STS." + st.randomHex(16), "accessKeySecret", st.randomHex(30),
                "securityToken", st.randomHex(64), "expiration", iso.format(new Date(System.currentTimeMillis() + 3600_000L))));
    }

    private Http.Reply ossPut(Http.Req req) {
        req.needUser();
        if (req.body.length == 0) throw bad("文件为空");
        Store.Upload up = new Store.Upload();
        String type = req.exchange.getRequestHeaders().getFirst("Content-Type");
        up.type = type == null ? "application/octet-stream" : type;
        up.bytes = req.body;
        st.uploads.put(req.param("key"), up);
        return json(map("key", req.param("key"), "url", req.root() + "oss/" + req.param("key"), "size", req.body.length));
    }

    private Http.Reply ossGet(Http.Req req) {
        Store.Upload up = st.uploads.get(req.param("key"));
        if (up == null) throw Http.notFound("文件不存在");
        return new Http.Reply(200, up.type, up.bytes);
    }
}
