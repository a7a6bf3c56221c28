// Stand-in for the Salesforce Data Cloud (CDP) REST API v1 (001): under /api/v1, streaming ingest
// (POST {"data": [...]} and DELETE ?ids= on /ingest/sources/{source}/{object}) and bulk ingest jobs
// (/ingest/jobs: CSV batches applied on UploadComplete) into in-memory H2 tables, one per seeded
// object; /query runs a SELECT over them; profile (/profile/...) and calculated-insight
// (/insight/...) reads over seeded records, with fields, filters [a=b,...], orderby, limit, offset.
// Errors are [{"errorCode", "message"}]. The token endpoints are RestServer's.
package restserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

final class DataCloud {

  static final String API = "/api/v1";

  private final Connection db;
  private final Map<String, List<String>> objects = new LinkedHashMap<>(); // source/object: columns, the first the key
  private final Map<String, JsonObject> jobs = new LinkedHashMap<>();
  private final Map<String, List<String>> batches = new LinkedHashMap<>();
  private final Map<String, List<JsonObject>> profiles = new LinkedHashMap<>();
  private final Map<String, JsonObject> insights = new LinkedHashMap<>();

  DataCloud() throws SQLException {
    db = DriverManager.getConnection("jdbc:h2:mem:;DATABASE_TO_LOWER=TRUE");
  }

  /**
   * {@code {"objects": {"source/object": ["id", "name", ...]}, "profiles": {"Model__dlm": [{...}]},
   * "insights": {"Ci__cio": {"dimensions": [...], "measures": [...], "rows": [{...}]}}}}.
   */
  synchronized void seed(String json) {
    try {
      seedTables(json);
    } catch (SQLException e) {
      throw new IllegalArgumentException("cannot seed the tables: " + e.getMessage(), e);
    }
  }

  private void seedTables(String json) throws SQLException {
    JsonObject s = JsonParser.parseString(json).getAsJsonObject();
    for (Map.Entry<String, JsonElement> e : member(s, "objects").entrySet()) {
      List<String> cols = new ArrayList<>();
      e.getValue().getAsJsonArray().forEach(c -> cols.add(name(c.getAsString())));
      try (Statement st = db.createStatement()) {
        st.execute("CREATE TABLE " + table(e.getKey()) + " (" + cols.stream().map(c -> c + " VARCHAR(4000)").collect(Collectors.joining(", "))
            + ", PRIMARY KEY (" + cols.get(0) + "))");
      }
      objects.put(e.getKey(), cols);
    }
    member(s, "profiles").entrySet().forEach(e -> {
      List<JsonObject> rows = new ArrayList<>();
      e.getValue().getAsJsonArray().forEach(r -> rows.add(r.getAsJsonObject()));
      profiles.put(e.getKey(), rows);
    });
    member(s, "insights").entrySet().forEach(e -> insights.put(e.getKey(), e.getValue().getAsJsonObject()));
  }

  /** Data Cloud's answer, or null for a path outside /api/v1. */
  synchronized Gmail.Reply handle(String method, String path, String rawQuery, String body) {
    try {
      return route(method, path, rawQuery, body);
    } catch (SQLException e) {
      return error(400, "BAD_REQUEST", e.getMessage().split("\n")[0]);
    }
  }

  private Gmail.Reply route(String method, String path, String rawQuery, String body) throws SQLException {
    if (!path.startsWith(API + "/")) {
      return null;
    }
    String[] seg = path.substring(API.length() + 1).split("/");
    Map<String, String> q = params(rawQuery);
    if (seg[0].equals("ingest") && seg.length > 1 && seg[1].equals("jobs")) {
      return job(method, seg, body);
    } else if (seg[0].equals("ingest") && seg.length == 4 && seg[1].equals("sources")) {
      return ingest(method, seg[2] + "/" + seg[3], q, body);
    } else if (seg[0].equals("query") && seg.length == 1 && method.equals("POST")) {
      return query(body);
    } else if (seg[0].equals("profile") && method.equals("GET")) {
      return profile(seg, q);
    } else if (seg[0].equals("insight") && method.equals("GET")) {
      return insight(seg, q);
    }
    return error(404, "NOT_FOUND", "The requested resource does not exist: " + method + " " + path);
  }

