// Stand-in for the Gmail REST API v1 (002): one mailbox ("me") of messages kept as Gmail's JSON
// (payload parts with [{name, value}] headers, base64url bodies, attachments by id), built from the
// MIME that send/insert/import receive as "raw"; list by q (from:, after:, before:) and pageToken;
// threads by threadId; the profile; /batch/gmail/v1 (a multipart of application/http requests in,
// of application/http replies out). Drafts, labels and settings are left to RestServer's store.
package restserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.mail.BodyPart;
import javax.mail.Header;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

/**
 * handle splits the path after the user prefix into segments and sends the profile, thread and
 * message cases to their own code, returning null for anything else so RestServer's store can
 * answer it. batch feeds each inner request line back through handle. insert parses the MIME with
 * JavaMail and uses the next hex counter value as both id and threadId. part walks the MIME tree:
 * it files the bodies of named parts in the attachments map under generated ids and
 * base64url-encodes other leaf bodies inline.
 */
final class Gmail {

  static final String USERS = "/gmail/v1/users/me";
  private static final Pattern TERM = Pattern.compile("(from|after|before):(\\S+)");

  /** A reply: status and JSON body (null for none). */
  static final class Reply {
    final int status;
    final JsonElement body;

    Reply(int status, JsonElement body) {
      this.status = status;
      this.body = body;
    }
  }

  private final Map<String, JsonObject> messages = new LinkedHashMap<>();
  private final Map<String, JsonObject> attachments = new LinkedHashMap<>();
  private long next = 0x18c0000000000000L;
  private final String address;

  Gmail(String address) {
    this.address = address;
  }

  /** The list shapes of the collections RestServer's store keeps for Gmail. */
  static void shapes(RestServer s) {
    s.list(USERS + "/drafts", "drafts,nextPageToken,,0");
    s.list(USERS + "/labels", "labels,nextPageToken,,0");
    s.list(USERS + "/settings/filters", "filter,nextPageToken,,0");
    s.list(USERS + "/settings/delegates", "delegates,nextPageToken,,0");
    s.list(USERS + "/settings/forwardingAddresses", "forwardingAddresses,nextPageToken,,0");
    s.list(USERS + "/settings/sendAs", "sendAs,nextPageToken,,0");
  }

  /** Gmail's answer to the request, or null when the store should answer it. */
  synchronized Reply handle(String method, String path, Map<String, String> query, String contentType, byte[] body) throws Exception {
    if (path.equals("/batch/gmail/v1") && method.equals("POST")) {
      return batch(contentType, body);
    }
    if (!path.startsWith(USERS + "/")) {
      return null;
    }
    String[] seg = path.substring(USERS.length() + 1).split("/");
    if (seg[0].equals("profile")) {
      JsonObject p = new JsonObject();
      p.addProperty("emailAddress", address);
      p.addProperty("messagesTotal", messages.size());
      p.addProperty("threadsTotal", messages.size());
      p.addProperty("historyId", String.valueOf(next));
      return new Reply(200, p);
    }
    if (seg[0].equals("threads")) {
      return threads(method, seg, query);
    }
    if (!seg[0].equals("messages")) {
      return null;
    }
    if (seg.length == 1 && method.equals("GET")) {
      return list(query, "messages");
    }
    if (method.equals("POST") && (seg.length == 1 || seg[1].equals("send") || seg[1].equals("import"))) {
      if (contentType == null || !contentType.startsWith("application/json")) {
        return error(400, "Media type '" + contentType + "' is not supported. Valid media types: [application/json]");
      }
      JsonObject given = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
      JsonObject m = insert(Base64.getMimeDecoder().decode(given.get("raw").getAsString().replace('-', '+').replace('_', '/')),
          seg.length > 1 && seg[1].equals("send") ? "SENT" : "INBOX");
      JsonObject answer = new JsonObject();
      answer.add("id", m.get("id"));
      answer.add("threadId", m.get("threadId"));
      answer.add("labelIds", m.get("labelIds"));
      return new Reply(200, answer);
    }
    JsonObject m = messages.get(seg[1]);
    if (m == null) {
      return error(404, "Requested entity was not found.");
    }
    if (seg.length == 4 && seg[2].equals("attachments") && method.equals("GET")) {
      JsonObject a = attachments.get(seg[3]);
      return a == null ? error(404, "Requested entity was not found.") : new Reply(200, a);
    }
    if (seg.length == 2 && method.equals("GET")) {
      JsonObject copy = m.deepCopy();
      if (!"raw".equals(query.get("format"))) {
        // With format=raw this stub still returns the payload and every other field beside raw,
        // unlike Gmail, whose raw format leaves the payload out.
        copy.remove("raw");
      }
      return new Reply(200, copy);
    }
    if (seg.length == 2 && method.equals("DELETE")) {
      messages.remove(seg[1]);
      return new Reply(204, null);
    }
    if (seg.length == 3 && method.equals("POST")) {
      label(m, seg[2], body);
      return new Reply(200, m);
    }
    return error(405, method + " " + path);
  }

