// Stand-in for the app's server, written for this project: the "mine" tab (about us, feedback,
// common questions and their solved marks, messages with read and deleted marks).
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.Http.bad;
import static server.Http.json;
import static server.Http.map;
import static server.Http.notFound;
import static server.Http.str;

class MineApi {

    private static final int PAGE = 10;

    private final Store st;

    MineApi(Store st) {
        this.st = st;
    }

    void routes(Http.Router r) {
        r.add("GET", "fragment/about_us", this::aboutUs);
        r.add("POST", "fragment/suggest", this::suggest);
        r.add("GET", "common_questions", this::faqList);
        r.add("GET", "common_questions/{id}", this::faqDetail);
        r.add("POST", "common_questions/{id}/solve", this::faqSolved);
        r.add("GET", "messages", this::messages);
        r.add("GET", "messages/exist_news_message", this::newMessages);
        r.add("GET", "messages/{id}", this::message);
        r.add("DELETE", "messages/{id}", this::deleteMessage);
    }

    private Http.Reply aboutUs(Http.Req req) {
        return json(st.seed.aboutUs);
    }

    /** Feedback: text of 1 to 200 characters and the links of up to three uploaded pictures. */
    private Http.Reply suggest(Http.Req req) {
        Store.User u = req.needUser();
        JsonObject body = req.jsonObject();
        String content = str(body, "content");
        if (Http.empty(content)) throw bad("请填写反馈内容");
        if (content.length() > 200) throw bad("反馈内容不能超过200字");
        List<String> imgs = new ArrayList<>();
        String raw = str(body, "imgs");
        if (raw != null) for (String s : raw.split(",")) if (!s.trim().isEmpty()) imgs.add(s.trim());
        if (imgs.size() > 3) throw bad("最多上传3张图片");
        String id = st.newId("fb-");
        st.feedback.add(map("id", id, "userId", u.id, "content", content, "imgs", imgs, "time", System.currentTimeMillis()));
        return json(map("id", id, "imgs", imgs.size()));
    }

    private int start(Http.Req req) {
        try {
            return Math.max(0, Integer.parseInt(req.query("start")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Map<String, Object> faq(Seed.Faq f, Store.User u) {
        boolean solved = u != null && Store.setOf(st.solvedFaq, u.id).contains(f.id);
        return map("id", f.id, "title", f.title, "content", f.content, "solveStatus", solved ? "1" : "0");
    }

    private Seed.Faq faqOf(String id) {
        for (Seed.Faq f : st.seed.faq) if (f.id.equals(id)) return f;
        throw notFound("问题不存在");
    }

    /** Ten common questions from start, with the user's solved marks. */
    private Http.Reply faqList(Http.Req req) {
        int start = start(req);
        List<Object> page = new ArrayList<>();
        for (int i = start; i < Math.min(start + PAGE, st.seed.faq.size()); i++) page.add(faq(st.seed.faq.get(i), req.user));
        return json(map("total", st.seed.faq.size(), "data", page));
    }

    private Http.Reply faqDetail(Http.Req req) {
        return json(faq(faqOf(req.param("id")), req.user));
    }

    private Http.Reply faqSolved(Http.Req req) {
        Store.User u = req.needUser();
        Seed.Faq f = faqOf(req.param("id"));
        Store.setOf(st.solvedFaq, u.id).add(f.id);
        return json(faq(f, u));
    }

    private List<Seed.Message> visible(Store.User u, String type) {
        Set<String> deleted = Store.setOf(st.deletedMessages, u.id);
        List<Seed.Message> list = new ArrayList<>();
        for (Seed.Message m : st.seed.messages) {
            if (!deleted.contains(m.id) && (type == null || type.equals(m.type))) list.add(m);
        }
        list.sort((a, b) -> b.createDate.compareTo(a.createDate));
        return list;
    }

    private Map<String, Object> message(Http.Req req, Seed.Message m, Store.User u) {
        return map("id", m.id, "title", m.title, "intro", m.intro, "content", m.content, "createDate", m.createDate,
                "img", req.root() + "static/images/" + m.image + ".png",
                "readStatus", Store.setOf(st.readMessages, u.id).contains(m.id) ? "1" : "0");
    }

    /** Messages of a type ("1" notices, "2" activities), newest first, ten from start. */
    private Http.Reply messages(Http.Req req) {
        Store.User u = req.needUser();
        String type = req.query("type");
        if (!"1".equals(type) && !"2".equals(type)) throw bad("消息类型不正确");
        List<Seed.Message> list = visible(u, type);
        int start = start(req);
        List<Object> page = new ArrayList<>();
        for (int i = start; i < Math.min(start + PAGE, list.size()); i++) page.add(message(req, list.get(i), u));
        return json(map("total", list.size(), "data", page));
    }

    private Seed.Message messageOf(Store.User u, String id) {
        for (Seed.Message m : visible(u, null)) if (m.id.equals(id)) return m;
        throw notFound("消息不存在");
    }

    /** A message; reading it marks it read. */
    private Http.Reply message(Http.Req req) {
        Store.User u = req.needUser();
        Seed.Message m = messageOf(u, req.param("id"));
        Store.setOf(st.readMessages, u.id).add(m.id);
        return json(message(req, m, u));
    }

    private Http.Reply deleteMessage(Http.Req req) {
        Store.User u = req.needUser();
        Seed.Message m = messageOf(u, req.param("id"));
        Store.setOf(st.deletedMessages, u.id).add(m.id);
        return json(map("id", m.id, "total", visible(u, m.type).size()));
    }

    /** "1" where unread messages are left: notices, activities, either. */
    private Http.Reply newMessages(Http.Req req) {
        Store.User u = req.needUser();
        Set<String> read = Store.setOf(st.readMessages, u.id);
        boolean notice = false;
        boolean activity = false;
        for (Seed.Message m : visible(u, null)) {
            if (read.contains(m.id)) continue;
            if ("1".equals(m.type)) notice = true;
            else activity = true;
        }
        return json(map("existNotifaction", notice ? "1" : "0", "existActivity", activity ? "1" : "0",
                "existNews", notice || activity ? "1" : "0"));
    }
}