  // ---------------------------------------------------------------- ingest

  private Gmail.Reply ingest(String method, String object, Map<String, String> q, String body) throws SQLException {
    List<String> cols = objects.get(object);
    if (cols == null) {
      return error(404, "NOT_FOUND", "Unknown source or object: " + object);
    }
    if (method.equals("POST")) {
      JsonElement data = JsonParser.parseString(body).getAsJsonObject().get("data");
      if (data == null || !data.isJsonArray()) {
        return error(400, "INVALID_INPUT", "The body must be {\"data\": [records]}");
      }
      List<Map<String, String>> rows = new ArrayList<>();
      for (JsonElement r : data.getAsJsonArray()) {
        Map<String, String> row = new LinkedHashMap<>();
        r.getAsJsonObject().entrySet().forEach(f -> row.put(f.getKey(), f.getValue().isJsonNull() ? null
            : f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : f.getValue().toString()));
        rows.add(row);
      }
      // The records are written before the reply, so a query made straight after sees them; Data
      // Cloud's streaming ingestion accepts the call and processes the data later.
      String wrong = write(object, "upsert", rows);
      return wrong != null ? error(400, "INVALID_INPUT", wrong) : accepted();
    } else if (method.equals("DELETE")) {
      List<Map<String, String>> rows = new ArrayList<>();
      for (String id : q.getOrDefault("ids", "").split(",")) {
        if (!id.isBlank()) {
          rows.add(Map.of(cols.get(0), id.trim()));
        }
      }
      write(object, "delete", rows);
      return accepted();
    }
    return error(405, "METHOD_NOT_ALLOWED", method);
  }

  /** Upserts or deletes the rows in the object's table; a message for a wrong row, else null. */
  private String write(String object, String operation, List<Map<String, String>> rows) throws SQLException {
    List<String> cols = objects.get(object);
    for (Map<String, String> row : rows) {
      for (String field : row.keySet()) {
        if (!cols.contains(field.toLowerCase())) {
          return "Unknown field '" + field + "' of " + object;
        }
      }
      if (row.get(cols.get(0)) == null) {
        return "Missing primary key '" + cols.get(0) + "'";
      }
    }
    String sql = operation.equals("delete") ? "DELETE FROM " + table(object) + " WHERE " + cols.get(0) + " = ?"
        : "MERGE INTO " + table(object) + " (" + String.join(", ", cols) + ") KEY (" + cols.get(0) + ") VALUES ("
            + cols.stream().map(c -> "?").collect(Collectors.joining(", ")) + ")";
    try (PreparedStatement ps = db.prepareStatement(sql)) {
      for (Map<String, String> row : rows) {
        Map<String, String> lower = new LinkedHashMap<>();
        row.forEach((k, v) -> lower.put(k.toLowerCase(), v));
        List<String> used = operation.equals("delete") ? cols.subList(0, 1) : cols;
        for (int i = 0; i < used.size(); i++) {
          ps.setString(i + 1, lower.get(used.get(i)));
        }
        ps.executeUpdate();
      }
    }
    return null;
  }

  // ---------------------------------------------------------------- bulk jobs

