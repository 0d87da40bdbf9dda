// Stand-in for the app's server, written for this project: the wrong-answer book (subjects,
// catalog, question lists, sharing, adding and removing), question analysis, error reports,
// collections and sending a share by e-mail (written to the log instead).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.Http.bad;
import static server.Http.esc;
import static server.Http.json;
import static server.Http.map;
import static server.Http.notFound;
import static server.Http.str;

class WrongBookApi {

    private final Store st;

    WrongBookApi(Store st) {
        this.st = st;
    }

    void routes(Http.Router r) {
        r.add("GET", "wrong_book/subject_list", this::subjects);
        r.add("GET", "wrong_book/catalogs", this::catalogs);
        r.add("GET", "wrong_book/question_list", this::questions);
        r.add("POST", "wrong_book/share", this::share);
        r.add("POST", "wrong_book/{questionId}", this::add);
        r.add("DELETE", "wrong_book/{questionId}", this::remove);
        r.add("GET", "analysis/{reportId}", this::analysis);
        r.add("GET", "analysis/questions/{questionId}", this::questionAnalysis);
        r.add("POST", "analysis/error", this::error);
        r.add("GET", "collection/subjects", this::collectionSubjects);
        r.add("GET", "collection/questions", this::collectionQuestions);
        r.add("POST", "fragment/email", this::email);
    }

    private Seed.Edition edition(String id) {
        Seed.Edition e = id == null ? null : st.seed.editionById.get(id);
        if (e == null) throw bad("教材版本不存在");
        return e;
    }

    private Seed.Question questionOf(String id) {
        Seed.Question q = st.seed.questionById.get(id);
        if (q == null) throw notFound("题目不存在");
        return q;
    }

    /** Subjects that have questions in the user's wrong book. */
    private Http.Reply subjects(Http.Req req) {
        Store.User u = req.needUser();
        Set<String> have = new LinkedHashSet<>();
        for (Store.WrongEntry e : st.wrongBook(u).values()) have.add(st.seed.subjectOfEdition(e.editionId).id);
        List<Object> list = new ArrayList<>();
        for (Seed.Subject s : st.seed.subjects) {
            if (have.contains(s.id)) list.add(map("id", s.id, "name", s.name, "code", s.code));
        }
        return json(list);
    }

    private List<Store.WrongEntry> entries(Store.User u, String editionId, String paperType, String chapterId) {
        List<Store.WrongEntry> list = new ArrayList<>();
        for (Store.WrongEntry e : st.wrongBook(u).values()) {
            if (e.editionId.equals(editionId) && e.paperType.equals(paperType)
                    && (!"1".equals(paperType) || e.chapterId.equals(chapterId))) {
                list.add(e);
            }
        }
        return list;
    }

    private boolean hasPaper(Seed.Edition e, String type) {
        for (Seed.Paper p : st.seed.papers) if (e.id.equals(p.editionId) && type.equals(p.type)) return true;
        return false;
    }

    /** Wrong counts per chapter of an edition, and for its midterm and final when it has them. */
    private Http.Reply catalogs(Http.Req req) {
        Store.User u = req.needUser();
        Seed.Edition e = edition(req.query("subjectVersionId"));
        List<Object> chapters = new ArrayList<>();
        for (Seed.Chapter c : e.chapters) {
            chapters.add(map("id", c.id, "name", c.name, "title", c.title,
                    "wrongNum", String.valueOf(entries(u, e.id, "1", c.id).size())));
        }
        return json(map("chapterList", chapters,
                "midterm", hasPaper(e, "3") ? map("wrongNum", String.valueOf(entries(u, e.id, "2", null).size())) : null,
                "end", hasPaper(e, "4") ? map("wrongNum", String.valueOf(entries(u, e.id, "3", null).size())) : null));
    }