  /** Stores the MIME message as a Gmail message with the label given. */
  synchronized JsonObject insert(byte[] mime, String label) throws Exception {
    MimeMessage mail = new MimeMessage(Session.getInstance(new Properties()), new ByteArrayInputStream(mime));
    String id = Long.toHexString(next++);
    JsonObject m = new JsonObject();
    m.addProperty("id", id);
    // Every message becomes its own thread here because threadId is set to the new id, unlike
    // Gmail, which groups a conversation under one thread id; for the same reason the profile's
    // threadsTotal equals messagesTotal.
    m.addProperty("threadId", id);
    JsonArray labels = new JsonArray();
    labels.add(label);
    m.add("labelIds", labels);
    long date = mail.getSentDate() != null ? mail.getSentDate().getTime() : System.currentTimeMillis();
    m.addProperty("internalDate", String.valueOf(date));
    m.addProperty("sizeEstimate", mime.length);
    m.add("payload", part(mail, id, "", new StringBuilder()));
    m.addProperty("snippet", snippet(m.getAsJsonObject("payload")));
    m.addProperty("raw", Base64.getUrlEncoder().encodeToString(mime));
    messages.put(id, m);
    return m;
  }

  private JsonObject part(Part p, String messageId, String partId, StringBuilder n) throws Exception {
    JsonObject o = new JsonObject();
    o.addProperty("partId", partId);
    o.addProperty("mimeType", p.getContentType().split(";")[0].trim().toLowerCase());
    o.addProperty("filename", p.getFileName() == null ? "" : p.getFileName());
    JsonArray headers = new JsonArray();
    for (java.util.Enumeration<Header> e = p.getAllHeaders(); e.hasMoreElements(); ) {
      Header h = e.nextElement();
      JsonObject header = new JsonObject();
      header.addProperty("name", h.getName());
      header.addProperty("value", h.getValue());
      headers.add(header);
    }
    o.add("headers", headers);
    JsonObject body = new JsonObject();
    Object content = p.getContent();
    if (content instanceof Multipart) {
      Multipart mp = (Multipart) content;
      JsonArray parts = new JsonArray();
      for (int i = 0; i < mp.getCount(); i++) {
        BodyPart child = mp.getBodyPart(i);
        parts.add(part(child, messageId, (partId.isEmpty() ? "" : partId + ".") + i, n));
      }
      o.add("parts", parts);
      body.addProperty("size", 0);
    } else {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      p.getDataHandler().writeTo(bytes);
      String data = Base64.getUrlEncoder().encodeToString(bytes.toByteArray());
      body.addProperty("size", bytes.size());
      if (p.getFileName() != null) {
        String attachmentId = "ANGjd" + messageId + "x" + n.append('a').length();
        body.addProperty("attachmentId", attachmentId);
        JsonObject a = new JsonObject();
        a.addProperty("size", bytes.size());
        a.addProperty("data", data);
        attachments.put(attachmentId, a);
      } else {
        body.addProperty("data", data);
      }
    }
    o.add("body", body);
    return o;
  }