  private Gmail.Reply job(String method, String[] seg, String body) throws SQLException {
    if (seg.length == 2 && method.equals("POST")) {
      JsonObject b = JsonParser.parseString(body).getAsJsonObject();
      String object = str(b, "sourceName") + "/" + str(b, "object");
      if (!objects.containsKey(object)) {
        return error(404, "NOT_FOUND", "Unknown source or object: " + object);
      }
      if (!str(b, "operation").matches("upsert|delete")) {
        return error(400, "INVALID_INPUT", "operation must be upsert or delete");
      }
      String now = Instant.now().toString();
      JsonObject job = new JsonObject();
      job.addProperty("id", UUID.randomUUID().toString());
      job.addProperty("object", str(b, "object"));
      job.addProperty("sourceName", str(b, "sourceName"));
      job.addProperty("operation", str(b, "operation"));
      job.addProperty("state", "Open");
      job.addProperty("contentType", "CSV");
      job.addProperty("apiVersion", "v1");
      job.addProperty("createdDate", now);
      job.addProperty("systemModstamp", now);
      job.addProperty("contentUrl", API + "/ingest/jobs/" + job.get("id").getAsString() + "/batches");
      jobs.put(job.get("id").getAsString(), job);
      batches.put(job.get("id").getAsString(), new ArrayList<>());
      return new Gmail.Reply(201, job);
    } else if (seg.length == 2 && method.equals("GET")) {
      JsonObject all = new JsonObject();
      JsonArray data = new JsonArray();
      jobs.values().forEach(data::add);
      all.add("data", data);
      all.addProperty("done", true);
      return new Gmail.Reply(200, all);
    }
    JsonObject job = jobs.get(seg[2]);
    if (job == null) {
      return error(404, "NOT_FOUND", "Job not found: " + seg[2]);
    }
    String state = job.get("state").getAsString();
    if (seg.length == 4 && seg[3].equals("batches") && method.equals("PUT")) {
      if (!state.equals("Open")) {
        return error(409, "INVALID_STATE", "Job " + seg[2] + " is " + state + ", not Open");
      }
      batches.get(seg[2]).add(body);
      return accepted();
    } else if (seg.length != 3) {
      return error(404, "NOT_FOUND", "The requested resource does not exist");
    } else if (method.equals("GET")) {
      return new Gmail.Reply(200, job);
    } else if (method.equals("DELETE")) {
      jobs.remove(seg[2]);
      batches.remove(seg[2]);
      return new Gmail.Reply(204, null);
    } else if (method.equals("PATCH")) {
      String to = str(JsonParser.parseString(body).getAsJsonObject(), "state");
      if (!state.equals("Open") || !to.matches("UploadComplete|Aborted")) {
        return error(400, "INVALID_STATE", "Cannot change job state from " + state + " to " + to);
      }
      job.addProperty("state", to);
      job.addProperty("systemModstamp", Instant.now().toString());
      JsonObject answer = job.deepCopy();
      if (to.equals("UploadComplete")) {
        // The batches are applied within this request, so the job is already JobComplete or Failed
        // when the reply goes out, though that reply was copied earlier and shows UploadComplete;
        // Data Cloud moves the job through InProgress and finishes it asynchronously.
        String wrong = apply(job);
        job.addProperty("state", wrong == null ? "JobComplete" : "Failed");
        if (wrong != null) {
          job.addProperty("errorMessage", wrong);
        }
      }
      return new Gmail.Reply(200, answer);
    }
    return error(405, "METHOD_NOT_ALLOWED", method);
  }

  /** Writes the job's CSV batches (header line first) to its object's table. */
  private String apply(JsonObject job) throws SQLException {
    List<Map<String, String>> rows = new ArrayList<>();
    for (String csv : batches.get(job.get("id").getAsString())) {
      String[] lines = csv.split("\r?\n");
      List<String> header = csvLine(lines[0]);
      for (int i = 1; i < lines.length; i++) {
        if (!lines[i].isBlank()) {
          List<String> values = csvLine(lines[i]);
          Map<String, String> row = new LinkedHashMap<>();
          for (int c = 0; c < header.size(); c++) {
            row.put(header.get(c), c < values.size() ? values.get(c) : null);
          }
          rows.add(row);
        }
      }
    }
    job.addProperty("numberRecordsProcessed", rows.size());
    return write(str(job, "sourceName") + "/" + str(job, "object"), str(job, "operation"), rows);
  }

