// Stand-in for the app's server, written for this project: everything the server knows, in
// memory: the seed, users and tokens, SMS codes, reports, saved attempts, wrong books,
// collections, message and FAQ marks, feedback, error reports, shares, uploads, recommendations.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

class Store {

    static class User {
        String id;
        String phone;
        String password;
        String nickname;
        /** "1" 男, "2" 女; a new account's "0" is neither. */
        String sex = "0";
        String school;
        String headerImg;
        String gradeId;
        String removeWrongStatus = "0";
        final List<String> subjects = new ArrayList<>();
        /** Chosen edition by subject id. */
        final Map<String, String> books = new HashMap<>();
    }

    /** A graded submission. */
    static class Report {
        String id;
        String userId;
        String type;
        String paperId;
        String subjectId;
        String editionId;
        long time;
        int useTime;
        double score;
        double sumScore;
        int sumCount;
        int doneCount;
        int rightCount;
        int star;
        String rank;
        final List<Seed.Topic> topics = new ArrayList<>();
        final Map<String, Result> results = new LinkedHashMap<>();
        final List<Map<String, Object>> knowledge = new ArrayList<>();
        final List<Recommend> recommends = new ArrayList<>();
    }

    /** How one question was answered: status 1 right, 2 wrong, 3 not done. */
    static class Result {
        Seed.Question question;
        int status;
        double score;
        int rightItems;
        int doneItems;
        /** Chosen option ids (types 1, 2). */
        final List<String> chosen = new ArrayList<>();
        /** Blank id to what was given and to its status (type 3). */
        final Map<String, String> blanks = new LinkedHashMap<>();
        final Map<String, Integer> blankStatus = new LinkedHashMap<>();
        /** The user's own mark of a subjective question: "1" right, "2" wrong. */
        String self;
    }

    /** A question in a user's wrong book; paperType "1" chapter, "2" midterm, "3" final. */
    static class WrongEntry {
        String questionId;
        String paperType;
        String chapterId;
        String editionId;
        int count;
    }

    static class Share {
        String id;
        String userId;
        String editionId;
        final List<String[]> parts = new ArrayList<>();
        final List<String> questions = new ArrayList<>();
    }

    static class Upload {
        String type;
        byte[] bytes;
    }

    static class Recommend {
        String id;
        String name;
        final List<String> questions = new ArrayList<>();
    }

    Seed seed;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Report> reports = new LinkedHashMap<>();
    final Map<String, String> attempts = new HashMap<>();
    final Map<String, Map<String, WrongEntry>> wrongBooks = new HashMap<>();
    final Map<String, Set<String>> collections = new HashMap<>();
    final Map<String, Set<String>> readMessages = new HashMap<>();
    final Map<String, Set<String>> deletedMessages = new HashMap<>();
    final Map<String, Set<String>> solvedFaq = new HashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final List<Map<String, Object>> errorReports = new ArrayList<>();
    final List<Map<String, Object>> mails = new ArrayList<>();
    final Map<String, Share> shares = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final Map<String, Recommend> recommends = new HashMap<>();
    private final Random random = new Random();
    private final Map<String, Integer> counters = new HashMap<>();