  private static String snippet(JsonObject part) {
    if (part.getAsJsonObject("body").has("data") && part.get("mimeType").getAsString().startsWith("text/")) {
      String text = new String(Base64.getUrlDecoder().decode(part.getAsJsonObject("body").get("data").getAsString()), StandardCharsets.UTF_8);
      return text.length() > 100 ? text.substring(0, 100) : text.trim();
    }
    if (part.has("parts")) {
      for (JsonElement child : part.getAsJsonArray("parts")) {
        String s = snippet(child.getAsJsonObject());
        if (!s.isEmpty()) {
          return s;
        }
      }
    }
    return "";
  }

  private static String header(JsonObject m, String name) {
    for (JsonElement h : m.getAsJsonObject("payload").getAsJsonArray("headers")) {
      if (h.getAsJsonObject().get("name").getAsString().equalsIgnoreCase(name)) {
        return h.getAsJsonObject().get("value").getAsString();
      }
    }
    return "";
  }

  /** Newest first, filtered by q's from:, after:, before: (seconds or yyyy/MM/dd), labelIds; pages by pageToken. */
  private Reply list(Map<String, String> query, String key) {
    List<JsonObject> all = new ArrayList<>(messages.values());
    java.util.Collections.reverse(all);
    all.sort(java.util.Comparator.comparingLong((JsonObject m) -> m.get("internalDate").getAsLong()).reversed());
    Matcher t = TERM.matcher(query.getOrDefault("q", ""));
    while (t.find()) {
      String op = t.group(1);
      String v = t.group(2);
      if (op.equals("from")) {
        all.removeIf(m -> !header(m, "From").toLowerCase().contains(v.toLowerCase()));
      } else {
        long s = v.matches("\\d+") ? Long.parseLong(v) * 1000
            : java.time.LocalDate.parse(v.replace('/', '-')).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
        all.removeIf(m -> op.equals("after") ? m.get("internalDate").getAsLong() < s : m.get("internalDate").getAsLong() >= s);
      }
    }
    if (query.containsKey("labelIds")) {
      all.removeIf(m -> !m.getAsJsonArray("labelIds").toString().contains("\"" + query.get("labelIds") + "\""));
    }
    int size = query.containsKey("maxResults") ? Integer.parseInt(query.get("maxResults")) : 100;
    int from = query.containsKey("pageToken") && !query.get("pageToken").isEmpty() ? Integer.parseInt(query.get("pageToken")) : 0;
    int to = Math.min(all.size(), from + size);
    JsonObject answer = new JsonObject();
    if (from < to) {
      JsonArray items = new JsonArray();
      for (JsonObject m : all.subList(from, to)) {
        JsonObject ref = new JsonObject();
        ref.add("id", m.get("id"));
        ref.add("threadId", m.get("threadId"));
        if (key.equals("threads")) {
          ref = new JsonObject();
          ref.add("id", m.get("threadId"));
          ref.add("snippet", m.get("snippet"));
        }
        items.add(ref);
      }
      answer.add(key, items);
    }
    if (to < all.size()) {
      answer.addProperty("nextPageToken", String.valueOf(to));
    }
    answer.addProperty("resultSizeEstimate", all.size());
    return new Reply(200, answer);
  }

  private Reply threads(String method, String[] seg, Map<String, String> query) {
    if (seg.length == 1 && method.equals("GET")) {
      return list(query, "threads");
    }
    List<JsonObject> thread = new ArrayList<>();
    messages.values().stream().filter(m -> seg.length > 1 && m.get("threadId").getAsString().equals(seg[1])).forEach(thread::add);
    if (thread.isEmpty()) {
      return error(404, "Requested entity was not found.");
    }
    if (method.equals("DELETE")) {
      thread.forEach(m -> messages.remove(m.get("id").getAsString()));
      return new Reply(204, null);
    }
    if (method.equals("POST") && seg.length == 3) {
      thread.forEach(m -> label(m, seg[2], null));
    }
    JsonObject t = new JsonObject();
    t.addProperty("id", seg[1]);
    JsonArray items = new JsonArray();
    thread.forEach(m -> {
      JsonObject copy = m.deepCopy();
      copy.remove("raw");
      items.add(copy);
    });
    t.add("messages", items);
    return new Reply(200, t);
  }

