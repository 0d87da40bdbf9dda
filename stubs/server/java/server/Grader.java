// Stand-in for the app's server, written for this project: grading of a submitted answer sheet
// (the exercise screen's request) into a report, and the report in the app's JSON shape.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Grader {

    private Grader() {
    }

    /**
     * Grades request (paperId for paper types 1-4, else the questions it lists) for user (null for
     * a guest). The report is not stored; Store.addReport does that.
     */
    static Store.Report grade(Store st, Store.User user, JsonObject request, long time) {
        Seed seed = st.seed;
        Store.Report r = new Store.Report();
        r.userId = user == null ? null : user.id;
        r.type = Http.str(request, "type");
        r.time = time;
        r.useTime = (int) parseLong(Http.str(request, "useTime"));

        Map<String, JsonObject> answers = new HashMap<>();
        List<Seed.Topic> asked = new ArrayList<>();
        JsonElement topicList = request.get("topicList");
        if (topicList != null && topicList.isJsonArray()) {
            for (JsonElement t : topicList.getAsJsonArray()) {
                Seed.Topic topic = new Seed.Topic();
                topic.id = Http.str(t.getAsJsonObject(), "id");
                topic.title = Http.str(t.getAsJsonObject(), "title");
                topic.questions = new ArrayList<>();
                JsonElement ql = t.getAsJsonObject().get("questionList");
                if (ql != null && ql.isJsonArray()) {
                    for (JsonElement q : ql.getAsJsonArray()) {
                        String id = Http.str(q.getAsJsonObject(), "id");
                        if (id != null && seed.questionById.containsKey(id)) {
                            answers.put(id, q.getAsJsonObject());
                            topic.questions.add(id);
                        }
                    }
                }
                asked.add(topic);
            }
        }

        String paperId = Http.str(request, "paperId");
        if (!Http.empty(paperId)) {
            Seed.Paper paper = seed.paperById.get(paperId);
            if (paper == null) throw Http.notFound("试卷不存在");
            r.paperId = paper.id;
            r.type = paper.type;
            r.editionId = paper.editionId;
            r.topics.addAll(paper.topics);
        } else {
            if (!"5".equals(r.type) && !"6".equals(r.type) && !"7".equals(r.type)) throw Http.bad("练习类型不正确");
            for (Seed.Topic t : asked) if (!t.questions.isEmpty()) r.topics.add(t);
            if (r.topics.isEmpty()) throw Http.bad("没有可批改的题目");
        }

        for (Seed.Topic t : r.topics) {
            for (String id : t.questions) {
                if (r.results.containsKey(id)) continue;
                Store.Result res = judge(seed.questionById.get(id), answers.get(id));
                r.results.put(id, res);
                r.score += res.score;
                r.sumScore += res.question.score;
                r.sumCount += res.question.items();
                r.doneCount += res.doneItems;
                r.rightCount += res.rightItems;
            }
        }
        Seed.Question first = r.results.values().iterator().next().question;
        if (r.editionId == null) r.editionId = seed.editionOfQuestion(first).id;
        r.subjectId = seed.subjectOfEdition(r.editionId).id;
        double rate = r.sumScore > 0 ? r.score / r.sumScore : (double) r.rightCount / r.sumCount;
        r.star = (int) Math.round(rate * 10);
        r.id = st.newId("r-");
        if (r.paperId != null) r.rank = st.rankOnPaper(r);

        List<Store.Report> one = new ArrayList<>();
        one.add(r);
        for (Map.Entry<String, double[]> k : st.grasp(one).entrySet()) {
            Seed.Knowledge point = seed.knowledgeById.get(k.getKey());
            double grasp = k.getValue()[0] / k.getValue()[1];
            r.knowledge.add(Http.map("name", point.name, "graspRate", (float) grasp));
            if (grasp < 1) {
                Store.Recommend rec = new Store.Recommend();
                for (Seed.Question q : seed.questions) {
                    Store.Result done = r.results.get(q.id);
                    if (q.knowledge.contains(point.id) && (done == null || done.status != 1) && rec.questions.size() < 5) {
                        rec.questions.add(q.id);
                    }
                }
                if (!rec.questions.isEmpty()) {
                    rec.id = st.newId("rec-");
                    rec.name = point.name + "专项练习";
                    r.recommends.add(rec);
                }
            }
        }
        return r;
    }

    /** Grades one question against its answer from the sheet (null when it is not there). */
    static Store.Result judge(Seed.Question q, JsonObject a) {
        Store.Result res = new Store.Result();
        res.question = q;
        if ("3".equals(q.type)) {
            Map<String, String> given = new HashMap<>();
            JsonElement cl = a == null ? null : a.get("clozeList");
            if (cl != null && cl.isJsonArray()) {
                for (JsonElement e : cl.getAsJsonArray()) {
                    String value = Http.str(e.getAsJsonObject(), "optionId");
                    if (!Http.empty(value)) given.put(Http.str(e.getAsJsonObject(), "id"), value.trim());
                }
            }
            for (Seed.Blank b : q.clozeList) {
                String value = given.get(b.id);
                int status = value == null ? 3 : sameAnswer(b, value) ? 1 : 2;
                if (value != null) {
                    res.blanks.put(b.id, value);
                    res.doneItems++;
                }
                if (status == 1) res.rightItems++;
                res.blankStatus.put(b.id, status);
            }
            res.status = res.doneItems == 0 ? 3 : res.rightItems == q.clozeList.size() ? 1 : 2;
            res.score = (double) q.score * res.rightItems / q.clozeList.size();
            return res;
        }
        if ("4".equals(q.type)) {
            JsonElement s = a == null ? null : a.get("subjective");
            res.self = s != null && s.isJsonObject() ? Http.str(s.getAsJsonObject(), "rightStatus") : null;
            res.status = "1".equals(res.self) ? 1 : "2".equals(res.self) ? 2 : 3;
        } else {
            // Single choice: the last option sent. Multiple choice: the page sends each tap, so an
            // option tapped an odd number of times is chosen.
            Map<String, Integer> taps = new LinkedHashMap<>();
            JsonElement ol = a == null ? null : a.get("optionList");
            if (ol != null && ol.isJsonArray()) {
                for (JsonElement e : ol.getAsJsonArray()) {
                    String id = Http.str(e.getAsJsonObject(), "optionId");
                    if (id != null) taps.put(id, taps.containsKey(id) ? taps.get(id) + 1 : 1);
                }
            }
            if ("1".equals(q.type)) {
                if (!taps.isEmpty()) res.chosen.add(new ArrayList<>(taps.keySet()).get(taps.size() - 1));
            } else {
                for (Seed.Option o : q.options) {
                    Integer n = taps.get(o.id);
                    if (n != null && n % 2 == 1) res.chosen.add(o.id);
                }
            }
            res.status = res.chosen.isEmpty() ? 3 : res.chosen.equals(q.answer) ? 1 : 2;
        }
        res.doneItems = res.status == 3 ? 0 : 1;
        res.rightItems = res.status == 1 ? 1 : 0;
        res.score = res.status == 1 ? q.score : 0;
        return res;
    }

    private static boolean sameAnswer(Seed.Blank b, String value) {
        if ("1".equals(b.type)) return b.answer.equals(value);
        return norm(b.answer).equalsIgnoreCase(norm(value));
    }

    private static String norm(String s) {
        return s.replace(" ", "").replace("　", "").replace("－", "-").replace("−", "-");
    }

    private static long parseLong(String s) {
        try {
            return s == null ? 0 : Math.max(0, Long.parseLong(s.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String num(double d) {
        return new BigDecimal(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static String rate(int part, int whole) {
        return whole == 0 ? "0" : new BigDecimal((double) part / whole).setScale(4, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    /** The report as the app's ReportBean, with collection marks as seen by viewer. */
    static Map<String, Object> json(Store st, Store.Report r, Store.User viewer) {
        List<Object> topics = new ArrayList<>();
        for (Seed.Topic t : r.topics) {
            List<Object> questions = new ArrayList<>();
            for (String id : t.questions) questions.add(questionJson(st, r.results.get(id), viewer));
            topics.add(Http.map("id", t.id, "title", t.title, "questionList", questions));
        }
        List<Object> recommends = new ArrayList<>();
        for (Store.Recommend rec : r.recommends) recommends.add(Http.map("id", rec.id, "name", rec.name));
        return Http.map("id", r.id, "userId", r.userId, "type", r.type, "expandPaperId", r.paperId,
                "rightCount", String.valueOf(r.rightCount), "sumCount", String.valueOf(r.sumCount),
                "doneCount", String.valueOf(r.doneCount), "notDoneCount", String.valueOf(r.sumCount - r.doneCount),
                "rightRate", rate(r.rightCount, r.sumCount), "star", String.valueOf(r.star),
                "userScore", num(r.score), "sumScore", num(r.sumScore), "rank", r.rank,
                "useTime", String.valueOf(r.useTime), "topicList", topics,
                "knowledgeRateList", r.knowledge, "exerciseRecommendList", recommends);
    }

    /** One question of a report as ReportBean.Question. */
    static Map<String, Object> questionJson(Store st, Store.Result res, Store.User viewer) {
        List<Object> blanks = null;
        if ("3".equals(res.question.type)) {
            blanks = new ArrayList<>();
            for (Map.Entry<String, Integer> b : res.blankStatus.entrySet()) blanks.add(Http.map("id", b.getKey(), "status", b.getValue()));
        }
        return Http.map("id", res.question.id, "type", res.question.type,
                "collectionStatus", st.collected(viewer, res.question.id) ? "1" : "0",
                "status", res.status, "clozeList", blanks);
    }
}