    /**
     * paperType 1 (a chapter), 2 (midterm) or 3 (final) of an edition; type 1: all its wrong
     * questions in the order they went in, type 2: the ten answered wrong most often.
     */
    private Http.Reply questions(Http.Req req) {
        Store.User u = req.needUser();
        Seed.Edition e = edition(req.query("subjectVersionId"));
        String type = req.query("type");
        String paperType = req.query("paperType");
        if (!"1".equals(type) && !"2".equals(type)) throw bad("类型不正确");
        if (!"1".equals(paperType) && !"2".equals(paperType) && !"3".equals(paperType)) throw bad("试卷类型不正确");
        String chapterId = req.query("chapterId");
        if ("1".equals(paperType) && (chapterId == null || !e.chapters.contains(st.seed.chapterById.get(chapterId)))) {
            throw bad("章节不存在");
        }
        List<Store.WrongEntry> list = entries(u, e.id, paperType, chapterId);
        if ("2".equals(type)) {
            list.sort((a, b) -> b.count - a.count);
            if (list.size() > 10) list = list.subList(0, 10);
        }
        int records = 0;
        List<Object> questions = new ArrayList<>();
        for (Store.WrongEntry w : list) {
            Seed.Question q = st.seed.questionById.get(w.questionId);
            records += q.items();
            questions.add(questionItem(q));
        }
        return json(map("questionNum", String.valueOf(records), "questionList", questions));
    }

    private static Map<String, Object> questionItem(Seed.Question q) {
        List<Object> blanks = null;
        if ("3".equals(q.type)) {
            blanks = new ArrayList<>();
            for (Seed.Blank b : q.clozeList) blanks.add(map("id", b.id, "type", b.type));
        }
        return map("id", q.id, "type", q.type, "clozeList", blanks);
    }

    /** Keeps the chosen parts of the wrong book (their questions as of now) under a new id. */
    private Http.Reply share(Http.Req req) {
        Store.User u = req.needUser();
        JsonObject body = req.jsonObject();
        Seed.Edition e = edition(str(body, "subjectVersionId"));
        JsonElement choose = body.get("chooseList");
        if (choose == null || !choose.isJsonArray() || choose.getAsJsonArray().size() == 0) throw bad("请选择要导出的章节");
        Store.Share share = new Store.Share();
        for (JsonElement c : choose.getAsJsonArray()) {
            String type = str(c.getAsJsonObject(), "type");
            String chapterId = str(c.getAsJsonObject(), "chapterId");
            String paperType = "1".equals(type) ? "1" : "2".equals(type) ? "2" : "3".equals(type) ? "3" : null;
            if (paperType == null) throw bad("类型不正确");
            if ("1".equals(type) && !e.chapters.contains(st.seed.chapterById.get(chapterId))) throw bad("章节不存在");
            share.parts.add(new String[]{type, chapterId});
            for (Store.WrongEntry w : entries(u, e.id, paperType, chapterId)) share.questions.add(w.questionId);
        }
        share.id = st.newId("share-");
        share.userId = u.id;
        share.editionId = e.id;
        st.shares.put(share.id, share);
        return json(map("id", share.id));
    }

    private Http.Reply add(Http.Req req) {
        Store.User u = req.needUser();
        Seed.Question q = questionOf(req.param("questionId"));
        if (!st.inWrongBook(u, q.id)) st.addWrong(u, q, "1", null);
        return json(map("questionId", q.id, "wrongBookStatus", "1"));
    }

    private Http.Reply remove(Http.Req req) {
        Store.User u = req.needUser();
        Seed.Question q = questionOf(req.param("questionId"));
        if (!st.wrongBook(u).values().removeIf(e -> e.questionId.equals(q.id))) throw notFound("错题本中没有这道题");
        return json(map("questionId", q.id, "wrongBookStatus", "0"));
    }

    private Store.Report ownReport(Store.User u, String id) {
        Store.Report r = id == null ? null : st.reports.get(id);
        if (r == null || !u.id.equals(r.userId)) throw notFound("报告不存在");
        return r;
    }

    /** A report's questions: type 1 those not answered right, type 2 all. */
    private Http.Reply analysis(Http.Req req) {
        Store.User u = req.needUser();
        Store.Report r = ownReport(u, req.param("reportId"));
        boolean all = !"1".equals(req.query("type"));
        List<Object> topics = new ArrayList<>();
        for (Seed.Topic t : r.topics) {
            List<Object> questions = new ArrayList<>();
            for (String id : t.questions) {
                Store.Result res = r.results.get(id);
                if (all || res.status != 1) questions.add(Grader.questionJson(st, res, u));
            }
            if (!questions.isEmpty()) topics.add(map("id", t.id, "title", t.title, "questionList", questions));
        }
        return json(map("id", r.id, "topicList", topics));
    }

