// Stand-in for the Xero Accounting API 2.0 (061) and Xero's identity endpoints: /connections lists the
// seeded tenants, whose ids the xero-tenant-id header must name; under /api.xro/2.0 POST/PUT of
// {"Contacts": [...]} (Invoices, Items, Payments alike) creates or updates by id (Items also by Code);
// GET lists {"Contacts": [...]} filtered by where (Field=="value" AND ...), If-Modified-Since,
// IDs, includeArchived, 100 a page by page; GET .../id gives one or 404. Dates are "/Date(ms+0000)/".
// BrandingThemes and Accounts are read as seeded. /connect/token and /identity/connect/authorize
// are RestServer's OAuth endpoints.
package restserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Xero {

  static final String API = "/api.xro/2.0/";
  private static final String[] KINDS = {"Contacts", "Invoices", "Items", "Payments", "BrandingThemes", "Accounts"};
  private static final Pattern DATE = Pattern.compile("/?Date\\((-?\\d+)([+-]\\d{4})?\\)/?");
  private static final Pattern CLAUSE = Pattern.compile("\\s*([\\w.]+)\\s*(==|!=|=)\\s*(\"(.*)\"|(\\S+))\\s*");

  private final Map<String, Map<String, JsonObject>> kinds = new LinkedHashMap<>();
  private final List<JsonObject> tenants = new ArrayList<>();
  private long lastStamp;

  /** RestServer's path for Xero's identity endpoints. */
  static String alias(String path) {
    return path.equals("/connect/token") ? "/oauth/token" : path.equals("/identity/connect/authorize") ? "/oauth/authorize" : path;
  }

  /** Xero's answer to a missing, expired or revoked token. */
  static JsonObject unauthorized() {
    return problem("Unauthorized", 401, "TokenExpired: token expired or revoked");
  }

  /** Seeds "/connections" (tenants) or "/api.xro/2.0/Kind" items; false for other paths. */
  synchronized boolean seed(String path, JsonObject item) {
    if (path.equals("/connections")) {
      if (!item.has("id")) {
        item.addProperty("id", UUID.randomUUID().toString());
      }
      item.addProperty("tenantType", item.has("tenantType") ? item.get("tenantType").getAsString() : "ORGANISATION");
      tenants.add(item);
      return true;
    }
    String kind = path.startsWith(API) ? kind(path.substring(API.length())) : null;
    if (kind == null) {
      return false;
    }
    save(kind, item);
    return true;
  }

  /** The answer to the request, or null when the path is not Xero's. */
  synchronized Gmail.Reply handle(String method, String path, Map<String, String> query, String tenant, String ifModifiedSince, String body) {
    if (path.equals("/connections") && method.equals("GET")) {
      JsonArray all = new JsonArray();
      tenants.forEach(all::add);
      return new Gmail.Reply(200, all);
    }
    if (!path.startsWith(API)) {
      return null;
    }
    String[] seg = path.substring(API.length()).split("/");
    String kind = kind(seg[0]);
    if (kind == null) {
      return new Gmail.Reply(404, problem("NotFound", 404, "The resource you're looking for cannot be found"));
    }
    if (tenants.stream().noneMatch(t -> t.get("tenantId").getAsString().equals(tenant))) {
      return new Gmail.Reply(403, problem("Forbidden", 403, "AuthenticationUnsuccessful"));
    }
    Map<String, JsonObject> items = kinds.computeIfAbsent(kind, k -> new LinkedHashMap<>());
    if (seg.length == 2 && method.equals("GET")) {
      // Items are found only by their id here; Xero also accepts an item's Code in this path.
      JsonObject one = items.get(seg[1]);
      return one == null ? new Gmail.Reply(404, problem("NotFound", 404, "The resource you're looking for cannot be found"))
          : new Gmail.Reply(200, envelope(kind, List.of(one)));
    }
    // POST and PUT both create or update here. In Xero, PUT only creates and POST creates or
    // updates.
    if (seg.length == 1 && (method.equals("POST") || method.equals("PUT"))) {
      JsonElement given = JsonParser.parseString(body);
      JsonArray list = given.isJsonObject() && given.getAsJsonObject().has(kind) ? given.getAsJsonObject().getAsJsonArray(kind) : new JsonArray();
      if (given.isJsonObject() && !given.getAsJsonObject().has(kind)) {
        list.add(given);
      }
      List<JsonObject> saved = new ArrayList<>();
      for (JsonElement e : list) {
        String invalid = invalid(kind, e.getAsJsonObject());
        // The request stops at the first invalid item and the error carries no Elements list,
        // while Xero checks every item and reports errors per element.
        if (invalid != null) {
          JsonObject error = new JsonObject();
          error.addProperty("ErrorNumber", 10);
          error.addProperty("Type", "ValidationException");
          error.addProperty("Message", "A validation exception occurred: " + invalid);
          return new Gmail.Reply(400, error);
        }
        saved.add(save(kind, e.getAsJsonObject()));
      }
      return new Gmail.Reply(200, envelope(kind, saved));
    }
    if (seg.length == 1 && method.equals("GET")) {
      List<JsonObject> out = new ArrayList<>(items.values());
      if (ifModifiedSince != null && !ifModifiedSince.isEmpty()) {
        long since = millis(ifModifiedSince);
        out.removeIf(i -> !i.has("UpdatedDateUTC") || millis(i.get("UpdatedDateUTC").getAsString()) <= since);
      }
      if (query.containsKey("IDs") && !query.get("IDs").isEmpty()) {
        List<String> ids = List.of(query.get("IDs").split(","));
        out.removeIf(i -> !ids.contains(id(kind, i)));
      }
      if (kind.equals("Contacts") && !"true".equalsIgnoreCase(query.get("includeArchived"))) {
        out.removeIf(i -> i.has("ContactStatus") && i.get("ContactStatus").getAsString().equals("ARCHIVED"));
      }
      String where = query.getOrDefault("where", "");
      // Only ==, != and = comparisons joined by AND are read. Xero's where also takes OR and
      // methods such as Contains or StartsWith, which this stub refuses with 400.
      for (String clause : where.isBlank() ? new String[0] : where.split("(?i)\\s+AND\\s+")) {
        Matcher m = CLAUSE.matcher(clause);
        if (!m.matches()) {
          return new Gmail.Reply(400, problem("BadRequest", 400, "where: cannot read '" + clause + "'"));
        }
        String value = m.group(4) != null ? m.group(4) : m.group(5);
        boolean equal = !m.group(2).equals("!=");
        out.removeIf(i -> value.equalsIgnoreCase(field(i, m.group(1))) != equal);
      }
      // The order parameter is ignored, so lists keep the order in which items were first stored,
      // while Xero sorts by it.
      if (query.containsKey("page")) {
        int page = Math.max(1, Integer.parseInt(query.get("page")));
        out = out.subList(Math.min(out.size(), (page - 1) * 100), Math.min(out.size(), page * 100));
      }
      return new Gmail.Reply(200, envelope(kind, out));
    }
    return new Gmail.Reply(405, problem("MethodNotAllowed", 405, method + " " + path));
  }

  private static String kind(String name) {
    for (String k : KINDS) {
      if (k.equalsIgnoreCase(name)) {
        return k;
      }
    }
    return null;
  }

  private static String idKey(String kind) {
    return kind.equals("Contacts") ? "ContactID" : kind.equals("Invoices") ? "InvoiceID" : kind.equals("Items") ? "ItemID"
        : kind.equals("Payments") ? "PaymentID" : kind.equals("Accounts") ? "AccountID" : "BrandingThemeID";
  }

  private static String id(String kind, JsonObject item) {
    JsonElement id = item.get(idKey(kind));
    return id == null || id.isJsonNull() ? null : id.getAsString();
  }

  private String invalid(String kind, JsonObject item) {
    if (kind.equals("Contacts") && !item.has("Name") && id(kind, item) == null) {
      return "The contact name must be specified";
    }
    if (kind.equals("Invoices") && !item.has("Type") && id(kind, item) == null) {
      return "Invoice Type must be specified";
    }
    if (kind.equals("Items") && !item.has("Code") && id(kind, item) == null) {
      return "Item Code must be specified";
    }
    return null;
  }

  /** Creates the item, or updates the one with its id (an item also by its Code). */
  private JsonObject save(String kind, JsonObject given) {
    Map<String, JsonObject> items = kinds.computeIfAbsent(kind, k -> new LinkedHashMap<>());
    JsonObject stored = id(kind, given) == null ? null : items.get(id(kind, given));
    if (stored == null && kind.equals("Items") && given.has("Code")) {
      stored = items.values().stream().filter(i -> given.get("Code").equals(i.get("Code"))).findFirst().orElse(null);
    }
    if (stored == null) {
      stored = new JsonObject();
      stored.addProperty(idKey(kind), id(kind, given) != null ? id(kind, given) : UUID.randomUUID().toString());
      if (kind.equals("Contacts")) {
        stored.addProperty("ContactStatus", "ACTIVE");
      } else if (kind.equals("Invoices")) {
        stored.addProperty("Status", "DRAFT");
        stored.addProperty("InvoiceNumber", String.format("INV-%04d", items.size() + 1));
      }
    }
    for (Map.Entry<String, JsonElement> e : given.entrySet()) {
      stored.add(e.getKey(), e.getValue());
    }
    if (!given.has("UpdatedDateUTC")) {
      lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
      stored.addProperty("UpdatedDateUTC", "/Date(" + lastStamp + "+0000)/");
    }
    items.put(id(kind, stored), stored);
    return stored;
  }

  private static String field(JsonObject item, String path) {
    JsonElement e = item;
    for (String part : path.split("\\.")) {
      e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(part) : null;
    }
    return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
  }

  /** A date as Xero's "/Date(ms+hhmm)/", ISO (UTC unless it has an offset) or RFC 1123 text, in ms. */
  static long millis(String text) {
    Matcher m = DATE.matcher(text.trim());
    if (m.matches()) {
      return Long.parseLong(m.group(1));
    }
    try {
      return OffsetDateTime.parse(text).toInstant().toEpochMilli();
    } catch (RuntimeException e) {
      try {
        return LocalDateTime.parse(text).toInstant(ZoneOffset.UTC).toEpochMilli();
      } catch (RuntimeException e2) {
        return ZonedDateTime.parse(text, DateTimeFormatter.RFC_1123_DATE_TIME.withLocale(Locale.ENGLISH)).toInstant().toEpochMilli();
      }
    }
  }

  private static JsonObject envelope(String kind, List<JsonObject> items) {
    JsonObject o = new JsonObject();
    o.addProperty("Id", UUID.randomUUID().toString());
    o.addProperty("Status", "OK");
    o.addProperty("ProviderName", "rest-server");
    o.addProperty("DateTimeUTC", "/Date(" + System.currentTimeMillis() + ")/");
    JsonArray all = new JsonArray();
    items.forEach(all::add);
    o.add(kind, all);
    return o;
  }

  private static JsonObject problem(String title, int status, String detail) {
    JsonObject o = new JsonObject();
    o.add("Type", null);
    o.addProperty("Title", title);
    o.addProperty("Status", status);
    o.addProperty("Detail", detail);
    return o;
  }
}
