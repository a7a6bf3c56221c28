// Stand-in for the Google Drive API v3 (018): files, drives, team drives, comments, replies, permissions,
// revisions, changes and channels in memory under /drive/v3; media, multipart and resumable uploads under
// /upload/drive/v3; export of Docs as text. Lists are paged by pageSize/pageToken (the token is the offset).
package restserver;

import static restserver.RestServer.send;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps every collection in memory under a path key with items by id, sends each request from
 * handle to api or upload, and answers with Gson objects. Every file creation, metadata PATCH,
 * media PATCH and file delete adds an entry to one changes list, so startPageToken and change
 * paging are positions in that list. createFile and media PATCH also add a revision.
 */
final class Drive {

  static final String API = "/drive/v3";
  static final String UPLOAD = "/upload/drive/v3";
  static final String DOC = "application/vnd.google-apps.document";
  /**
   * Only clauses of these forms, joined by "and", are read. Drive's "or", "not", "has", fullText
   * and parentheses give 400 here.
   */
  private static final Pattern CLAUSE = Pattern.compile("\\s*(?:(\\w+)\\s*(!=|=|>=|<=|>|<|contains)\\s*'([^']*)'|'([^']*)'\\s+in\\s+parents|trashed\\s*=\\s*(true|false))\\s*");
  private static final Map<String, String> ITEMS = Map.of("files", "files", "drives", "drives", "teamdrives", "teamDrives",
      "comments", "comments", "replies", "replies", "permissions", "permissions", "revisions", "revisions");

  /** Collections by path (e.g. /files, /files/ID/comments), items by id. */
  private final Map<String, Map<String, JsonObject>> collections = new LinkedHashMap<>();
  private final Map<String, byte[]> contents = new LinkedHashMap<>();
  private final Map<String, JsonObject> uploads = new LinkedHashMap<>();
  private final List<JsonObject> changes = new ArrayList<>();
  private long next;

  /** Answers a request under /drive/v3 or /upload/drive/v3; false when the path is neither. */
  synchronized boolean handle(HttpExchange ex, String method, String path, Map<String, String> q) throws IOException {
    boolean upload = path.startsWith(UPLOAD + "/");
    if (!upload && !path.startsWith(API + "/")) {
      return false;
    }
    byte[] body = ex.getRequestBody().readAllBytes();
    String p = path.substring(upload ? UPLOAD.length() : API.length());
    String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
    try {
      if (upload) {
        upload(ex, method, p, q, type, body);
      } else {
        api(ex, method, p, q, body);
      }
    } catch (IllegalArgumentException e) {
      send(ex, 400, error(400, e.getMessage()));
    } catch (IllegalStateException e) {
      send(ex, 404, error(404, e.getMessage()));
    }
    return true;
  }

