// Stand-in for the app's server, written for this project: papers and questions, handing in
// answers (graded into a report), saved unfinished attempts, a paper's report history,
// recommended practice, collecting questions, and the two question page templates.
package server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Http.bad;
import static server.Http.esc;
import static server.Http.json;
import static server.Http.map;
import static server.Http.notFound;
import static server.Http.str;

class ExerciseApi {

    private final Store st;

    ExerciseApi(Store st) {
        this.st = st;
    }

    void routes(Http.Router r) {
        r.add("GET", "papers/{paperId}", this::paper);
        r.add("GET", "questions/{questionId}", this::question);
        r.add("POST", "answer", this::answer);
        r.add("POST", "answer/quit", this::quit);
        r.add("GET", "papers/{paperId}/history", this::history);
        r.add("GET", "questions/exerciseRecommend/{id}", this::recommended);
        r.add("POST", "collection/{questionId}", this::collect);
        r.add("DELETE", "collection/{questionId}", this::uncollect);
        r.add("GET", "static/page/exercises.html", this::template);
    }

    private Seed.Paper paperOf(String id) {
        Seed.Paper p = st.seed.paperById.get(id);
        if (p == null) throw notFound("试卷不存在");
        return p;
    }

    private Seed.Question questionOf(String id) {
        Seed.Question q = st.seed.questionById.get(id);
        if (q == null) throw notFound("题目不存在");
        return q;
    }

    /** A paper's parts and questions (no answers); questionNum counts answer records (blanks one each). */
    private Http.Reply paper(Http.Req req) {
        Seed.Paper p = paperOf(req.param("paperId"));
        int records = 0;
        List<Object> topics = new ArrayList<>();
        for (Seed.Topic t : p.topics) {
            List<Object> questions = new ArrayList<>();
            for (String id : t.questions) {
                Seed.Question q = st.seed.questionById.get(id);
                records += q.items();
                questions.add(map("id", q.id, "type", q.type, "score", String.valueOf(q.score),
                        "collectionStatus", st.collected(req.user, q.id) ? "1" : "0", "clozeList", blanks(q)));
            }
            topics.add(map("id", t.id, "title", t.title, "questionList", questions));
        }
        Seed.Volume v = st.seed.volumeOfEdition.get(p.editionId);
        return json(map("questionNum", String.valueOf(records), "topicList", topics,
                "gradationInfo", map("subjectId", v.subjectId, "subjectVersionId", p.editionId, "bookVersionId", v.id,
                        "chapterId", p.chapterId, "partId", p.partId)));
    }

    private static List<Object> blanks(Seed.Question q) {
        if (!"3".equals(q.type)) return null;
        List<Object> list = new ArrayList<>();
        for (Seed.Blank b : q.clozeList) list.add(map("id", b.id, "type", b.type));
        return list;
    }

    /** What the exercise page shows: the question without its answers (a subjective one keeps its reference answer for self-marking). */
    private Http.Reply question(Http.Req req) {
        Seed.Question q = questionOf(req.param("questionId"));
        List<Object> blanks = null;
        if ("3".equals(q.type)) {
            blanks = new ArrayList<>();
            for (Seed.Blank b : q.clozeList) blanks.add(map("id", b.id, "type", b.type, "options", b.options));
        }
        return json(map("id", q.id, "type", q.type, "score", q.score, "content", q.content, "options", q.options,
                "clozeList", blanks, "referenceAnswer", q.referenceAnswer));
    }

    /** Hands in an answer sheet; a guest gets a report that is kept out of wrong books and rankings. */
    private Http.Reply answer(Http.Req req) {
        Store.Report r = Grader.grade(st, req.user, req.jsonObject(), System.currentTimeMillis());
        st.addReport(r);
        return json(Grader.json(st, r, req.user));
    }

