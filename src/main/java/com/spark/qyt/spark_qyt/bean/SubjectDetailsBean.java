package com.spark.qyt.spark_qyt.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * A question's content as the server sends it. The whole bean is written as JSON into the
 * exercise page template, and the page decides which fields it shows, so every field of the
 * server's JSON is kept as it came (json) and written back unchanged. Only clozeList, the blanks
 * of a cloze question, is read in Java.
 */
@JsonAdapter(SubjectDetailsBean.Adapter.class)
public class SubjectDetailsBean {

    private JsonObject json;
    private List<ClozeListBean> clozeList;

    public List<ClozeListBean> getClozeList() {
        return clozeList;
    }

    static class Adapter extends TypeAdapter<SubjectDetailsBean> {

        private final Gson gson = new Gson();

        @Override
        public void write(JsonWriter out, SubjectDetailsBean value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            gson.toJson(value.json, out);
        }

        @Override
        public SubjectDetailsBean read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            SubjectDetailsBean bean = new SubjectDetailsBean();
            bean.json = new JsonParser().parse(in).getAsJsonObject();
            JsonElement cloze = bean.json.get("clozeList");
            bean.clozeList = gson.fromJson(cloze, new TypeToken<List<ClozeListBean>>() {
            }.getType());
            return bean;
        }
    }
}