  private void api(HttpExchange ex, String method, String p, Map<String, String> q, byte[] body) throws IOException {
    String[] s = p.substring(1).split("/");
    if (p.equals("/about")) {
      send(ex, 200, json("{\"kind\":\"drive#about\",\"user\":{\"kind\":\"drive#user\",\"displayName\":\"Me\",\"emailAddress\":\"me@example.com\",\"me\":true},"
          + "\"storageQuota\":{\"usage\":\"" + contents.values().stream().mapToLong(b -> b.length).sum() + "\"}}"));
    } else if (p.equals("/changes/startPageToken")) {
      send(ex, 200, json("{\"kind\":\"drive#startPageToken\",\"startPageToken\":\"" + changes.size() + "\"}"));
    } else if (p.equals("/changes") && method.equals("GET")) {
      changes(ex, q);
    } else if (p.equals("/changes/watch") || s.length == 3 && s[0].equals("files") && s[2].equals("watch")) {
      // The channel body is echoed back with no fields required, and no notification is ever sent,
      // whereas Drive sends notifications to the channel's address.
      JsonObject channel = body(body);
      channel.addProperty("kind", "api#channel");
      channel.addProperty("resourceId", s.length == 3 ? file(s[1]).get("id").getAsString() : "changes");
      send(ex, 200, channel);
    } else if (p.equals("/channels/stop")) {
      send(ex, 204, null);
    } else if (p.equals("/files/generateIds")) {
      JsonArray ids = new JsonArray();
      for (int i = 0; i < Integer.parseInt(q.getOrDefault("count", "10")); i++) {
        ids.add(id());
      }
      JsonObject o = json("{\"kind\":\"drive#generatedIds\",\"space\":\"drive\"}");
      o.add("ids", ids);
      send(ex, 200, o);
    } else if (p.equals("/files/trash") && method.equals("DELETE")) {
      new ArrayList<>(items("/files").values()).stream().filter(f -> f.has("trashed") && f.get("trashed").getAsBoolean())
          .forEach(f -> remove("/files", f.get("id").getAsString()));
      send(ex, 204, null);
    } else if (s.length == 3 && s[0].equals("files") && s[2].equals("copy")) {
      JsonObject copy = file(s[1]).deepCopy();
      body(body).entrySet().forEach(e -> copy.add(e.getKey(), e.getValue()));
      if (!body(body).has("name")) {
        copy.addProperty("name", "Copy of " + copy.get("name").getAsString());
      }
      copy.remove("id");
      send(ex, 200, createFile(copy, contents.get(s[1])));
    } else if (s.length == 3 && s[0].equals("files") && s[2].equals("export")) {
      JsonObject f = file(s[1]);
      // Only Docs are exported, and only as text/plain. Drive also exports Docs to formats such as
      // PDF and HTML, and exports Sheets and Slides, but all of these give 400 here.
      if (!DOC.equals(f.get("mimeType").getAsString()) || !"text/plain".equals(q.get("mimeType"))) {
        throw new IllegalArgumentException("Export of " + f.get("mimeType").getAsString() + " as " + q.get("mimeType") + " is not supported.");
      }
      raw(ex, "text/plain; charset=UTF-8", contents.getOrDefault(s[1], new byte[0]));
    } else if (s.length == 3 && s[0].equals("drives") && (s[2].equals("hide") || s[2].equals("unhide"))) {
      JsonObject d = get("/drives", s[1]);
      d.addProperty("hidden", s[2].equals("hide"));
      send(ex, 200, d);
    } else if (s.length % 2 == 1) { // a collection
      String col = p;
      if (s.length > 1) {
        get("/" + String.join("/", java.util.Arrays.copyOf(s, s.length - 2)), s[s.length - 2]);
      }
      if (!ITEMS.containsKey(s[s.length - 1])) {
        throw new IllegalStateException("Not found: " + p);
      }
      if (method.equals("GET")) {
        list(ex, col, q);
      } else if (method.equals("POST")) {
        JsonObject o = body(body);
        send(ex, 200, col.equals("/files") ? createFile(o, null) : create(col, o));
      } else {
        send(ex, 405, error(405, method + " " + p));
      }
    } else { // an item
      String col = p.substring(0, p.lastIndexOf('/'));
      String id = s[s.length - 1];
      JsonObject o = get(col, id);
      if (method.equals("GET") && col.equals("/files") && "media".equals(q.get("alt"))) {
        raw(ex, o.get("mimeType").getAsString(), contents.getOrDefault(id, new byte[0]));
      } else if (method.equals("GET")) {
        // The whole stored object comes back and the fields parameter is ignored. Drive v3 returns
        // only a small default set of fields unless fields asks for more.
        send(ex, 200, o);
      } else if (method.equals("PATCH")) {
        // Every field in the body is merged, including id and kind, whereas Drive rejects writes
        // to read-only fields.
        body(body).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        o.addProperty("modifiedTime", now());
        if (col.equals("/files")) {
          change(o, false);
        }
        send(ex, 200, o);
      } else if (method.equals("DELETE")) {
        // Deleting a folder here leaves its children in place, while Drive also deletes the
        // descendants the user owns.
        remove(col, id);
        send(ex, 204, null);
      } else {
        send(ex, 405, error(405, method + " " + p));
      }
    }
  }