    private Http.Reply quit(Http.Req req) {
        Store.User u = req.needUser();
        JsonObject body = req.jsonObject();
        Seed.Paper p = paperOf(String.valueOf(str(body, "paperId")));
        String data = str(body, "dataJson");
        try {
            if (data == null || !Http.GSON.fromJson(data, JsonObject.class).has("topicList")) throw bad("没有要保存的作答");
        } catch (RuntimeException e) {
            if (e instanceof Http.Fail) throw e;
            throw bad("作答记录不是JSON");
        }
        st.attempts.put(u.id + "/" + p.id, data);
        return json(map("paperId", p.id, "lastFinishStatus", "1"));
    }

    /** The user's reports on a paper, newest first. */
    private Http.Reply history(Http.Req req) {
        Store.User u = req.needUser();
        Seed.Paper p = paperOf(req.param("paperId"));
        List<Object> list = new ArrayList<>();
        List<Store.Report> mine = st.reportsOf(u.id);
        for (int i = mine.size() - 1; i >= 0; i--) {
            if (p.id.equals(mine.get(i).paperId)) list.add(Grader.json(st, mine.get(i), u));
        }
        return json(list);
    }

    private Http.Reply recommended(Http.Req req) {
        Store.Recommend rec = st.recommends.get(req.param("id"));
        if (rec == null) throw notFound("推荐练习不存在");
        List<Object> list = new ArrayList<>();
        for (String id : rec.questions) {
            Seed.Question q = st.seed.questionById.get(id);
            list.add(map("id", q.id, "type", q.type, "clozeList", blanks(q)));
        }
        return json(list);
    }

    private Http.Reply collect(Http.Req req) {
        Store.User u = req.needUser();
        Seed.Question q = questionOf(req.param("questionId"));
        Store.setOf(st.collections, u.id).add(q.id);
        return json(map("questionId", q.id, "collectionStatus", "1"));
    }

    private Http.Reply uncollect(Http.Req req) {
        Store.User u = req.needUser();
        Seed.Question q = questionOf(req.param("questionId"));
        if (!Store.setOf(st.collections, u.id).remove(q.id)) throw notFound("没有收藏这道题");
        return json(map("questionId", q.id, "collectionStatus", "0"));
    }

    /** name=exercises: the exercise page template; name=analysis: the analysis page template. */
    private Http.Reply template(Http.Req req) {
        String name = req.query("name");
        if (!"exercises".equals(name) && !"analysis".equals(name)) throw notFound("没有这个模板");
        return Http.html(readTemplate(name));
    }

    static String readTemplate(String name) {
        try (InputStream in = ExerciseApi.class.getResourceAsStream(name + ".html")) {
            if (in == null) throw new IllegalStateException("template " + name + " missing from the class path");
            return new String(Http.readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The right answer of a blank as shown: "B. is" for a choice blank, the text otherwise. */
    static String blankAnswer(Seed.Blank b) {
        if (!"1".equals(b.type)) return b.answer;
        for (Seed.Option o : b.options) if (o.id.equals(b.answer)) return o.id + ". " + o.content;
        return b.answer;
    }

    /** Used by the analysis call: the question with everything the analysis page shows. */
    static Map<String, Object> analysisJson(Store st, Seed.Question q) {
        List<Object> blanks = null;
        if ("3".equals(q.type)) {
            blanks = new ArrayList<>();
            for (Seed.Blank b : q.clozeList) {
                blanks.add(map("id", b.id, "type", b.type, "options", b.options, "answer", b.answer, "answerText", blankAnswer(b)));
            }
        }
        List<Object> knowledge = new ArrayList<>();
        for (String k : q.knowledge) knowledge.add(st.seed.knowledgeById.get(k).name);
        return map("id", q.id, "type", q.type, "score", q.score, "content", q.content, "options", q.options,
                "answer", q.answer, "clozeList", blanks, "referenceAnswer", q.referenceAnswer, "analysis", q.analysis,
                "knowledge", knowledge);
    }
}
