// Stand-in for the app's server, written for this project: textbooks (volumes and editions),
// chapters with progress, paper lists, knowledge maps, self-study suggestions, ability portrait,
// and the WebView pages of abilities, knowledge maps, banners and messages.
package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static server.Http.bad;
import static server.Http.esc;
import static server.Http.json;
import static server.Http.map;
import static server.Http.str;

class StudyApi {

    private final Store st;

    StudyApi(Store st) {
        this.st = st;
    }

    void routes(Http.Router r) {
        r.add("GET", "gradation/book_version", this::bookVersions);
        r.add("POST", "gradation/subject_version", this::saveBookVersion);
        r.add("GET", "gradation/chapters", this::chapters);
        r.add("GET", "papers", this::papers);
        r.add("GET", "knowledge_map/chapter_list", this::atlas);
        r.add("GET", "knowledge_map/suggest", this::suggest);
        r.add("GET", "ability/subjects", this::abilities);
        r.add("GET", "webview/ability/{subjectId}", this::abilityPage);
        r.add("GET", "webview/knowledge_map/{chapterId}", this::knowledgeMapPage);
        r.add("GET", "webview/banners/{id}", this::bannerPage);
        r.add("GET", "webview/message/{id}", this::messagePage);
    }

    /** A token the server does not know is an expired login: 401 (a guest sends none). */
    private static void checkToken(Http.Req req) {
        if (req.user == null && req.exchange.getRequestHeaders().getFirst("Authorization") != null) {
            throw new Http.Fail(401, "登录已过期，请重新登录");
        }
    }

    private Seed.Subject subject(String id) {
        Seed.Subject s = st.seed.subjectOfAny(id);
        if (s == null) throw bad("科目不存在");
        return s;
    }

    private Seed.Edition edition(String id) {
        Seed.Edition e = id == null ? null : st.seed.editionById.get(id);
        if (e == null) throw bad("教材版本不存在");
        return e;
    }

    private Seed.Chapter chapter(String id) {
        Seed.Chapter c = id == null ? null : st.seed.chapterById.get(id);
        if (c == null) throw bad("章节不存在");
        return c;
    }

    /**
     * The subject's volumes (上册, 下册) for the user's grade, or for the first grade the seed has
     * them for (a guest, or a grade without them), each with its editions, and the user's last
     * choice for the subject.
     */
    private Http.Reply bookVersions(Http.Req req) {
        checkToken(req);
        Seed.Subject s = subject(req.query("subjectId"));
        String gradeId = req.user == null ? null : req.user.gradeId;
        String first = null;
        for (Seed.Volume v : st.seed.volumes) {
            if (v.subjectId.equals(s.id) && (first == null || v.gradeId.equals(gradeId))) first = v.gradeId;
        }
        List<Seed.Volume> volumes = new ArrayList<>();
        for (Seed.Volume v : st.seed.volumes) if (v.subjectId.equals(s.id) && v.gradeId.equals(first)) volumes.add(v);
        List<Object> list = new ArrayList<>();
        for (Seed.Volume v : volumes) {
            List<Object> editions = new ArrayList<>();
            for (Seed.Edition e : v.editions) editions.add(map("id", e.id, "name", e.name));
            list.add(map("id", v.id, "name", v.name, "subjectVersionList", editions));
        }
        Map<String, Object> chosen = null;
        String editionId = req.user == null ? null : req.user.books.get(s.id);
        Seed.Volume v = editionId == null ? null : st.seed.volumeOfEdition.get(editionId);
        if (v != null && volumes.contains(v)) {
            chosen = map("bookVersionId", v.id, "bookVersionName", v.name,
                    "subjectVersionId", editionId, "subjectVersionName", st.seed.editionById.get(editionId).name);
        }
        return json(map("defaultBookVersion", chosen, "bookVersionList", list));
    }

    /** Keeps the user's volume and edition of a subject; a guest's choice is only checked. */
    private Http.Reply saveBookVersion(Http.Req req) {
        checkToken(req);
        JsonObject body = req.jsonObject();
        Seed.Subject s = subject(str(body, "subjectId"));
        Seed.Edition e = edition(str(body, "subjectVersionId"));
        Seed.Volume v = st.seed.volumeOfEdition.get(e.id);
        String volumeId = str(body, "bookVersionId");
        if (!v.subjectId.equals(s.id) || (volumeId != null && !volumeId.equals(v.id))) throw bad("教材版本与科目不符");
        if (req.user != null) req.user.books.put(s.id, e.id);
        return json(map("subjectId", s.id, "bookVersionId", v.id, "subjectVersionId", e.id,
                "saved", req.user != null ? "1" : "0"));
    }

