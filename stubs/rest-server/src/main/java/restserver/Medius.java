// Stand-in for the MediusFlow cloud integration API (027): master-data import queues
// (/integration/masterdata/v1/{Type}/importbatch[/importId]: POST queues a batch, GET its job, DELETE
// removes it), document media (/integration/media/v1/document/{id}/images|attachments[/hash]; document 1
// holds two images and one attachment), payment batches (/integration/payment/v1/paymentbatches, their
// reconciliation by id, by externalBatchId and per item), and message queues
// (/integration/messages/v1/{queue}: POST adds a "posted" message; GET {id}/status, GET {status}/{id}
// content (204 under another status), PUT {id}/{fromStatus} and PUT bulk/{status} with {"status": new},
// GET search/{status} by tag and correlationKeyFilter). The export queues supplierinvoice,
// purchaseorderrequest, externalsystempurchaseorder and goodsreceiptnote start with two posted messages.
// Unknown ids answer 404. Tokens come from RestServer's /oauth/token.
package restserver;

import static restserver.RestServer.send;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * handle splits the path after /integration/ into segments and sends each area to its own branch.
 * Import ids, payment batch ids and message ids all come from the one counter next, so no two of
 * them share a number. The constructor seeds the media map and the four export queues through post
 * before any request arrives.
 */
final class Medius {

  private final Map<String, JsonObject> imports = new LinkedHashMap<>();
  private final Map<String, Map<String, byte[]>> media = new LinkedHashMap<>();
  private final Map<Long, JsonObject> batches = new LinkedHashMap<>();
  private final Map<String, Map<Long, JsonObject>> queues = new LinkedHashMap<>();
  private long next = 1;

  Medius() {
    media.put("1/images", new LinkedHashMap<>());
    media.put("1/attachments", new LinkedHashMap<>());
    media.get("1/images").put("a1b2c3", "page-1".getBytes(StandardCharsets.UTF_8));
    media.get("1/images").put("d4e5f6", "page-2".getBytes(StandardCharsets.UTF_8));
    media.get("1/attachments").put("0a0b0c", "attachment-1".getBytes(StandardCharsets.UTF_8));
    for (String q : new String[] {"supplierinvoice", "purchaseorderrequest", "externalsystempurchaseorder", "goodsreceiptnote"}) {
      post(q, JsonParser.parseString("{\"tag\":\"PRELIMINARY\",\"correlationKey\":\"" + q + "-A\",\"number\":\"1001\"}").getAsJsonObject());
      post(q, JsonParser.parseString("{\"tag\":\"FINAL\",\"correlationKey\":\"" + q + "-B\",\"number\":\"1002\"}").getAsJsonObject());
    }
  }

  /** Answers a request under /integration/, or returns false. */
  synchronized boolean handle(HttpExchange ex, String method, String path, Map<String, String> query) throws IOException {
    if (!path.startsWith("/integration/")) {
      return false;
    }
    String[] s = path.substring("/integration/".length()).split("/");
    String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    JsonElement body = text.isBlank() ? null : JsonParser.parseString(text);
    String area = s[0];
    if (area.equals("masterdata") && s.length >= 4 && s[3].equals("importbatch")) {
      if (s.length == 4 && method.equals("POST")) {
        JsonObject job = new JsonObject();
        String id = "imp-" + next++;
        job.addProperty("importId", id);
        job.addProperty("masterDataType", s[2]);
        job.addProperty("status", "Queued");
        job.addProperty("itemCount", body != null && body.isJsonArray() ? body.getAsJsonArray().size() : 1);
        job.addProperty("link", "/integration/masterdata/v1/" + s[2] + "/importbatch/" + id);
        imports.put(s[2] + "/" + id, job);
        send(ex, 201, job);
      } else if (s.length == 5 && imports.containsKey(s[2] + "/" + s[4])) {
        if (method.equals("DELETE")) {
          imports.remove(s[2] + "/" + s[4]);
          send(ex, 204, null);
        } else {
          send(ex, 200, imports.get(s[2] + "/" + s[4]));
        }
      } else {
        notFound(ex);
      }
    } else if (area.equals("media") && s.length >= 5 && media.containsKey(s[3] + "/" + s[4])) {
      Map<String, byte[]> files = media.get(s[3] + "/" + s[4]);
      if (s.length == 5) {
        JsonArray links = new JsonArray();
        for (String hash : files.keySet()) {
          JsonObject l = new JsonObject();
          l.addProperty("hash", hash);
          l.addProperty("link", "integration/media/v1/document/" + s[3] + "/" + s[4] + "/" + hash);
          links.add(l);
        }
        send(ex, 200, links);
      } else if (files.containsKey(s[5])) {
        byte[] bytes = files.get(s[5]);
        ex.getResponseHeaders().add("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
          out.write(bytes);
        }
      } else {
        notFound(ex);
      }
    } else if (area.equals("payment") && s.length >= 3 && s[2].equals("paymentbatches")) {
      payment(ex, method, s, query, body);
    } else if (area.equals("messages") && s.length >= 3) {
      messages(ex, method, s, query, body);
    } else {
      notFound(ex);
    }
    return true;
  }