    /**
     * What the analysis page renders for a question, with the user's wrong-book and collection
     * marks; with type 1 and a report of the user's, also how it was answered there.
     */
    private Http.Reply questionAnalysis(Http.Req req) {
        Store.User u = req.needUser();
        Seed.Question q = questionOf(req.param("questionId"));
        Map<String, Object> data = ExerciseApi.analysisJson(st, q);
        data.put("wrongBookStatus", st.inWrongBook(u, q.id) ? "1" : "0");
        data.put("collectionStatus", st.collected(u, q.id) ? "1" : "0");
        String reportId = req.query("reportId");
        if ("1".equals(req.query("type")) && !Http.empty(reportId)) {
            Store.Result res = ownReport(u, reportId).results.get(q.id);
            if (res == null) throw notFound("报告中没有这道题");
            data.put("result", map("status", res.status, "chosen", res.chosen, "blanks", res.blanks,
                    "blankStatus", res.blankStatus, "self", res.self, "score", Grader.num(res.score)));
        }
        return json(data);
    }

    private Http.Reply error(Http.Req req) {
        Store.User u = req.needUser();
        JsonObject body = req.jsonObject();
        Seed.Question q = questionOf(String.valueOf(str(body, "questionId")));
        String content = str(body, "content");
        if (Http.empty(content)) throw bad("请填写错误描述");
        String type = str(body, "type");
        st.errorReports.add(map("id", st.newId("err-"), "userId", u.id, "questionId", q.id, "type", type,
                "content", content.trim(), "time", System.currentTimeMillis()));
        return json(map("questionId", q.id, "type", type, "count", st.errorReports.size()));
    }

    private Http.Reply collectionSubjects(Http.Req req) {
        Store.User u = req.needUser();
        Set<String> have = new LinkedHashSet<>();
        for (String id : Store.setOf(st.collections, u.id)) have.add(st.seed.subjectOfQuestion(st.seed.questionById.get(id)).id);
        List<Object> list = new ArrayList<>();
        for (Seed.Subject s : st.seed.subjects) {
            if (have.contains(s.id)) list.add(map("id", s.id, "name", s.name, "code", s.code));
        }
        return json(list);
    }

    private Http.Reply collectionQuestions(Http.Req req) {
        Store.User u = req.needUser();
        String subjectId = req.query("subjectId");
        List<Object> list = new ArrayList<>();
        for (String id : Store.setOf(st.collections, u.id)) {
            Seed.Question q = st.seed.questionById.get(id);
            if (!st.seed.subjectOfQuestion(q).id.equals(subjectId)) continue;
            List<Object> blanks = null;
            if ("3".equals(q.type)) {
                blanks = new ArrayList<>();
                for (Seed.Blank b : q.clozeList) blanks.add(map("id", b.id, "status", 0));
            }
            list.add(map("id", q.id, "type", q.type, "collectionStatus", "1", "status", 0, "number", list.size() + 1,
                    "clozeList", blanks));
        }
        return json(map("questionNum", String.valueOf(list.size()), "questionList", list));
    }

    /** Sends a share by e-mail: the mail is written to the server's log. */
    private Http.Reply email(Http.Req req) {
        Store.User u = req.needUser();
        JsonObject body = req.jsonObject();
        JsonElement to = body.get("recipientList");
        List<String> recipients = new ArrayList<>();
        if (to != null && to.isJsonArray()) for (JsonElement e : to.getAsJsonArray()) recipients.add(e.getAsString());
        if (recipients.isEmpty()) throw bad("请填写收件人");
        for (String r : recipients) if (!r.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad("邮箱地址不正确：" + r);
        String subject = str(body, "subject");
        String content = str(body, "content");
        st.mails.add(map("userId", u.id, "to", recipients, "subject", subject, "content", content));
        System.out.println("[stub-server] mail from " + u.phone + " to " + recipients + "\n  subject: " + subject + "\n  " + content);
        return json(map("to", recipients, "count", recipients.size()));
    }
}
