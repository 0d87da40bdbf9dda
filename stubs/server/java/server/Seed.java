// Stand-in for the app's server, written for this project: the seed data (seed.json) as Java
// objects, with lookups by id and from each item up to its subject.
package server;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Seed {

    static class Grade { String id; String name; }

    static class Section { String id; String name; List<Grade> grades; }

    static class Subject { String id; String name; String code; List<String> sections; }

    static class Part { String id; String name; }

    static class Chapter { String id; String name; String title; List<Part> sections; List<String> knowledge; }

    /** A textbook edition (the app calls it "subjectVersion"). */
    static class Edition { String id; String name; List<Chapter> chapters; }

    /** A volume such as 上册 (the app calls it "bookVersion"). */
    static class Volume { String id; String subjectId; String gradeId; String name; List<Edition> editions; }

    static class Knowledge { String id; String name; String description; boolean key; }

    static class Option { String id; String content; }

    /** A blank of a type 3 question: type "1" picks one of its options, "2" is written text. */
    static class Blank { String id; String type; List<Option> options; String answer; }

    /** type "1" single choice, "2" multiple choice, "3" blanks, "4" subjective (self-marked). */
    static class Question {
        String id; String type; String chapterId; List<String> knowledge; int score;
        String content; List<Option> options; List<String> answer; List<Blank> clozeList;
        String referenceAnswer; String analysis;

        /** Answer records: one per blank for type 3, else one. */
        int items() { return "3".equals(type) ? clozeList.size() : 1; }
    }

    static class Topic { String id; String title; List<String> questions; }

    /** type "1" section paper, "2" chapter test, "3" midterm, "4" final (the exercise screen's types). */
    static class Paper { String id; String name; String type; String editionId; String chapterId; String partId; List<Topic> topics; }

    static class Banner { String id; String title; String image; String content; }

    static class Message { String id; String type; String title; String image; String createDate; String intro; String content; }

    static class Faq { String id; String title; String content; }

    static class Version { String title; String summary; String code; String apk; }

    static class SeedUser {
        String id; String phone; String password; String nickname; String sex; String school; String headerImg;
        String gradeId; List<String> subjects; Map<String, String> books;
    }

    /** A past submission of a seeded user: answers by question id, graded at start like a real one. */
    static class History { String userId; String paperId; int daysAgo; int useTime; Map<String, Object> answers; }

    List<Section> sections;
    List<Subject> subjects;
    List<Volume> volumes;
    List<Knowledge> knowledgePoints;
    List<Question> questions;
    List<Paper> papers;
    List<Banner> banners;
    List<Message> messages;
    List<Faq> faq;
    Map<String, String> aboutUs;
    Version version;
    List<SeedUser> users;
    List<History> history;

    // lookups, filled by index()
    final Map<String, Grade> grades = new HashMap<>();
    final Map<String, Section> sectionOfGrade = new HashMap<>();
    final Map<String, Subject> subjectById = new LinkedHashMap<>();
    final Map<String, Volume> volumeById = new HashMap<>();
    final Map<String, Edition> editionById = new HashMap<>();
    final Map<String, Volume> volumeOfEdition = new HashMap<>();
    final Map<String, Chapter> chapterById = new HashMap<>();
    final Map<String, Edition> editionOfChapter = new HashMap<>();
    final Map<String, Knowledge> knowledgeById = new HashMap<>();
    final Map<String, Question> questionById = new LinkedHashMap<>();
    final Map<String, Paper> paperById = new LinkedHashMap<>();

    static Seed load() {
        try (Reader in = new InputStreamReader(Seed.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            Seed seed = new Gson().fromJson(in, Seed.class);
            seed.index();
            return seed;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read seed.json from the class path", e);
        }
    }

    private void index() {
        for (Section s : sections) {
            for (Grade g : s.grades) {
                grades.put(g.id, g);
                sectionOfGrade.put(g.id, s);
            }
        }
        for (Subject s : subjects) subjectById.put(s.id, s);
        for (Volume v : volumes) {
            volumeById.put(v.id, v);
            for (Edition e : v.editions) {
                editionById.put(e.id, e);
                volumeOfEdition.put(e.id, v);
                for (Chapter c : e.chapters) {
                    chapterById.put(c.id, c);
                    editionOfChapter.put(c.id, e);
                }
            }
        }
        for (Knowledge k : knowledgePoints) knowledgeById.put(k.id, k);
        for (Question q : questions) questionById.put(q.id, q);
        for (Paper p : papers) paperById.put(p.id, p);
    }

    Subject subjectOfEdition(String editionId) {
        Volume v = volumeOfEdition.get(editionId);
        return v == null ? null : subjectById.get(v.subjectId);
    }

    Edition editionOfQuestion(Question q) {
        return editionOfChapter.get(q.chapterId);
    }

    Subject subjectOfQuestion(Question q) {
        Edition e = editionOfQuestion(q);
        return e == null ? null : subjectOfEdition(e.id);
    }

    /** A subject from its id, or from the id of one of its volumes or editions. */
    Subject subjectOfAny(String id) {
        if (id == null) return null;
        if (subjectById.containsKey(id)) return subjectById.get(id);
        if (volumeById.containsKey(id)) return subjectById.get(volumeById.get(id).subjectId);
        return subjectOfEdition(id);
    }

    List<Paper> papersOfChapter(String chapterId, String type) {
        List<Paper> list = new ArrayList<>();
        for (Paper p : papers) {
            if (chapterId.equals(p.chapterId) && type.equals(p.type)) list.add(p);
        }
        return list;
    }
}