  private void upload(HttpExchange ex, String method, String p, Map<String, String> q, String type, byte[] body) throws IOException {
    String kind = String.valueOf(q.get("uploadType"));
    if (kind.equals("media") && method.equals("PATCH") && p.startsWith("/files/")) { // new content: a new revision
      JsonObject f = file(p.substring(7));
      contents.put(p.substring(7), body);
      f.addProperty("size", String.valueOf(body.length));
      f.addProperty("modifiedTime", now());
      JsonObject revision = new JsonObject();
      revision.addProperty("mimeType", f.get("mimeType").getAsString());
      revision.addProperty("size", String.valueOf(body.length));
      create(p + "/revisions", revision);
      change(f, false);
      send(ex, 200, f);
    } else if (kind.equals("media") && method.equals("POST")) {
      JsonObject f = new JsonObject();
      f.addProperty("name", "Untitled");
      f.addProperty("mimeType", type.equals("null") ? "application/octet-stream" : type);
      send(ex, 200, createFile(f, body));
    } else if (kind.equals("multipart") && method.equals("POST")) {
      Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
      if (!type.startsWith("multipart/related") || !b.find()) {
        throw new IllegalArgumentException("Bad content type " + type + ". Please use multipart/related.");
      }
      String[] parts = new String(body, StandardCharsets.ISO_8859_1).split("\r?\n?--" + Pattern.quote(b.group(1)));
      List<String> bodies = new ArrayList<>();
      for (String part : parts) {
        int cut = part.indexOf("\r\n\r\n");
        if (cut >= 0) {
          bodies.add(part.substring(cut + 4));
        }
      }
      if (bodies.size() != 2) {
        throw new IllegalArgumentException("A multipart upload takes two parts, metadata and media; got " + bodies.size());
      }
      send(ex, 200, createFile(body(bodies.get(0).getBytes(StandardCharsets.ISO_8859_1)), bodies.get(1).getBytes(StandardCharsets.ISO_8859_1)));
    } else if (kind.equals("resumable") && method.equals("POST")) {
      JsonObject f = body(body);
      if (!f.has("mimeType") && ex.getRequestHeaders().getFirst("X-Upload-Content-Type") != null) {
        f.addProperty("mimeType", ex.getRequestHeaders().getFirst("X-Upload-Content-Type"));
      }
      String session = UUID.randomUUID().toString();
      uploads.put(session, f);
      String host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
      ex.getResponseHeaders().add("Location", "https://" + host + UPLOAD + "/files?uploadType=resumable&upload_id=" + session);
      send(ex, 200, null);
    } else if (kind.equals("resumable") && method.equals("PUT")) {
      // The whole media must arrive in this one PUT. Content-Range chunks and status queries,
      // which Drive supports, are not read, so a partial chunk is stored as the full file and ends
      // the session.
      JsonObject f = uploads.remove(String.valueOf(q.get("upload_id")));
      if (f == null) {
        throw new IllegalStateException("Upload session not found: " + q.get("upload_id"));
      }
      send(ex, 200, createFile(f, body));
    } else {
      throw new IllegalArgumentException("Unsupported uploadType " + kind + " for " + method);
    }
  }

  private void list(HttpExchange ex, String col, Map<String, String> q) throws IOException {
    List<JsonObject> all = new ArrayList<>();
    for (JsonObject o : items(col).values()) {
      if (q.get("q") == null || q.get("q").isBlank() || matches(o, q.get("q"))) {
        all.add(o);
      }
    }
    JsonObject page = new JsonObject();
    page.addProperty("kind", "drive#" + col.substring(col.lastIndexOf('/') + 1, col.length() - 1) + "List");
    int from = page(all.size(), q, page);
    JsonArray items = new JsonArray();
    all.subList(from, Math.min(all.size(), from + size(q))).forEach(items::add);
    page.add(ITEMS.get(col.substring(col.lastIndexOf('/') + 1)), items);
    send(ex, 200, page);
  }

  private void changes(HttpExchange ex, Map<String, String> q) throws IOException {
    if (q.get("pageToken") == null) {
      throw new IllegalArgumentException("Required parameter: pageToken");
    }
    JsonObject page = new JsonObject();
    page.addProperty("kind", "drive#changeList");
    int from = page(changes.size(), q, page);
    JsonArray items = new JsonArray();
    changes.subList(from, Math.min(changes.size(), from + size(q))).forEach(items::add);
    page.add("changes", items);
    if (!page.has("nextPageToken")) {
      page.addProperty("newStartPageToken", String.valueOf(changes.size()));
    }
    send(ex, 200, page);
  }

  /** The page's first index from pageToken (400 when not one this server gave); sets nextPageToken. */
  private static int page(int total, Map<String, String> q, JsonObject page) {
    int from;
    try {
      from = q.get("pageToken") == null ? 0 : Integer.parseInt(q.get("pageToken"));
    } catch (NumberFormatException e) {
      from = -1;
    }
    if (from < 0 || from > total) {
      throw new IllegalArgumentException("Invalid Value: pageToken " + q.get("pageToken"));
    }
    if (from + size(q) < total) {
      page.addProperty("nextPageToken", String.valueOf(from + size(q)));
    }
    return from;
  }

  private static int size(Map<String, String> q) {
    return Math.max(1, Integer.parseInt(q.getOrDefault("pageSize", "100")));
  }

