// Stand-in for the Slack Web API (046): POST/GET /api/<method>, parameters from the query, a form or a
// JSON body; answers {"ok":true,...} from its store (channels, messages, users, files, reminders) or
// {"ok":false,"error":...} (channel_not_found, name_taken, users_not_found, unknown_method). Lists page
// by cursor (limit, response_metadata.next_cursor); team.integrationLogs by page and count. A user id
// as chat.postMessage's channel posts to the DM that conversations.open gives for that user;
// chat.scheduleMessage keeps what chat.scheduledMessages.list pages.
package restserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Slack {

  private final Map<String, JsonObject> channels = new LinkedHashMap<>();
  private final Map<String, List<JsonObject>> messages = new LinkedHashMap<>();
  private final Map<String, JsonObject> users = new LinkedHashMap<>();
  private final List<JsonObject> files = new ArrayList<>();
  private final List<JsonObject> reminders = new ArrayList<>();
  private final List<JsonObject> scheduled = new ArrayList<>();
  private long seq = 0;

  Slack() {
    String[] names = {"alice", "bob", "carol", "dave", "erin"};
    for (int i = 0; i < names.length; i++) {
      JsonObject u = new JsonObject();
      u.addProperty("id", "U" + (i + 1));
      u.addProperty("name", names[i]);
      u.addProperty("real_name", Character.toUpperCase(names[i].charAt(0)) + names[i].substring(1));
      JsonObject profile = new JsonObject();
      profile.addProperty("email", names[i] + "@example.com");
      profile.addProperty("real_name", u.get("real_name").getAsString());
      u.add("profile", profile);
      users.put(u.get("id").getAsString(), u);
    }
  }

  /** A channel with this id and name, for seeding (e.g. C1 general). */
  synchronized void channel(String id, String name) {
    JsonObject c = new JsonObject();
    c.addProperty("id", id);
    c.addProperty("name", name);
    c.addProperty("is_channel", true);
    c.addProperty("created", System.currentTimeMillis() / 1000);
    channels.put(id, c);
    messages.put(id, new ArrayList<>());
  }

  /** Parameters of a request: the query, then a form or JSON body. */
  static Map<String, String> params(Map<String, String> query, String contentType, String body) {
    Map<String, String> p = new LinkedHashMap<>(query);
    if (body.isBlank()) {
      return p;
    }
    if (contentType != null && contentType.contains("json") || body.trim().startsWith("{")) {
      for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
        p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
      }
    } else {
      for (String pair : body.split("&")) {
        int eq = pair.indexOf('=');
        if (eq > 0) {
          p.put(java.net.URLDecoder.decode(pair.substring(0, eq), java.nio.charset.StandardCharsets.UTF_8),
              java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8));
        }
      }
    }
    return p;
  }

  static JsonObject error(String code) {
    JsonObject o = new JsonObject();
    o.addProperty("ok", false);
    o.addProperty("error", code);
    return o;
  }

  private static JsonObject ok() {
    JsonObject o = new JsonObject();
    o.addProperty("ok", true);
    return o;
  }

  private String ts() {
    return String.format("%d.%06d", System.currentTimeMillis() / 1000, ++seq);
  }

  synchronized JsonObject handle(String method, Map<String, String> p) {
    JsonObject o = ok();
    String channel = p.get("channel");
    switch (method) {
      // auth.test answers the same user U1 and team T1 whatever token is sent, where Slack reports
      // the user and team of the calling token.
      case "auth.test":
        o.addProperty("user_id", "U1");
        o.addProperty("team", "T1");
        return o;
      case "conversations.create": {
        String name = p.getOrDefault("name", "");
        if (name.isEmpty() || channels.values().stream().anyMatch(c -> c.get("name").getAsString().equals(name))) {
          return error(name.isEmpty() ? "invalid_name_required" : "name_taken");
        }
        channel("C" + (channels.size() + 1), name);
        o.add("channel", last(channels));
        return o;
      }
      case "conversations.open":
        o.add("channel", channels.get(dm(p.getOrDefault("users", ""))));
        return o;
      case "conversations.list":
        return page(o, "channels", new ArrayList<>(channels.values()), p);
      case "conversations.info":
      // conversations.invite only checks that the channel exists and returns it; the users
      // argument is ignored, so nobody joins, unlike Slack.
      case "conversations.invite":
      case "conversations.history":
      case "chat.postMessage":
        if (users.containsKey(channel)) {
          channel = dm(channel); // a user id posts to the app's DM with that user
        }
        if (channel == null || !channels.containsKey(channel)) {
          return error("channel_not_found");
        }
        if (method.equals("conversations.history")) {
          List<JsonObject> list = new ArrayList<>();
          // Only oldest is read. latest and inclusive are ignored, so oldest is always exclusive
          // here, while Slack honours both.
          double oldest = Double.parseDouble(p.getOrDefault("oldest", "0"));
          for (JsonObject m : messages.get(channel)) {
            if (Double.parseDouble(m.get("ts").getAsString()) > oldest) {
              list.add(0, m); // newest first
            }
          }
          return page(o, "messages", list, p);
        }
        if (method.equals("chat.postMessage")) {
          JsonObject m = new JsonObject();
          m.addProperty("type", "message");
          // Every posted message is credited to U1, whatever token sent it.
          m.addProperty("user", "U1");
          m.addProperty("text", p.getOrDefault("text", ""));
          m.addProperty("ts", ts());
          if (p.containsKey("blocks")) {
            m.add("blocks", JsonParser.parseString(p.get("blocks")));
          }
          messages.get(channel).add(m);
          o.addProperty("channel", channel);
          o.addProperty("ts", m.get("ts").getAsString());
          o.add("message", m);
          return o;
        }
        o.add("channel", channels.get(channel));
        return o;
      case "users.list":
        return page(o, "members", new ArrayList<>(users.values()), p);
      case "users.info":
      case "users.lookupByEmail":
        // Both methods match on either the user or the email argument, and both fail with
        // users_not_found; Slack's users.info reports user_not_found.
        for (JsonObject u : users.values()) {
          if (u.get("id").getAsString().equals(p.get("user"))
              || u.getAsJsonObject("profile").get("email").getAsString().equals(p.get("email"))) {
            o.add("user", u);
            return o;
          }
        }
        return error("users_not_found");
      case "files.upload": {
        JsonObject f = new JsonObject();
        f.addProperty("id", "F" + (files.size() + 1));
        f.addProperty("name", p.getOrDefault("filename", "file"));
        f.addProperty("title", p.getOrDefault("title", p.getOrDefault("filename", "file")));
        f.addProperty("timestamp", System.currentTimeMillis() / 1000 + files.size());
        JsonArray in = new JsonArray();
        in.add(p.getOrDefault("channels", ""));
        f.add("channels", in);
        files.add(f);
        o.add("file", f);
        return o;
      }
      case "files.list": {
        List<JsonObject> list = new ArrayList<>();
        // Only ts_from and channel are read. ts_to, user, types, count and page are ignored, and
        // no paging block is returned, unlike Slack's files.list.
        long from = (long) Double.parseDouble(p.getOrDefault("ts_from", "0"));
        for (JsonObject f : files) {
          if (f.get("timestamp").getAsLong() >= from
              && (channel == null || f.getAsJsonArray("channels").toString().contains("\"" + channel + "\""))) {
            list.add(f);
          }
        }
        o.add("files", array(list));
        return o;
      }
      case "reminders.add": {
        JsonObject r = new JsonObject();
        r.addProperty("id", "Rm" + (reminders.size() + 1));
        r.addProperty("text", p.getOrDefault("text", ""));
        r.addProperty("user", p.getOrDefault("user", "U1"));
        r.addProperty("time", p.getOrDefault("time", ""));
        reminders.add(r);
        o.add("reminder", r);
        return o;
      }
      case "chat.scheduleMessage": {
        JsonObject m = new JsonObject();
        m.addProperty("id", "Q" + (scheduled.size() + 1));
        m.addProperty("channel_id", p.getOrDefault("channel", ""));
        m.addProperty("post_at", Long.parseLong(p.getOrDefault("post_at", "0")));
        m.addProperty("text", p.getOrDefault("text", ""));
        scheduled.add(m);
        o.addProperty("scheduled_message_id", m.get("id").getAsString());
        return o;
      }
      case "chat.scheduledMessages.list":
        return page(o, "scheduled_messages", scheduled, p);
      case "reminders.list":
        o.add("reminders", array(reminders));
        return o;
      case "team.integrationLogs": {
        List<JsonObject> logs = new ArrayList<>();
        for (JsonObject u : users.values()) {
          JsonObject l = new JsonObject();
          l.addProperty("user_id", u.get("id").getAsString());
          l.addProperty("change_type", "added");
          logs.add(l);
        }
        int count = Integer.parseInt(p.getOrDefault("count", "100"));
        int pageNo = Integer.parseInt(p.getOrDefault("page", "1"));
        int from = Math.min((pageNo - 1) * count, logs.size());
        o.add("logs", array(logs.subList(from, Math.min(from + count, logs.size()))));
        JsonObject paging = new JsonObject();
        paging.addProperty("count", count);
        paging.addProperty("total", logs.size());
        paging.addProperty("page", pageNo);
        paging.addProperty("pages", (logs.size() + count - 1) / count);
        o.add("paging", paging);
        return o;
      }
      default:
        return error("unknown_method");
    }
  }

  /** The DM (or group DM) of these comma-separated users, opened on first use. */
  private String dm(String userIds) {
    String id = "D" + userIds.replace(",", "");
    if (!channels.containsKey(id)) {
      channel(id, id);
    }
    return id;
  }

  private JsonObject page(JsonObject o, String key, List<JsonObject> all, Map<String, String> p) {
    // Cursors here are plain list offsets such as "100", where Slack's are opaque strings.
    int from = p.getOrDefault("cursor", "").isEmpty() ? 0 : Integer.parseInt(p.get("cursor"));
    int limit = Integer.parseInt(p.getOrDefault("limit", "100"));
    int to = Math.min(from + Math.max(limit, 1), all.size());
    o.add(key, array(all.subList(Math.min(from, to), to)));
    JsonObject meta = new JsonObject();
    meta.addProperty("next_cursor", to < all.size() ? String.valueOf(to) : "");
    o.add("response_metadata", meta);
    return o;
  }

  private static JsonArray array(List<JsonObject> list) {
    JsonArray a = new JsonArray();
    list.forEach(a::add);
    return a;
  }

  private static JsonObject last(Map<String, JsonObject> map) {
    JsonObject v = null;
    for (JsonObject o : map.values()) {
      v = o;
    }
    return v;
  }
}