  private static List<String> csvLine(String line) {
    List<String> out = new ArrayList<>();
    StringBuilder cell = new StringBuilder();
    boolean quoted = false;
    for (int i = 0; i < line.length(); i++) {
      char ch = line.charAt(i);
      if (ch == '"' && quoted && i + 1 < line.length() && line.charAt(i + 1) == '"') {
        cell.append('"');
        i++;
      } else if (ch == '"') {
        quoted = !quoted;
      } else if (ch == ',' && !quoted) {
        out.add(cell.toString());
        cell.setLength(0);
      } else {
        cell.append(ch);
      }
    }
    out.add(cell.toString());
    return out;
  }

  // ---------------------------------------------------------------- query

  private Gmail.Reply query(String body) {
    JsonElement sql = JsonParser.parseString(body).getAsJsonObject().get("sql");
    if (sql == null || !sql.getAsString().trim().regionMatches(true, 0, "SELECT", 0, 6)) {
      return error(400, "BAD_REQUEST", "The body must be {\"sql\": \"SELECT ...\"}");
    }
    String start = Instant.now().toString();
    // H2 runs the SQL over the tables made by seed, with lower-cased names, so dialect and table
    // names follow H2, not Data Cloud's query engine over its data lake and data model objects.
    try (Statement st = db.createStatement(); ResultSet rs = st.executeQuery(sql.getAsString())) {
      ResultSetMetaData md = rs.getMetaData();
      JsonArray data = new JsonArray();
      while (rs.next()) {
        JsonObject row = new JsonObject();
        for (int c = 1; c <= md.getColumnCount(); c++) {
          Object v = rs.getObject(c);
          if (v instanceof Number) {
            row.addProperty(md.getColumnLabel(c), (Number) v);
          } else {
            row.addProperty(md.getColumnLabel(c), v == null ? null : v.toString());
          }
        }
        data.add(row);
      }
      JsonObject meta = new JsonObject();
      for (int c = 1; c <= md.getColumnCount(); c++) {
        JsonObject col = new JsonObject();
        col.addProperty("type", md.getColumnTypeName(c));
        col.addProperty("placeInOrder", c - 1);
        meta.add(md.getColumnLabel(c), col);
      }
      JsonObject answer = new JsonObject();
      answer.add("data", data);
      answer.addProperty("startTime", start);
      answer.addProperty("endTime", Instant.now().toString());
      answer.addProperty("rowCount", data.size());
      answer.addProperty("queryId", UUID.randomUUID().toString());
      answer.addProperty("done", true);
      answer.add("metadata", meta);
      return new Gmail.Reply(200, answer);
    } catch (SQLException e) {
      return error(400, "BAD_REQUEST", e.getMessage().split("\n")[0]);
    }
  }

  // ---------------------------------------------------------------- profiles and insights

  private Gmail.Reply profile(String[] seg, Map<String, String> q) {
    if (seg.length >= 2 && seg[1].equals("metadata")) {
      return metadata(seg.length > 2 ? seg[2] : null, profiles.keySet(), name -> profileMeta(name));
    }
    List<JsonObject> rows = seg.length > 1 ? profiles.get(seg[1]) : null;
    if (rows == null) {
      return error(404, "NOT_FOUND", "Unknown data model: " + (seg.length > 1 ? seg[1] : ""));
    }
    if (seg.length == 2) {
      return page(rows, q, q.get("fields"));
    }
    // Without searchKey, the first field of the first seeded record is used as the key, whereas
    // Data Cloud looks records up by the data model's primary key.
    String key = q.getOrDefault("searchKey", rows.isEmpty() ? "" : rows.get(0).keySet().iterator().next());
    List<JsonObject> parent = rows.stream().filter(r -> r.has(key) && r.get(key).getAsString().equals(seg[2])).collect(Collectors.toList());
    if (seg.length == 3) {
      return page(parent, q, q.get("fields"));
    }
    if (parent.isEmpty()) {
      return error(404, "NOT_FOUND", "No " + seg[1] + " record with " + key + " = " + seg[2]);
    }
    if (seg.length == 4 && profiles.containsKey(seg[3])) {
      return page(related(profiles.get(seg[3]), seg[2]), q, q.get("fields"));
    } else if (seg.length == 5 && seg[3].equals("calculated-insights") && insights.containsKey(seg[4])) {
      return page(related(rows(seg[4]), seg[2]), q, fields(q));
    }
    return error(404, "NOT_FOUND", "Unknown data model or calculated insight: " + seg[seg.length - 1]);
  }