    /** Forgets everything and starts again from the seed, grading the seeded users' past answers. */
    void reset() {
        users.clear();
        tokens.clear();
        smsCodes.clear();
        reports.clear();
        attempts.clear();
        wrongBooks.clear();
        collections.clear();
        readMessages.clear();
        deletedMessages.clear();
        solvedFaq.clear();
        feedback.clear();
        errorReports.clear();
        mails.clear();
        shares.clear();
        uploads.clear();
        recommends.clear();
        counters.clear();
        seed = Seed.load();
        for (Seed.SeedUser s : seed.users) {
            User u = new User();
            u.id = s.id;
            u.phone = s.phone;
            u.password = s.password;
            u.nickname = s.nickname;
            u.sex = s.sex;
            u.school = s.school;
            u.headerImg = s.headerImg == null ? null : "static/images/" + s.headerImg + ".png";
            u.gradeId = s.gradeId;
            u.subjects.addAll(s.subjects);
            u.books.putAll(s.books);
            users.put(u.id, u);
        }
        long day = 24L * 3600 * 1000;
        for (Seed.History h : seed.history) {
            Seed.Paper paper = seed.paperById.get(h.paperId);
            JsonObject request = new JsonObject();
            request.addProperty("type", paper.type);
            request.addProperty("paperId", paper.id);
            request.addProperty("useTime", String.valueOf(h.useTime));
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Object> a : h.answers.entrySet()) {
                list.add(answerJson(seed.questionById.get(a.getKey()), a.getValue()));
            }
            JsonObject topic = new JsonObject();
            topic.add("questionList", list);
            JsonArray topics = new JsonArray();
            topics.add(topic);
            request.add("topicList", topics);
            addReport(Grader.grade(this, users.get(h.userId), request, System.currentTimeMillis() - h.daysAgo * day));
        }
    }

    /** A seeded answer in the form the exercise screen submits it. */
    private static JsonObject answerJson(Seed.Question q, Object value) {
        JsonObject o = new JsonObject();
        o.addProperty("id", q.id);
        o.addProperty("type", q.type);
        o.addProperty("doStatus", "1");
        if ("3".equals(q.type)) {
            JsonArray blanks = new JsonArray();
            for (Map.Entry<?, ?> b : ((Map<?, ?>) value).entrySet()) {
                JsonObject blank = new JsonObject();
                blank.addProperty("id", (String) b.getKey());
                blank.addProperty("optionId", (String) b.getValue());
                blank.addProperty("doStatus", "1");
                blanks.add(blank);
            }
            o.add("clozeList", blanks);
        } else if ("4".equals(q.type)) {
            JsonObject subjective = new JsonObject();
            subjective.addProperty("rightStatus", (String) value);
            o.add("subjective", subjective);
        } else {
            JsonArray options = new JsonArray();
            for (String id : ((String) value).split(",")) {
                JsonObject option = new JsonObject();
                option.addProperty("optionId", id);
                options.add(option);
            }
            o.add("optionList", options);
        }
        return o;
    }

    /** prefix + the next number for that prefix. */
    String newId(String prefix) {
        int n = counters.containsKey(prefix) ? counters.get(prefix) + 1 : 1;
        counters.put(prefix, n);
        return prefix + n;
    }

    String randomHex(int chars) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < chars) sb.append(UUID.randomUUID().toString().replace("-", ""));
        return sb.substring(0, chars);
    }

    String smsCode() {
        return String.format("%04d", random.nextInt(10000));
    }

    User userOfToken(String token) {
        String id = token == null ? null : tokens.get(token.trim());
        return id == null ? null : users.get(id);
    }

    User userOfPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) return u;
        }
        return null;
    }

    String login(User u) {
        String token = randomHex(32);
        tokens.put(token, u.id);
        return token;
    }

    void logoutEverywhere(User u) {
        tokens.values().removeIf(id -> id.equals(u.id));
    }

    static <T> Set<T> setOf(Map<String, Set<T>> map, String key) {
        Set<T> set = map.get(key);
        if (set == null) {
            set = new LinkedHashSet<>();
            map.put(key, set);
        }
        return set;
    }

    Map<String, WrongEntry> wrongBook(User u) {
        Map<String, WrongEntry> book = wrongBooks.get(u.id);
        if (book == null) {
            book = new LinkedHashMap<>();
            wrongBooks.put(u.id, book);
        }
        return book;
    }

    boolean inWrongBook(User u, String questionId) {
        if (u == null) return false;
        for (WrongEntry e : wrongBook(u).values()) {
            if (e.questionId.equals(questionId)) return true;
        }
        return false;
    }

    boolean collected(User u, String questionId) {
        return u != null && setOf(collections, u.id).contains(questionId);
    }

    /** Adds a question to a wrong book, or counts one more wrong answer to it. */
    void addWrong(User u, Seed.Question q, String paperType, String editionId) {
        Map<String, WrongEntry> book = wrongBook(u);
        String key = q.id + "|" + paperType;
        WrongEntry e = book.get(key);
        if (e == null) {
            e = new WrongEntry();
            e.questionId = q.id;
            e.paperType = paperType;
            e.chapterId = q.chapterId;
            e.editionId = "1".equals(paperType) ? seed.editionOfChapter.get(q.chapterId).id : editionId;
            book.put(key, e);
        }
        e.count++;
    }

    /** Keeps a graded report: the wrong book grows and a saved unfinished attempt is done with. */
    void addReport(Report r) {
        reports.put(r.id, r);
        for (Recommend rec : r.recommends) recommends.put(rec.id, rec);
        if (r.userId == null) return;
        User u = users.get(r.userId);
        String paperType = "3".equals(r.type) ? "2" : "4".equals(r.type) ? "3" : "1";
        for (Result res : r.results.values()) {
            if (res.status == 2) addWrong(u, res.question, paperType, r.editionId);
        }
        if (r.paperId != null) attempts.remove(u.id + "/" + r.paperId);
    }

    List<Report> reportsOf(String userId) {
        List<Report> list = new ArrayList<>();
        for (Report r : reports.values()) {
            if (userId.equals(r.userId)) list.add(r);
        }
        return list;
    }

    /** True when a beats b: higher score, then less time, then earlier. */
    static boolean better(Report a, Report b) {
        if (a.score != b.score) return a.score > b.score;
        if (a.useTime != b.useTime) return a.useTime < b.useTime;
        return a.time < b.time;
    }

    Report best(String userId, String paperId) {
        Report best = null;
        for (Report r : reports.values()) {
            if (userId.equals(r.userId) && paperId.equals(r.paperId) && (best == null || better(r, best))) best = r;
        }
        return best;
    }

    /** "place/users" of report r among the best reports of the other users on its paper. */
    String rankOnPaper(Report r) {
        Set<String> others = new HashSet<>();
        for (Report o : reports.values()) {
            if (r.paperId.equals(o.paperId) && o.userId != null && !o.userId.equals(r.userId)) others.add(o.userId);
        }
        int place = 1;
        for (String id : others) {
            if (better(best(id, r.paperId), r)) place++;
        }
        return place + "/" + (others.size() + 1);
    }

    /** The share of right answer records per knowledge point over the given reports, by point id. */
    Map<String, double[]> grasp(List<Report> list) {
        Map<String, double[]> map = new LinkedHashMap<>();
        for (Report r : list) {
            for (Result res : r.results.values()) {
                for (String k : res.question.knowledge) {
                    double[] v = map.get(k);
                    if (v == null) {
                        v = new double[2];
                        map.put(k, v);
                    }
                    v[0] += res.rightItems;
                    v[1] += res.question.items();
                }
            }
        }
        return map;
    }
}