  private void payment(HttpExchange ex, String method, String[] s, Map<String, String> query, JsonElement body) throws IOException {
    if (s.length == 3 && method.equals("POST")) {
      JsonArray out = new JsonArray();
      for (JsonElement b : body.isJsonArray() ? body.getAsJsonArray() : single(body)) {
        JsonObject batch = b.getAsJsonObject().deepCopy();
        long id = next++;
        batch.addProperty("paymentBatchId", id);
        batch.addProperty("status", "Received");
        batches.put(id, batch);
        out.add(status(batch));
      }
      send(ex, 201, out);
      return;
    }
    JsonObject batch = null;
    if (s.length == 4 && s[3].equals("reconciliation")) {
      for (JsonObject b : batches.values()) {
        if (b.has("externalBatchId") && b.get("externalBatchId").getAsString().equals(query.get("externalBatchId"))) {
          batch = b;
        }
      }
    } else if (s.length >= 5 && s[3].matches("\\d+")) {
      batch = batches.get(Long.parseLong(s[3]));
    }
    if (batch == null) {
      notFound(ex);
    } else if (s.length == 6 && s[4].equals("items")) {
      JsonArray items = new JsonArray();
      for (JsonElement i : batch.has("items") ? batch.getAsJsonArray("items") : new JsonArray()) {
        JsonObject item = i.getAsJsonObject().deepCopy();
        item.addProperty("status", "Received");
        items.add(item);
      }
      send(ex, 200, items);
    } else {
      send(ex, 200, status(batch));
    }
  }

  private void messages(HttpExchange ex, String method, String[] s, Map<String, String> query, JsonElement body) throws IOException {
    Map<Long, JsonObject> q = queues.computeIfAbsent(s[2], k -> new LinkedHashMap<>());
    if (s.length == 3 && method.equals("POST")) {
      send(ex, 201, head(post(s[2], body.getAsJsonObject())));
    } else if (s.length == 5 && (s[3].equals("search") || s[3].equals("bulk"))) {
      JsonArray found = new JsonArray();
      for (JsonObject m : q.values()) {
        if (m.get("status").getAsString().equals(s[4])
            && (query.get("tag") == null || query.get("tag").equals(str(m, "tag")))
            && (query.get("correlationKeyFilter") == null || str(m, "correlationKey").contains(query.get("correlationKeyFilter")))) {
          found.add(head(m));
          if (s[3].equals("bulk")) {
            m.addProperty("status", body.getAsJsonObject().get("status").getAsString());
          }
        }
      }
      send(ex, 200, found);
    } else if (s.length == 5 && s[3].matches("\\d+") && q.containsKey(Long.parseLong(s[3]))) {
      JsonObject m = q.get(Long.parseLong(s[3]));
      if (s[4].equals("status") && method.equals("GET")) {
        send(ex, 200, head(m));
      } else if (!m.get("status").getAsString().equals(s[4])) {
        send(ex, 409, error("the message is " + m.get("status").getAsString() + ", not " + s[4]));
      } else {
        m.addProperty("status", body.getAsJsonObject().get("status").getAsString());
        send(ex, 200, head(m));
      }
    } else if (s.length == 5 && s[4].matches("\\d+") && q.containsKey(Long.parseLong(s[4]))) {
      JsonObject m = q.get(Long.parseLong(s[4]));
      send(ex, m.get("status").getAsString().equals(s[3]) ? 200 : 204, m.get("status").getAsString().equals(s[3]) ? m.get("content") : null);
    } else {
      notFound(ex);
    }
  }

  private JsonObject post(String queue, JsonObject content) {
    JsonObject m = new JsonObject();
    m.addProperty("messageId", next++);
    m.addProperty("status", "posted");
    m.addProperty("tag", str(content, "tag"));
    m.addProperty("correlationKey", str(content, "correlationKey"));
    m.add("content", content);
    queues.computeIfAbsent(queue, k -> new LinkedHashMap<>()).put(m.get("messageId").getAsLong(), m);
    return m;
  }

  private static JsonObject head(JsonObject m) {
    JsonObject h = m.deepCopy();
    h.remove("content");
    return h;
  }

  private static JsonObject status(JsonObject batch) {
    JsonObject o = new JsonObject();
    o.add("paymentBatchId", batch.get("paymentBatchId"));
    o.add("externalBatchId", batch.get("externalBatchId"));
    o.add("status", batch.get("status"));
    return o;
  }

  private static JsonArray single(JsonElement e) {
    JsonArray a = new JsonArray();
    a.add(e);
    return a;
  }

  private static String str(JsonObject o, String key) {
    return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
  }

  private static JsonObject error(String message) {
    JsonObject o = new JsonObject();
    o.addProperty("message", message);
    return o;
  }

  private static void notFound(HttpExchange ex) throws IOException {
    send(ex, 404, error("not found"));
  }
}