    /** Chapters of an edition; totalNum section papers, finishNum of them the user has handed in. */
    private Http.Reply chapters(Http.Req req) {
        checkToken(req);
        Seed.Edition e = edition(req.query("subjectVersionId"));
        List<Object> list = new ArrayList<>();
        for (Seed.Chapter c : e.chapters) {
            List<Seed.Paper> papers = st.seed.papersOfChapter(c.id, "1");
            int done = 0;
            for (Seed.Paper p : papers) if (req.user != null && st.best(req.user.id, p.id) != null) done++;
            list.add(map("id", c.id, "name", c.name, "title", c.title,
                    "totalNum", String.valueOf(papers.size()), "finishNum", String.valueOf(done)));
        }
        return json(list);
    }

    /**
     * type 1 (subjectVersionId): the edition's midterm (type "1") and final (type "2"); type 2
     * (chapterId): the chapter test; type 3 (chapterId): the chapter's section papers. Each with the
     * user's best stars and rank and any unfinished attempt.
     */
    private Http.Reply papers(Http.Req req) {
        checkToken(req);
        String type = req.query("type");
        List<Seed.Paper> found = new ArrayList<>();
        if ("1".equals(type)) {
            Seed.Edition e = edition(req.query("subjectVersionId"));
            for (Seed.Paper p : st.seed.papers) {
                if (e.id.equals(p.editionId) && ("3".equals(p.type) || "4".equals(p.type))) found.add(p);
            }
        } else if ("2".equals(type) || "3".equals(type)) {
            Seed.Chapter c = chapter(req.query("chapterId"));
            found.addAll(st.seed.papersOfChapter(c.id, "2".equals(type) ? "2" : "1"));
        } else {
            throw bad("试卷类型不正确");
        }
        List<Object> list = new ArrayList<>();
        for (Seed.Paper p : found) {
            String shown = "1".equals(type) ? ("3".equals(p.type) ? "1" : "2") : type;
            Store.Report best = req.user == null ? null : st.best(req.user.id, p.id);
            String attempt = req.user == null ? null : st.attempts.get(req.user.id + "/" + p.id);
            list.add(map("id", p.id, "name", p.name, "type", shown,
                    "star", best == null ? "0" : String.valueOf(best.star),
                    "rank", best == null ? null : st.rankOnPaper(best),
                    "historyFinishStatus", best == null ? "0" : "1",
                    "lastFinishStatus", attempt == null ? "0" : "1", "dataJson", attempt));
        }
        return json(list);
    }

    private Http.Reply atlas(Http.Req req) {
        checkToken(req);
        Seed.Edition e = edition(req.query("subjectVersionId"));
        List<Object> list = new ArrayList<>();
        for (Seed.Chapter c : e.chapters) list.add(map("id", c.id, "name", c.name, "title", c.title));
        return json(list);
    }

    /** Weak points: the chapter's points the user got less than 60% right; key points: marked in the seed. */
    private Http.Reply suggest(Http.Req req) {
        Store.User u = req.needUser();
        Seed.Chapter c = chapter(req.query("chapterId"));
        Map<String, double[]> grasp = st.grasp(st.reportsOf(u.id));
        List<Object> weak = new ArrayList<>();
        List<Object> key = new ArrayList<>();
        for (String id : c.knowledge) {
            Seed.Knowledge k = st.seed.knowledgeById.get(id);
            double[] g = grasp.get(id);
            if (g != null && g[0] / g[1] < 0.6) {
                weak.add(map("title", k.name, "description", "掌握度" + Math.round(100 * g[0] / g[1]) + "%。" + k.description));
            }
            if (k.key) key.add(map("title", k.name, "description", k.description));
        }
        return json(map("weakPointList", weak, "difficultyList", key));
    }

    /** Subjects the user has handed in answers for. */
    private Http.Reply abilities(Http.Req req) {
        Store.User u = req.needUser();
        List<Object> list = new ArrayList<>();
        for (Seed.Subject s : st.seed.subjects) {
            for (Store.Report r : st.reportsOf(u.id)) {
                if (s.id.equals(r.subjectId)) {
                    list.add(map("id", s.id, "name", s.name, "code", s.code));
                    break;
                }
            }
        }
        return json(list);
    }

    private static Http.Reply needLogin() {
        return Http.html(401, Http.page("请先登录", "<p>登录后才能查看这个页面。(401)</p>"));
    }