  private Gmail.Reply insight(String[] seg, Map<String, String> q) {
    if (seg.length >= 2 && seg[1].equals("metadata")) {
      return metadata(seg.length > 2 ? seg[2] : null, insights.keySet(), name -> {
        JsonObject m = new JsonObject();
        m.addProperty("name", name);
        m.addProperty("displayName", name);
        for (String part : new String[] {"dimensions", "measures"}) {
          JsonArray fields = new JsonArray();
          insights.get(name).getAsJsonArray(part).forEach(f -> fields.add(field(f.getAsString(), part.equals("measures") ? "NUMBER" : "STRING")));
          m.add(part, fields);
        }
        return m;
      });
    }
    if (seg.length == 3 && seg[1].equals("calculated-insights") && insights.containsKey(seg[2])) {
      // The seeded rows come back as they are, cut only to the asked dimensions and measures,
      // whereas Data Cloud aggregates the measures over the requested dimensions.
      return page(rows(seg[2]), q, fields(q));
    }
    return error(404, "NOT_FOUND", "Unknown calculated insight: " + seg[seg.length - 1]);
  }

  private Gmail.Reply metadata(String one, java.util.Set<String> names, java.util.function.Function<String, JsonObject> meta) {
    if (one != null && !names.contains(one)) {
      return error(404, "NOT_FOUND", "Unknown name: " + one);
    }
    JsonArray all = new JsonArray();
    (one != null ? List.of(one) : names).forEach(n -> all.add(meta.apply(n)));
    JsonObject answer = new JsonObject();
    answer.add("metadata", all);
    return new Gmail.Reply(200, answer);
  }

  private JsonObject profileMeta(String name) {
    JsonObject m = new JsonObject();
    m.addProperty("name", name);
    m.addProperty("displayName", name);
    m.addProperty("category", "Profile");
    JsonArray fields = new JsonArray();
    List<JsonObject> rows = profiles.get(name);
    if (!rows.isEmpty()) {
      // Field types are read off the first seeded record and are only NUMBER or STRING, so a model
      // with no records has no fields; Data Cloud reports the fields defined on the model.
      rows.get(0).entrySet().forEach(e -> fields.add(field(e.getKey(), e.getValue().isJsonPrimitive()
          && e.getValue().getAsJsonPrimitive().isNumber() ? "NUMBER" : "STRING")));
    }
    m.add("fields", fields);
    return m;
  }

  private static JsonObject field(String name, String type) {
    JsonObject f = new JsonObject();
    f.addProperty("name", name);
    f.addProperty("displayName", name);
    f.addProperty("type", type);
    return f;
  }

  private List<JsonObject> rows(String insight) {
    List<JsonObject> rows = new ArrayList<>();
    JsonArray seeded = insights.get(insight).getAsJsonArray("rows");
    if (seeded != null) {
      seeded.forEach(r -> rows.add(r.getAsJsonObject()));
    }
    return rows;
  }

  /** The records with a field holding the id. */
  private static List<JsonObject> related(List<JsonObject> rows, String id) {
    // A record counts as related when any of its fields equals the id, not through the data
    // model's relationships as in Data Cloud.
    return rows.stream().filter(r -> r.entrySet().stream().anyMatch(e -> e.getValue().isJsonPrimitive()
        && e.getValue().getAsString().equals(id))).collect(Collectors.toList());
  }