  /** Drive's query: clauses joined by "and" on name, mimeType, createdTime, modifiedTime, parents, trashed. */
  private static boolean matches(JsonObject f, String query) {
    for (String clause : query.split("(?i)\\s+and\\s+")) {
      Matcher m = CLAUSE.matcher(clause);
      if (!m.matches()) {
        throw new IllegalArgumentException("Invalid Value: q " + query);
      }
      if (m.group(4) != null) {
        if (!f.has("parents") || !f.get("parents").getAsJsonArray().contains(new com.google.gson.JsonPrimitive(m.group(4)))) {
          return false;
        }
        continue;
      }
      if (m.group(5) != null) {
        if ((f.has("trashed") && f.get("trashed").getAsBoolean()) != Boolean.parseBoolean(m.group(5))) {
          return false;
        }
        continue;
      }
      String field = m.group(1);
      String op = m.group(2);
      String have = f.has(field) ? f.get(field).getAsString() : "";
      int c;
      if (field.endsWith("Time")) {
        try {
          c = Instant.parse(have).compareTo(OffsetDateTime.parse(m.group(3)).toInstant());
        } catch (java.time.format.DateTimeParseException e) {
          throw new IllegalArgumentException("Invalid Value: q " + query);
        }
      } else {
        c = have.compareTo(m.group(3));
      }
      boolean ok = switch (op) {
        case "=" -> c == 0;
        case "!=" -> c != 0;
        case ">" -> c > 0;
        case "<" -> c < 0;
        case ">=" -> c >= 0;
        case "<=" -> c <= 0;
        default -> have.contains(m.group(3));
      };
      if (!ok) {
        return false;
      }
    }
    return true;
  }

  private JsonObject createFile(JsonObject f, byte[] content) {
    if (!f.has("mimeType")) {
      f.addProperty("mimeType", "application/octet-stream");
    }
    f.addProperty("size", String.valueOf(content == null ? 0 : content.length));
    f.addProperty("trashed", f.has("trashed") && f.get("trashed").getAsBoolean());
    JsonObject o = create("/files", f);
    String id = o.get("id").getAsString();
    if (content != null) {
      contents.put(id, content);
    }
    JsonObject revision = new JsonObject();
    revision.addProperty("mimeType", o.get("mimeType").getAsString());
    revision.addProperty("size", o.get("size").getAsString());
    create("/files/" + id + "/revisions", revision);
    change(o, false);
    return o;
  }

  private JsonObject create(String col, JsonObject o) {
    String kind = col.substring(col.lastIndexOf('/') + 1);
    o.addProperty("kind", "drive#" + (kind.equals("replies") ? "reply" : kind.equals("teamdrives") ? "teamDrive" : kind.substring(0, kind.length() - 1)));
    if (!o.has("id")) {
      o.addProperty("id", id());
    }
    o.addProperty("createdTime", now());
    o.addProperty("modifiedTime", now());
    items(col).put(o.get("id").getAsString(), o);
    return o;
  }

  private void remove(String col, String id) {
    JsonObject o = items(col).remove(id);
    if (col.equals("/files")) {
      contents.remove(id);
      collections.keySet().removeIf(k -> k.startsWith("/files/" + id + "/"));
      change(o, true);
    }
  }

  private void change(JsonObject f, boolean removed) {
    JsonObject c = new JsonObject();
    c.addProperty("kind", "drive#change");
    c.addProperty("changeType", "file");
    c.addProperty("time", now());
    c.addProperty("removed", removed);
    c.addProperty("fileId", f.get("id").getAsString());
    if (!removed) {
      c.add("file", f.deepCopy());
    }
    changes.add(c);
  }

  private JsonObject file(String id) {
    return get("/files", id);
  }

  private JsonObject get(String col, String id) {
    JsonObject o = items(col).get(id);
    if (o == null) {
      throw new IllegalStateException("Not found: " + col.substring(col.lastIndexOf('/') + 1) + " " + id + ".");
    }
    return o;
  }

  private Map<String, JsonObject> items(String col) {
    return collections.computeIfAbsent(col, k -> new LinkedHashMap<>());
  }

  private String id() {
    return "1" + Long.toString(0x5ad0000L + ++next, 36) + "DrV3";
  }

  /** Drive's times: milliseconds, UTC with Z; one millisecond apart so each item's time is its own. */
  private String now() {
    last = Math.max(System.currentTimeMillis(), last + 1);
    return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC).format(Instant.ofEpochMilli(last));
  }

  private long last;

  private static JsonObject body(byte[] body) {
    String text = new String(body, StandardCharsets.UTF_8).trim();
    return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
  }

  private static JsonObject json(String text) {
    return JsonParser.parseString(text).getAsJsonObject();
  }

  /** Google's error body: {"error": {"code", "message", "errors": [{"reason", "message"}]}}. */
  private static JsonObject error(int code, String message) {
    JsonObject e = json("{\"errors\":[{\"domain\":\"global\",\"reason\":\"" + (code == 404 ? "notFound" : code == 400 ? "badRequest" : "error") + "\"}]}");
    e.getAsJsonArray("errors").get(0).getAsJsonObject().addProperty("message", message);
    e.addProperty("code", code);
    e.addProperty("message", message);
    JsonObject o = new JsonObject();
    o.add("error", e);
    return o;
  }

  private static void raw(HttpExchange ex, String type, byte[] bytes) throws IOException {
    ex.getResponseHeaders().add("Content-Type", type);
    ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(bytes);
    }
  }
}
