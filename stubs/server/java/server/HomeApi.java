// Stand-in for the app's server, written for this project: the home tab (today's practice,
// banners, subjects and their choice, rankings) and the images it links to.
package server;

import com.google.gson.JsonElement;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static server.Http.bad;
import static server.Http.json;
import static server.Http.map;

class HomeApi {

    private final Store st;

    HomeApi(Store st) {
        this.st = st;
    }

    void routes(Http.Router r) {
        r.add("GET", "users/cur_date_exercise_sum", this::today);
        r.add("GET", "fragment/banners", this::banners);
        r.add("GET", "gradation/subjects", this::subjects);
        r.add("POST", "gradation/subjects/choose", this::choose);
        r.add("GET", "fragment/ranks", this::ranks);
        r.add("GET", "static/images/{name}", this::image);
    }

    /** Answer records done and seconds spent in today's submissions. */
    private Http.Reply today(Http.Req req) {
        Store.User u = req.needUser();
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        int num = 0;
        int seconds = 0;
        for (Store.Report r : st.reportsOf(u.id)) {
            if (r.time >= c.getTimeInMillis()) {
                num += r.doneCount;
                seconds += r.useTime;
            }
        }
        return json(map("exerciseNum", String.valueOf(num), "exerciseTime", String.valueOf(seconds)));
    }

    private Http.Reply banners(Http.Req req) {
        List<Object> list = new ArrayList<>();
        for (Seed.Banner b : st.seed.banners) {
            list.add(map("id", b.id, "img", req.root() + "static/images/" + b.image + ".png"));
        }
        return json(list);
    }

    /**
     * The subjects of the user's school section (all of them without a grade or for a guest), the
     * chosen ones first in the user's order with chooseStatus "1".
     */
    private Http.Reply subjects(Http.Req req) {
        return json(courses(req.user));
    }

    private List<Object> courses(Store.User u) {
        Seed.Section section = u == null || u.gradeId == null ? null : st.seed.sectionOfGrade.get(u.gradeId);
        List<Seed.Subject> offered = new ArrayList<>();
        for (Seed.Subject s : st.seed.subjects) {
            if (section == null || s.sections.contains(section.id)) offered.add(s);
        }
        List<Object> list = new ArrayList<>();
        if (u != null) {
            for (String id : u.subjects) {
                Seed.Subject s = st.seed.subjectById.get(id);
                if (offered.remove(s)) list.add(course(s, "1"));
            }
        }
        for (Seed.Subject s : offered) list.add(course(s, "0"));
        return list;
    }

    private static Map<String, Object> course(Seed.Subject s, String chosen) {
        return map("id", s.id, "name", s.name, "code", s.code, "chooseStatus", chosen);
    }

    private Http.Reply choose(Http.Req req) {
        Store.User u = req.needUser();
        JsonElement body = req.json();
        if (!body.isJsonArray()) throw bad("请提交科目列表");
        List<String> ids = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray()) {
            String id = e.isJsonNull() ? null : e.getAsString();
            if (!st.seed.subjectById.containsKey(id)) throw bad("科目不存在");
            if (!ids.contains(id)) ids.add(id);
        }
        if (ids.isEmpty()) throw bad("至少选择一个科目");
        u.subjects.clear();
        u.subjects.addAll(ids);
        return json(courses(u));
    }

    /** type 1: answer records done, type 2: seconds spent, over all submissions; best first. */
    private Http.Reply ranks(Http.Req req) {
        String type = req.query("type");
        if (!"1".equals(type) && !"2".equals(type)) throw bad("排行类型不正确");
        Map<String, Integer> totals = new LinkedHashMap<>();
        for (Store.Report r : st.reports.values()) {
            if (r.userId == null) continue;
            int add = "1".equals(type) ? r.doneCount : r.useTime;
            totals.put(r.userId, (totals.containsKey(r.userId) ? totals.get(r.userId) : 0) + add);
        }
        List<String> order = new ArrayList<>();
        for (Map.Entry<String, Integer> e : totals.entrySet()) if (e.getValue() > 0) order.add(e.getKey());
        order.sort((a, b) -> totals.get(b) - totals.get(a));
        List<Object> rows = new ArrayList<>();
        for (String id : order.subList(0, Math.min(20, order.size()))) {
            Store.User u = st.users.get(id);
            rows.add(map("type", type, "headerImg", Http.url(req, u.headerImg), "nickname", u.nickname,
                    "school", u.school, "total", String.valueOf(totals.get(id))));
        }
        Store.User me = req.user;
        int mine = me == null || !totals.containsKey(me.id) ? 0 : totals.get(me.id);
        String rank = mine > 0 ? String.valueOf(order.indexOf(me.id) + 1) : "0";
        return json(map("rankList", rows, "userRanks", map("total", String.valueOf(mine), "rank", rank)));
    }

    /** A picture for a banner, message or avatar: a colour band drawn from its name. */
    private Http.Reply image(Http.Req req) {
        String name = req.param("name");
        if (!name.endsWith(".png")) throw Http.notFound("图片不存在");
        boolean wide = name.startsWith("banner") || name.startsWith("message");
        BufferedImage img = new BufferedImage(wide ? 750 : 120, wide ? 300 : 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        g.setColor(color);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(color.brighter());
        g.fillOval(img.getWidth() / 4, img.getHeight() / 4, img.getWidth() / 2, img.getHeight() / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Http.Reply(200, "image/png", out.toByteArray());
    }
}
