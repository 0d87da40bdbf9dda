/*
 * Builds an HTML page from a template file. It reads the file line by line, inserts stylesheet and
 * script links to bundled assets just before the closing head tag, and replaces the
 * question-content placeholder with the given bean serialised to JSON by Gson.
 */
package com.spark.qyt.spark_qyt.utils;

import com.google.gson.Gson;
import com.spark.qyt.spark_qyt.bean.SubjectDetailsBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ReadFileToString {

    public static String getSB(String filePath, SubjectDetailsBean subjectDetailsBean) {
        Gson gson = new Gson();
        String json = gson.toJson(subjectDetailsBean);

        StringBuilder sb = new StringBuilder();
        String s = "";
        InputStream mAssets;

        try {
            mAssets = new FileInputStream(new File(filePath));
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(mAssets));
            // Each line is re-terminated with "\n", so a template without a final newline gains
            // one. On a read error the stack trace is only printed, and whatever lines were read
            // before the failure are still used.
            while ((s = bufferedReader.readLine()) != null) {
                sb.append(s + "\n");
            }
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The asset links go just before </head>; a missing or unreadable template gives an empty
        // page, which gets none.
        int i = sb.indexOf("</head>");
        String assetsFilePath = "<link rel=\"stylesheet\" href=\"file:///android_asset/css/mathquill.css\" />\n" +
                "\t\t<script type=\"text/javascript\" src=\"file:///android_asset/js/jquery.min.js\"></script>\n" +
                "\t\t<script type=\"text/javascript\" src=\"file:///android_asset/js/vue.js\"></script>\n";
        if (i >= 0)
            sb.insert(i, assetsFilePath);
        // String.replace substitutes every occurrence of the placeholder, not only the first, and
        // leaves the page unchanged if the placeholder is absent.
        return sb.toString().replace("$qyt{question_content}", json);
    }

}
