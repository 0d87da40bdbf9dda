/*
 * Builds a question page with ReadFileToString.getSB from a temp template that uses the
 * placeholder twice, plus a question parsed with Gson. The page must hold the mathquill.css and
 * vue.js asset links inside head, keep no placeholder, and carry the question's JSON once per
 * placeholder. A missing template gives "".
 */
package com.spark.qyt.spark_qyt.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.spark.qyt.spark_qyt.bean.SubjectDetailsBean;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/** The question page is built from the downloaded template and the question's JSON. */
public class ReadFileToStringTest {

    @Test
    public void questionPageHasAssetLinksBeforeHeadEndAndTheQuestionInEveryPlaceholder() throws Exception {
        File template = File.createTempFile("exercises", ".html");
        Files.write(template.toPath(), ("<html><head><title>t</title></head>\n<body>\n"
                + "<script>var q = $qyt{question_content}; var again = $qyt{question_content};</script>\n"
                + "</body></html>").getBytes(StandardCharsets.UTF_8));
        SubjectDetailsBean question = new Gson().fromJson(
                "{\"id\":\"7\",\"type\":\"1\",\"clozeList\":[{\"id\":\"b1\"}]}", SubjectDetailsBean.class);

        String page = ReadFileToString.getSB(template.getPath(), question);

        int links = page.indexOf("file:///android_asset/css/mathquill.css");
        // A position above 0 rules out -1, which means not found.
        assertTrue(links > 0 && links < page.indexOf("</head>"));
        assertTrue(page.indexOf("js/vue.js") < page.indexOf("</head>"));
        assertFalse(page.contains("$qyt{question_content}"));
        // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one is the match
        // count: 2, one for each placeholder.
        assertEquals(2, page.split("\"id\":\"7\"", -1).length - 1);
        assertEquals(1, question.getClozeList().size());
    }

    @Test
    public void aMissingTemplateGivesAnEmptyPage() throws Exception {
        // The file lives in a fresh temp directory and is never created.
        File missing = new File(Files.createTempDirectory("templates").toFile(), "exercises.html");
        assertEquals("", ReadFileToString.getSB(missing.getPath(), new SubjectDetailsBean()));
    }
}