    private Http.Reply abilityPage(Http.Req req) {
        if (req.user == null) return needLogin();
        Seed.Subject s = st.seed.subjectById.get(req.param("subjectId"));
        if (s == null) return Http.html(404, Http.page("页面不存在", "<p>没有这个科目。</p>"));
        List<Store.Report> mine = new ArrayList<>();
        int done = 0;
        int right = 0;
        int items = 0;
        int seconds = 0;
        for (Store.Report r : st.reportsOf(req.user.id)) {
            if (!s.id.equals(r.subjectId)) continue;
            mine.add(r);
            done += r.doneCount;
            right += r.rightCount;
            items += r.sumCount;
            seconds += r.useTime;
        }
        StringBuilder b = new StringBuilder();
        if (mine.isEmpty()) {
            b.append("<div class=\"card\"><p>还没有").append(esc(s.name)).append("的练习记录，完成一次练习后再来看看吧。</p></div>");
            return Http.html(Http.page(s.name + "能力画像", b.toString()));
        }
        b.append("<div class=\"card\"><p>练习次数：").append(mine.size()).append("　做题数：").append(done)
                .append("</p><p>正确率：").append(percent(right, items)).append("　用时：").append(seconds / 60).append("分")
                .append(seconds % 60).append("秒</p></div>");
        b.append("<h2>知识点掌握情况</h2><div class=\"card\">");
        for (Map.Entry<String, double[]> k : st.grasp(mine).entrySet()) {
            b.append(bar(st.seed.knowledgeById.get(k.getKey()).name, k.getValue()[0], k.getValue()[1]));
        }
        b.append("</div><h2>最近的练习</h2><div class=\"card\"><table><tr><th>日期</th><th>练习</th><th>得分</th><th>正确率</th></tr>");
        SimpleDateFormat day = new SimpleDateFormat("MM-dd");
        for (int i = mine.size() - 1; i >= Math.max(0, mine.size() - 10); i--) {
            Store.Report r = mine.get(i);
            String name = r.paperId == null ? ("5".equals(r.type) ? "推荐练习" : "错题练习") : st.seed.paperById.get(r.paperId).name;
            b.append("<tr><td>").append(day.format(new Date(r.time))).append("</td><td>").append(esc(name)).append("</td><td>")
                    .append(Grader.num(r.score)).append("/").append(Grader.num(r.sumScore)).append("</td><td>")
                    .append(percent(r.rightCount, r.sumCount)).append("</td></tr>");
        }
        b.append("</table></div>");
        return Http.html(Http.page(s.name + "能力画像", b.toString()));
    }

    private Http.Reply knowledgeMapPage(Http.Req req) {
        if (req.user == null) return needLogin();
        Seed.Chapter c = st.seed.chapterById.get(req.param("chapterId"));
        if (c == null) return Http.html(404, Http.page("页面不存在", "<p>没有这个章节。</p>"));
        Map<String, double[]> grasp = st.grasp(st.reportsOf(req.user.id));
        StringBuilder b = new StringBuilder("<h2>小节</h2><div class=\"card\">");
        for (Seed.Part part : c.sections) {
            String state = "暂无练习";
            for (Seed.Paper p : st.seed.papersOfChapter(c.id, "1")) {
                if (part.id.equals(p.partId)) state = st.best(req.user.id, p.id) != null ? "已完成" : "未完成";
            }
            b.append("<p>").append(esc(part.name)).append(" <span class=\"muted\">").append(state).append("</span></p>");
        }
        b.append("</div><h2>知识点</h2>");
        if (c.knowledge.isEmpty()) b.append("<div class=\"card\"><p class=\"muted\">本章暂无知识点。</p></div>");
        for (String id : c.knowledge) {
            Seed.Knowledge k = st.seed.knowledgeById.get(id);
            double[] g = grasp.get(id);
            b.append("<div class=\"card\"><p><b>").append(esc(k.name)).append("</b>").append(k.key ? " <span class=\"muted\">重难点</span>" : "")
                    .append("</p><p class=\"muted\">").append(esc(k.description)).append("</p>")
                    .append(g == null ? "<p class=\"muted\">未练习</p>" : bar("掌握度", g[0], g[1])).append("</div>");
        }
        return Http.html(Http.page(c.name + " " + c.title + " 知识图谱", b.toString()));
    }

    private Http.Reply bannerPage(Http.Req req) {
        for (Seed.Banner banner : st.seed.banners) {
            if (banner.id.equals(req.param("id"))) {
                return Http.html(Http.page(banner.title, "<img style=\"width:100%\" src=\"" + req.root() + "static/images/"
                        + banner.image + ".png\"/>\n" + banner.content));
            }
        }
        return Http.html(404, Http.page("页面不存在", "<p>没有这条内容。</p>"));
    }

    /** A message page; opening it marks the message read for the user. */
    private Http.Reply messagePage(Http.Req req) {
        if (req.user == null) return needLogin();
        for (Seed.Message m : st.seed.messages) {
            if (m.id.equals(req.param("id")) && !Store.setOf(st.deletedMessages, req.user.id).contains(m.id)) {
                Store.setOf(st.readMessages, req.user.id).add(m.id);
                return Http.html(Http.page(m.title, "<p class=\"muted\">" + esc(m.createDate) + "</p>\n" + m.content));
            }
        }
        return Http.html(404, Http.page("页面不存在", "<p>没有这条消息。</p>"));
    }

    private static String percent(double part, double whole) {
        return whole == 0 ? "0%" : Math.round(100 * part / whole) + "%";
    }

    private static String bar(String label, double part, double whole) {
        String p = percent(part, whole);
        return "<p>" + esc(label) + " " + p + "</p><div class=\"bar\"><i style=\"width:" + p + "\"></i></div>";
    }
}
