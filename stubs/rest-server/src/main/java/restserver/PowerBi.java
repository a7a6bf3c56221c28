// Stand-in for the Power BI REST API (003) under /v1.0/myorg (also /v1.0/myorg/groups/{groupId}/..., where
// datasets and reports belong to that group, those without it to "My workspace"; an unknown group answers 404):
// lists are {"value": [...]} cut by $top (no number: 400); ids are GUIDs; groups (POST/GET/DELETE
// /groups, also listed at /admin/groups); push datasets (POST /datasets {name, tables}) whose tables
// take rows (POST .../tables/{name}/rows {rows}) and drop them (DELETE .../rows); seeded reports
// ("/reports" seeds {name[, content]}) cloned (/Clone {name}), rebound (/Rebind {datasetId}) and
// exported (/ExportTo: 202 with an export whose status is Running once, then Succeeded, and whose
// /file answers the report's content). A body needs one Content-Type, application/json (else 415). Unknown ids answer 404 {"error": {"code": "ItemNotFound"}}.
// Other paths fall back to RestServer's store.
package restserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class PowerBi {

  static final String API = "/v1.0/myorg";

  private final Map<String, JsonObject> groups = new LinkedHashMap<>();
  private final Map<String, JsonObject> datasets = new LinkedHashMap<>();
  private final Map<String, JsonObject> reports = new LinkedHashMap<>();
  private final Map<String, JsonObject> exports = new LinkedHashMap<>();
  private final Map<String, String> home = new LinkedHashMap<>(); // dataset or report id -> its group id

  /** Seeds "/reports", "/groups" or "/datasets" items; false for other paths. */
  synchronized boolean seed(String path, JsonObject item) {
    Map<String, JsonObject> kind = kind(path.startsWith(API) ? path.substring(API.length()) : path);
    if (kind == null) {
      return false;
    }
    if (!item.has("id")) {
      item.addProperty("id", UUID.randomUUID().toString());
    }
    kind.put(item.get("id").getAsString(), item);
    return true;
  }

  private Map<String, JsonObject> kind(String name) {
    return name.equals("/groups") ? groups : name.equals("/datasets") ? datasets : name.equals("/reports") ? reports : null;
  }

  /** The answer (status -200 with {contentType: text}: raw bytes), or null when the path is not Power BI's. */
  synchronized Gmail.Reply handle(String method, String path, Map<String, String> query, java.util.List<String> contentTypes, String body) {
    if (!path.startsWith(API + "/")) {
      return null;
    }
    String p = path.substring(API.length()).replaceFirst("^/groups/[^/]+(?=/(datasets|reports|dashboards|imports))", "");
    String group = path.substring(API.length(), path.length() - p.length()).replaceFirst("^/groups/", "");
    if (p.equals("/admin/groups")) {
      p = "/groups";
    }
    String[] s = p.substring(1).split("/");
    Map<String, JsonObject> kind = kind("/" + s[0]);
    if (kind == null) {
      return null;
    }
    if (!group.isEmpty() && !groups.containsKey(group)) {
      return error(404, "ItemNotFound", "group " + group + " not found");
    }
    if (!body.isBlank() && (contentTypes == null || contentTypes.size() != 1 || !contentTypes.get(0).startsWith("application/json"))) {
      return error(415, "UnsupportedMediaType", "one Content-Type application/json expected, got " + contentTypes);
    }
    JsonObject in = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    if (s.length == 1 && method.equals("GET")) {
      int top = Integer.MAX_VALUE;
      if (query.containsKey("$top")) {
        try {
          top = Integer.parseInt(query.get("$top"));
        } catch (NumberFormatException e) {
          return error(400, "BadRequest", "$top must be a number: " + query.get("$top"));
        }
      }
      JsonArray value = new JsonArray();
      kind.values().stream().filter(i -> home.getOrDefault(i.get("id").getAsString(), "").equals(group)).limit(top).map(PowerBi::view).forEach(value::add);
      return list(value);
    }
    if (s.length == 1 && method.equals("POST") && kind != reports) {
      in.addProperty("id", UUID.randomUUID().toString());
      if (kind == datasets) {
        for (JsonElement t : in.has("tables") ? in.getAsJsonArray("tables") : new JsonArray()) {
          t.getAsJsonObject().add("rows", new JsonArray());
        }
        in.addProperty("addRowsAPIEnabled", true);
      }
      kind.put(in.get("id").getAsString(), in);
      home.put(in.get("id").getAsString(), group);
      return new Gmail.Reply(201, view(in));
    }
    JsonObject item = home.getOrDefault(s[1], "").equals(group) ? kind.get(s[1]) : null;
    if (item == null) {
      return error(404, "ItemNotFound", s[0] + " " + s[1] + " not found");
    }
    String rest = String.join("/", java.util.Arrays.copyOfRange(s, 2, s.length));
    if (rest.isEmpty()) {
      if (method.equals("DELETE")) {
        kind.remove(s[1]);
        return new Gmail.Reply(200, null);
      }
      return new Gmail.Reply(200, view(item));
    }
    if (kind == datasets && rest.equals("tables")) {
      return list(view(item).get("tables").getAsJsonArray());
    }
    if (kind == datasets && s.length == 5 && s[2].equals("tables") && s[4].equals("rows")) {
      JsonObject table = null;
      for (JsonElement t : item.getAsJsonArray("tables")) {
        if (t.getAsJsonObject().get("name").getAsString().equals(s[3])) {
          table = t.getAsJsonObject();
        }
      }
      if (table == null) {
        return error(404, "ItemNotFound", "table " + s[3] + " not found");
      }
      if (method.equals("DELETE")) {
        table.add("rows", new JsonArray());
      } else if (method.equals("POST")) {
        table.getAsJsonArray("rows").addAll(in.getAsJsonArray("rows"));
      } else {
        // A GET on a table's rows lists the rows pushed so far; Power BI's REST API has no call
        // that reads pushed rows back.
        return list(table.getAsJsonArray("rows"));
      }
      return new Gmail.Reply(200, null);
    }
    if (kind == reports && rest.equalsIgnoreCase("Clone")) {
      JsonObject copy = item.deepCopy();
      copy.addProperty("id", UUID.randomUUID().toString());
      copy.add("name", in.get("name"));
      reports.put(copy.get("id").getAsString(), copy);
      home.put(copy.get("id").getAsString(), group);
      return new Gmail.Reply(200, copy);
    }
    if (kind == reports && rest.equalsIgnoreCase("Rebind")) {
      if (!in.has("datasetId") || !datasets.containsKey(in.get("datasetId").getAsString())) {
        return error(404, "ItemNotFound", "dataset " + in.get("datasetId") + " not found");
      }
      item.add("datasetId", in.get("datasetId"));
      return new Gmail.Reply(200, null);
    }
    if (kind == reports && rest.equalsIgnoreCase("ExportTo") && method.equals("POST")) {
      JsonObject export = new JsonObject();
      export.addProperty("id", UUID.randomUUID().toString());
      export.addProperty("reportId", s[1]);
      export.addProperty("reportName", item.get("name").getAsString());
      export.add("format", in.has("format") ? in.get("format") : new JsonPrimitive("PDF"));
      export.addProperty("status", "NotStarted");
      export.addProperty("percentComplete", 0);
      exports.put(export.get("id").getAsString(), export);
      return new Gmail.Reply(202, export);
    }
    if (kind == reports && s.length >= 4 && s[2].equals("exports")) {
      JsonObject export = exports.get(s[3]);
      if (export == null || !export.get("reportId").getAsString().equals(s[1])) {
        return error(404, "ItemNotFound", "export " + s[3] + " not found");
      }
      if (s.length == 5 && s[4].equals("file")) {
        JsonObject raw = new JsonObject();
        // The file is always sent as application/octet-stream holding the report's content text,
        // or its name when it has none, whatever format was asked for; Power BI returns the
        // exported file itself in the requested format, such as PDF.
        raw.addProperty("application/octet-stream", item.has("content") ? item.get("content").getAsString() : item.get("name").getAsString());
        return new Gmail.Reply(-200, raw);
      }
      boolean done = !export.get("status").getAsString().equals("NotStarted");
      // Here percentComplete goes 0, 50, 100 by polls alone and an export never ends Failed; in
      // Power BI progress follows the actual render and an export can fail.
      export.addProperty("status", done ? "Succeeded" : "Running");
      export.addProperty("percentComplete", done ? 100 : 50);
      return new Gmail.Reply(200, export);
    }
    return null;
  }

  /** A dataset without its pushed rows. */
  private static JsonObject view(JsonObject item) {
    JsonObject copy = item.deepCopy();
    for (JsonElement t : copy.has("tables") ? copy.getAsJsonArray("tables") : new JsonArray()) {
      t.getAsJsonObject().remove("rows");
    }
    return copy;
  }

  private static Gmail.Reply list(JsonArray value) {
    JsonObject o = new JsonObject();
    // The context is a fixed loopback URL with no entity set, whatever host, group or kind was
    // listed; Power BI's names its own host and ends in the set listed, such as #datasets.
    o.addProperty("@odata.context", "http://127.0.0.1/v1.0/myorg/$metadata");
    o.add("value", value);
    return new Gmail.Reply(200, o);
  }

  private static Gmail.Reply error(int status, String code, String message) {
    JsonObject e = new JsonObject();
    e.addProperty("code", code);
    e.addProperty("message", message);
    JsonObject o = new JsonObject();
    o.add("error", e);
    return new Gmail.Reply(status, o);
  }
}