  /** trash, untrash or modify ({addLabelIds, removeLabelIds}). */
  private static void label(JsonObject m, String action, byte[] body) {
    JsonArray labels = m.getAsJsonArray("labelIds");
    JsonObject change = body == null || body.length == 0 ? new JsonObject()
        : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    if (action.equals("trash")) {
      labels.add("TRASH");
    } else if (action.equals("untrash")) {
      labels.remove(new com.google.gson.JsonPrimitive("TRASH"));
    }
    if (change.has("removeLabelIds")) {
      change.getAsJsonArray("removeLabelIds").forEach(labels::remove);
    }
    if (change.has("addLabelIds")) {
      change.getAsJsonArray("addLabelIds").forEach(l -> {
        if (!labels.contains(l)) {
          labels.add(l);
        }
      });
    }
  }

  /** Each part (application/http) holds one request; the reply holds one application/http response per part. */
  private Reply batch(String contentType, byte[] body) throws Exception {
    Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(contentType));
    if (!b.find()) {
      return error(400, "a batch request is a multipart with a boundary");
    }
    String text = new String(body, StandardCharsets.UTF_8);
    String[] chunks = text.split("--" + Pattern.quote(b.group(1)));
    StringBuilder out = new StringBuilder();
    String boundary = "batch_" + Long.toHexString(System.nanoTime());
    for (String chunk : chunks) {
      if (chunk.trim().isEmpty() || chunk.startsWith("--")) {
        continue;
      }
      String[] headAndRequest = chunk.replaceFirst("^\r\n", "").split("\r\n\r\n", 2);
      if (!headAndRequest[0].toLowerCase().contains("content-type: application/http")) {
        return error(400, "each part of a batch request must be of Content-Type application/http");
      }
      String line = headAndRequest[1].split("\r\n", 2)[0];
      String[] request = line.split(" ");
      java.net.URI uri = java.net.URI.create(request[1]);
      // Each inner request is handled with no content type and an empty body, so the headers and
      // JSON bodies of batched requests are dropped in this stub, unlike Gmail's batch endpoint,
      // which passes them on to each call.
      Reply r = handle(request[0], uri.getPath(), RestServer.form(uri.getRawQuery()), null, new byte[0]);
      r = r == null ? error(404, "Requested entity was not found.") : r;
      // Reply parts here carry no Content-ID header, and every status below 300 gets the reason
      // OK, unlike Google's batch replies, which give each part a Content-ID that ties it to its
      // request.
      out.append("--").append(boundary).append("\r\nContent-Type: application/http\r\n\r\n")
          .append("HTTP/1.1 ").append(r.status).append(r.status < 300 ? " OK" : " Error").append("\r\n")
          .append("Content-Type: application/json; charset=UTF-8\r\n\r\n")
          .append(r.body == null ? "" : r.body.toString()).append("\r\n");
    }
    out.append("--").append(boundary).append("--\r\n");
    JsonObject raw = new JsonObject();
    raw.addProperty("multipart/mixed; boundary=" + boundary, out.toString());
    return new Reply(-200, raw);
  }

  static Reply error(int status, String message) {
    JsonObject e = new JsonObject();
    e.addProperty("code", status);
    e.addProperty("message", message);
    e.addProperty("status", status == 404 ? "NOT_FOUND" : status == 400 ? "INVALID_ARGUMENT" : "FAILED_PRECONDITION");
    JsonObject o = new JsonObject();
    o.add("error", e);
    return new Reply(status, o);
  }
}