  private static String fields(Map<String, String> q) {
    String f = String.join(",", q.getOrDefault("dimensions", ""), q.getOrDefault("measures", "")).replaceAll("^,|,$", "");
    return f.isEmpty() ? null : f;
  }

  /** A page {data, done} of the rows by filters [a=b,...], orderby "f [ASC|DESC]" (numbers by value), offset, limit and fields. */
  private static Gmail.Reply page(List<JsonObject> rows, Map<String, String> q, String fields) {
    List<JsonObject> out = new ArrayList<>(rows);
    String filters = q.getOrDefault("filters", "").replaceAll("^\\[|\\]$", "");
    for (String f : filters.split(",")) {
      String[] kv = f.split("=", 2);
      if (kv.length == 2) {
        out.removeIf(r -> !r.has(kv[0].trim()) || !r.get(kv[0].trim()).getAsString().equals(kv[1].trim().replaceAll("^'(.*)'$", "$1")));
      }
    }
    if (q.containsKey("orderby") && !q.get("orderby").isBlank()) {
      String[] o = q.get("orderby").split(",")[0].trim().split("\\s+");
      Comparator<JsonObject> c = Comparator.comparing((JsonObject r) -> r.get(o[0]) instanceof JsonPrimitive v && v.isNumber() ? v.getAsBigDecimal() : null,
          Comparator.nullsFirst(Comparator.naturalOrder())).thenComparing(r -> r.has(o[0]) ? r.get(o[0]).getAsString() : "");
      out.sort(o.length > 1 && o[1].equalsIgnoreCase("DESC") ? c.reversed() : c);
    }
    int offset = Integer.parseInt(q.getOrDefault("offset", "0"));
    int limit = Integer.parseInt(q.getOrDefault("limit", "100"));
    int from = Math.min(offset, out.size());
    int to = Math.min(out.size(), from + limit);
    List<String> keep = fields == null ? null : Arrays.stream(fields.split(",")).map(String::trim).collect(Collectors.toList());
    JsonArray data = new JsonArray();
    for (JsonObject r : out.subList(from, to)) {
      JsonObject row = new JsonObject();
      r.entrySet().stream().filter(e -> keep == null || keep.contains(e.getKey())).forEach(e -> row.add(e.getKey(), e.getValue()));
      data.add(row);
    }
    JsonObject answer = new JsonObject();
    answer.add("data", data);
    answer.addProperty("done", to >= out.size());
    return new Gmail.Reply(200, answer);
  }

  // ---------------------------------------------------------------- helpers

  private static Gmail.Reply accepted() {
    JsonObject o = new JsonObject();
    o.addProperty("accepted", true);
    return new Gmail.Reply(202, o);
  }

  static Gmail.Reply error(int status, String code, String message) {
    JsonObject o = new JsonObject();
    o.addProperty("errorCode", code);
    o.addProperty("message", message);
    JsonArray a = new JsonArray();
    a.add(o);
    return new Gmail.Reply(status, a);
  }

  private static JsonObject member(JsonObject o, String name) {
    return o.has(name) ? o.getAsJsonObject(name) : new JsonObject();
  }

  private static String str(JsonObject o, String name) {
    return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
  }

  private static String table(String object) {
    return name(object.substring(object.indexOf('/') + 1));
  }

  /** A table or column name: letters, digits and underscores only, as it goes into SQL text. */
  private static String name(String s) {
    if (!s.matches("[A-Za-z_][A-Za-z0-9_]*")) {
      throw new IllegalArgumentException("not a plain name: " + s);
    }
    return s.toLowerCase();
  }

  private static Map<String, String> params(String raw) {
    Map<String, String> out = new LinkedHashMap<>();
    if (raw != null && !raw.isEmpty()) {
      for (String pair : raw.split("&")) {
        int eq = pair.indexOf('=');
        String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
        String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
        out.merge(k, v, (a, b) -> a + "," + b); // repeated parameters (ids=a&ids=b) as a,b
      }
    }
    return out;
  }
}
