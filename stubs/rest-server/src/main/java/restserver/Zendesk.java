// Stand-in for the Zendesk Support REST API v2 (062): tickets, users and organizations under /api/v2
// as {"ticket": {...}} in and out (ids, url, created_at/updated_at set by the server), PUT on
// /{id}.json merges, users|organizations/create_or_update.json matches by email/external_id/name,
// users/me.json, and /search.json and /users/search.json over the query terms the connector sends
// (type:x, key:value, created|updated with >, <, >=, <= against a date or "1hours"/"2days"), paged by
// page and per_page.
package restserver;

import restserver.Gmail.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Zendesk {

  static final String API = "/api/v2";
  private static final Pattern TERM = Pattern.compile("(\\w+)(>=|<=|:|>|<)(\\S+)");
  private static final Pattern RELATIVE = Pattern.compile("(\\d+)(minutes|hours|days)");

  private final Map<String, Map<String, JsonObject>> store = new LinkedHashMap<>();
  private long next = 1;

  /** Seeds resources: {"tickets": [{...}], "users": [...]} (their created_at/updated_at kept when given). */
  synchronized void seed(String kind, JsonObject item) {
    add(kind, item, true);
  }

  synchronized Reply handle(String method, String path, Map<String, String> query, String authorization, String body) {
    if (!path.startsWith(API + "/")) {
      return null;
    }
    String rest = path.substring(API.length() + 1).replaceAll("\\.json$", "");
    String[] seg = rest.split("/");
    String kind = seg[0];
    if (rest.equals("users/me")) {
      return new Reply(200, wrap("user", me(authorization)));
    }
    if (rest.equals("search") || rest.equals("users/search")) {
      return search(rest.equals("search") ? null : "users", query);
    }
    if (!kind.matches("tickets|users|organizations")) {
      return new Reply(404, error("InvalidEndpoint", "Not found"));
    }
    String one = kind.substring(0, kind.length() - 1);
    if (seg.length == 1 && method.equals("POST")) {
      return new Reply(201, wrap(one, add(kind, given(body, one), false)));
    }
    if (seg.length == 1 && method.equals("GET")) {
      return page(kind, new ArrayList<>(store.getOrDefault(kind, new LinkedHashMap<>()).values()), query, path);
    }
    if (seg.length == 2 && seg[1].equals("create_or_update") && method.equals("POST")) {
      JsonObject item = given(body, one);
      JsonObject found = null;
      for (JsonObject o : store.getOrDefault(kind, new LinkedHashMap<>()).values()) {
        for (String k : kind.equals("users") ? new String[] {"email", "external_id"} : new String[] {"external_id", "name"}) {
          if (found == null && item.has(k) && !item.get(k).isJsonNull() && item.get(k).equals(o.get(k))) {
            found = o;
          }
        }
      }
      return found == null ? new Reply(201, wrap(one, add(kind, item, false))) : new Reply(200, wrap(one, update(found, item)));
    }
    JsonObject item = seg.length == 2 ? store.getOrDefault(kind, new LinkedHashMap<>()).get(seg[1]) : null;
    if (item == null) {
      return new Reply(404, error("RecordNotFound", "Not found"));
    }
    if (method.equals("GET")) {
      return new Reply(200, wrap(one, item));
    }
    if (method.equals("PUT")) {
      // Unlike Zendesk, a comment sent with the update is discarded by update rather than added to
      // the ticket.
      return new Reply(200, wrap(one, update(item, given(body, one))));
    }
    if (method.equals("DELETE")) {
      store.get(kind).remove(seg[1]);
      return new Reply(204, null);
    }
    return new Reply(405, error("MethodNotAllowed", method + " " + path));
  }

  private static JsonObject given(String body, String key) {
    JsonObject o = JsonParser.parseString(body).getAsJsonObject();
    if (!o.has(key) || !o.get(key).isJsonObject()) {
      throw new IllegalArgumentException("the body must be {\"" + key + "\": {...}}");
    }
    return o.getAsJsonObject(key);
  }

  private JsonObject add(String kind, JsonObject item, boolean keepDates) {
    String now = now();
    long id = item.has("id") && keepDates ? item.get("id").getAsLong() : next;
    next = Math.max(next, id + 1);
    item.addProperty("id", id);
    item.addProperty("url", API + "/" + kind + "/" + id + ".json");
    for (String k : new String[] {"created_at", "updated_at"}) {
      if (!keepDates || !item.has(k)) {
        item.addProperty(k, now);
      }
    }
    if (kind.equals("tickets") && !item.has("status")) {
      item.addProperty("status", "new");
    }
    // On create, the comment's body only becomes the description; no comment record is kept,
    // unlike Zendesk.
    if (kind.equals("tickets") && item.has("comment") && !item.has("description")) {
      item.add("description", item.getAsJsonObject("comment").get("body"));
    }
    if (kind.equals("users") && !item.has("role")) {
      item.addProperty("role", "end-user");
    }
    item.remove("comment");
    store.computeIfAbsent(kind, k -> new LinkedHashMap<>()).put(String.valueOf(id), item);
    return item;
  }

  private static JsonObject update(JsonObject item, JsonObject given) {
    given.remove("id");
    given.remove("comment");
    given.entrySet().forEach(e -> item.add(e.getKey(), e.getValue()));
    String now = now();
    // a change within the creation's second still shows as an update
    item.addProperty("updated_at", now.compareTo(item.get("created_at").getAsString()) > 0 ? now
        : Instant.parse(item.get("created_at").getAsString()).plusSeconds(1).toString());
    return item;
  }

  private JsonObject me(String authorization) {
    String email = "me@example.com";
    // The Basic credentials are decoded but the password or token is never checked. When no stored
    // user matches, a new admin user is created, unlike Zendesk.
    if (authorization != null && authorization.regionMatches(true, 0, "Basic ", 0, 6)) {
      String user = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
      email = user.substring(0, Math.max(0, user.indexOf(':'))).replaceAll("/token$", "");
    }
    for (JsonObject u : store.getOrDefault("users", new LinkedHashMap<>()).values()) {
      if (u.has("email") && u.get("email").getAsString().equalsIgnoreCase(email)) {
        return u;
      }
    }
    JsonObject u = new JsonObject();
    u.addProperty("name", email);
    u.addProperty("email", email);
    u.addProperty("role", "admin");
    return add("users", u, false);
  }

  private Reply search(String users, Map<String, String> query) {
    List<JsonObject> found = new ArrayList<>();
    String q = query.getOrDefault("query", "");
    String type = users != null ? "user" : null;
    List<String[]> terms = new ArrayList<>();
    // Words that are not type:x, key:value or a date comparison are skipped, so free-text terms
    // filter nothing here, unlike Zendesk search.
    for (String word : q.trim().split("\\s+")) {
      Matcher m = TERM.matcher(word);
      if (m.matches() && m.group(1).equals("type") && m.group(2).equals(":")) {
        type = m.group(3);
      } else if (m.matches()) {
        terms.add(new String[] {m.group(1), m.group(2), m.group(3)});
      }
    }
    for (Map.Entry<String, Map<String, JsonObject>> kind : store.entrySet()) {
      String one = kind.getKey().substring(0, kind.getKey().length() - 1);
      if (type != null && !type.equals(one)) {
        continue;
      }
      for (JsonObject item : kind.getValue().values()) {
        if (terms.stream().allMatch(t -> matches(item, t))) {
          JsonObject result = item.deepCopy();
          result.addProperty("result_type", one);
          found.add(result);
        }
      }
    }
    return page(users != null ? "users" : "results", found, query, API + (users != null ? "/users/search.json" : "/search.json"));
  }

  private static boolean matches(JsonObject item, String[] term) {
    String field = term[0].equals("created") || term[0].equals("updated") ? term[0] + "_at"
        : term[0].equals("ticket_type") ? "type" : term[0];
    JsonElement have = item.get(field);
    if (have == null || have.isJsonNull()) {
      return false;
    }
    // created:date or updated:date only matches a stored timestamp equal to the given text, where
    // Zendesk matches every item of that day.
    if (term[1].equals(":")) {
      if (have.isJsonArray()) {
        for (JsonElement e : have.getAsJsonArray()) {
          if (e.getAsString().equalsIgnoreCase(term[2])) {
            return true;
          }
        }
        return false;
      }
      return have.getAsString().equalsIgnoreCase(term[2]);
    }
    // Only minutes, hours and days count as relative units. Other units such as weeks reach
    // Instant.parse and throw, though Zendesk accepts them.
    Matcher rel = RELATIVE.matcher(term[2]);
    Instant bound = rel.matches()
        ? Instant.now().minus(Long.parseLong(rel.group(1)), ChronoUnit.valueOf(rel.group(2).toUpperCase()))
        : term[2].length() == 10 ? Instant.parse(term[2] + "T00:00:00Z") : Instant.parse(term[2]);
    int c = Instant.parse(have.getAsString()).compareTo(bound);
    return term[1].equals(">") ? c > 0 : term[1].equals("<") ? c < 0 : term[1].equals(">=") ? c >= 0 : c <= 0;
  }

  /** {key: [...], count, next_page, previous_page} by page (from 1) and per_page (100). */
  private static Reply page(String key, List<JsonObject> all, Map<String, String> query, String path) {
    // per_page is not capped here; Zendesk limits it to 100.
    int size = Integer.parseInt(query.getOrDefault("per_page", "100"));
    int page = Integer.parseInt(query.getOrDefault("page", "1"));
    if (page < 1 || size < 1) {
      return new Reply(400, error("InvalidPaginationParameter", "page and per_page start at 1"));
    }
    int from = Math.min(all.size(), (page - 1) * size);
    int to = Math.min(all.size(), from + size);
    JsonObject answer = new JsonObject();
    JsonArray items = new JsonArray();
    all.subList(from, to).forEach(items::add);
    String base = path + "?" + (query.containsKey("query") ? "query=" + java.net.URLEncoder.encode(query.get("query"), StandardCharsets.UTF_8) + "&" : "")
        + "per_page=" + size + "&page=";
    answer.add(key, items);
    answer.addProperty("count", all.size());
    answer.addProperty("next_page", to < all.size() ? base + (page + 1) : null);
    answer.addProperty("previous_page", page > 1 ? base + (page - 1) : null);
    return new Reply(200, answer);
  }

  private static JsonObject wrap(String key, JsonObject item) {
    JsonObject o = new JsonObject();
    o.add(key, item);
    return o;
  }

  private static JsonObject error(String error, String description) {
    JsonObject o = new JsonObject();
    o.addProperty("error", error);
    o.addProperty("description", description);
    return o;
  }

  private static String now() {
    return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
  }
}
