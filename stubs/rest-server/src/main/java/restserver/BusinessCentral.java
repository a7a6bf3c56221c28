// Stand-in for the Microsoft Dynamics 365 Business Central API v2.0 (012), OData v4 JSON under
// /api/v2.0: companies and their customers, items, itemVariants, salesOrders (+ salesOrderLines)
// and lookup sets; $filter (eq, le, ge, gt joined by "and"), $select, $expand, $top with
// @odata.nextLink, @odata.etag (If-Match, 412 when stale), lastModifiedDateTime, JSON $batch and a
// $metadata (EDMX) of the entity types the connectors write (API v2.0's properties) and of the
// other sets held (from their records). As OData does, a body naming a property the type lacks
// gets 400. Also serves the real paths /v2.0/{tenant}/{environment}/api/v2.0/... and, through
// alias, Microsoft's login paths /{tenant}/oauth2/v2.0/token|authorize.
package restserver;

import restserver.Gmail.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BusinessCentral {

  static final String API = "/api/v2.0";
  private static final Pattern PATH =
      Pattern.compile("/companies\\(([^)]+)\\)(?:/(\\w+)(?:\\(([^)]+)\\))?(?:/(\\w+)(?:\\(([^)]+)\\))?)?)?");
  private static final Pattern ENVIRONMENT = Pattern.compile("(/v2\\.0/[^/]+/[^/]+)?(" + Pattern.quote(API) + "(?:/.*)?)");
  /** Properties of the entity types (API v2.0); # Edm.Decimal, ? Edm.Boolean, *Date Edm.Date, *DateTime Edm.DateTimeOffset. */
  private static final Map<String, String> FIELDS = Map.of(
      "customers", "id number displayName type addressLine1 addressLine2 city state country postalCode phoneNumber email "
          + "website salespersonCode balanceDue# creditLimit# taxLiable? taxAreaId taxAreaDisplayName taxRegistrationNumber "
          + "currencyId currencyCode paymentTermsId shipmentMethodId paymentMethodId blocked lastModifiedDateTime",
      "items", "id number displayName displayName2 type itemCategoryId itemCategoryCode blocked? gtin inventory# unitPrice# "
          + "priceIncludesTax? unitCost# taxGroupId taxGroupCode baseUnitOfMeasureId baseUnitOfMeasureCode "
          + "generalProductPostingGroupId generalProductPostingGroupCode inventoryPostingGroupId inventoryPostingGroupCode "
          + "lastModifiedDateTime",
      "itemVariants", "id itemId itemNumber code description",
      "salesOrders", "id number externalDocumentNumber orderDate postingDate customerId customerNumber customerName "
          + "billToName billToCustomerId billToCustomerNumber shipToName shipToContact sellToAddressLine1 sellToAddressLine2 "
          + "sellToCity sellToCountry sellToState sellToPostCode billToAddressLine1 billToAddressLine2 billToCity "
          + "billToCountry billToState billToPostCode shipToAddressLine1 shipToAddressLine2 shipToCity shipToCountry "
          + "shipToState shipToPostCode shortcutDimension1Code shortcutDimension2Code currencyId currencyCode "
          + "pricesIncludeTax? paymentTermsId shipmentMethodId salesperson partialShipping? requestedDeliveryDate "
          + "discountAmount# discountAppliedBeforeTax? totalAmountExcludingTax# totalTaxAmount# totalAmountIncludingTax# "
          + "fullyShipped? status lastModifiedDateTime phoneNumber email salesOrderLines",
      "salesOrderLines", "id documentId sequence# itemId accountId lineType lineObjectNumber description description2 "
          + "unitOfMeasureId unitOfMeasureCode quantity# unitPrice# discountAmount# discountPercent# discountAppliedBeforeTax? "
          + "amountExcludingTax# taxCode taxPercent# totalTaxAmount# amountIncludingTax# invoiceDiscountAllocation# netAmount# "
          + "netTaxAmount# netAmountIncludingTax# shipmentDate shippedQuantity# invoicedQuantity# invoiceQuantity# shipQuantity# "
          + "itemVariantId locationId");
  private static final Pattern CLAUSE = Pattern.compile("(\\w+) (eq|le|ge|gt|lt) ('(?:[^']|'')*'|\\S+)");

  /** Company id to entity set to records by id. */
  private final Map<String, Map<String, Map<String, JsonObject>>> companies = new LinkedHashMap<>();
  private final Map<String, String> companyNames = new LinkedHashMap<>();
  private long clock = Instant.parse("2024-01-01T00:00:00Z").toEpochMilli();

  /** Adds a company; returns its id (derived from the name, so runs can name it). */
  public synchronized String company(String name) {
    String id = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString();
    companies.put(id, new LinkedHashMap<>());
    companyNames.put(id, name);
    return id;
  }

  /** Adds a record to a company's set (e.g. currencies), as the API would hold it. */
  public synchronized JsonObject add(String company, String set, JsonObject record) {
    JsonObject r = record.deepCopy();
    if (!r.has("id")) {
      r.addProperty("id", UUID.randomUUID().toString());
    }
    stamp(r);
    companies.get(company).computeIfAbsent(set, k -> new LinkedHashMap<>()).put(r.get("id").getAsString(), r);
    return r;
  }

  private void stamp(JsonObject r) {
    clock = Math.max(clock + 1, System.currentTimeMillis());
    r.addProperty("lastModifiedDateTime", Instant.ofEpochMilli(clock).toString());
    r.addProperty("@odata.etag", "W/\"" + clock + "\"");
  }

  /** RestServer's paths for Microsoft's login endpoints (login.microsoftonline.com/{tenant}/oauth2/v2.0/...). */
  static String alias(String path) {
    return path.replaceFirst("^/[^/]+/oauth2/v2\\.0/(token|authorize)$", "/oauth/$1");
  }

  synchronized boolean handle(HttpExchange ex, String method, String path, Map<String, String> query) throws IOException {
    Matcher env = ENVIRONMENT.matcher(path);
    if (!env.matches()) {
      return false;
    }
    path = env.group(2);
    String base = (ex instanceof com.sun.net.httpserver.HttpsExchange ? "https://" : "http://")
        + ex.getRequestHeaders().getFirst("Host") + (env.group(1) == null ? "" : env.group(1)) + API;
    Reply r;
    if (path.equals(API + "/$batch") && method.equals("POST")) {
      r = batch(base, JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
          .getAsJsonObject());
    } else if (path.equals(API + "/$metadata")) {
      byte[] xml = metadata().getBytes(StandardCharsets.UTF_8);
      ex.getResponseHeaders().add("Content-Type", "application/xml");
      ex.sendResponseHeaders(200, xml.length);
      try (OutputStream out = ex.getResponseBody()) {
        out.write(xml);
      }
      return true;
    } else {
      String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      r = request(base, method, path.substring(API.length()), query, ex.getRequestHeaders().getFirst("If-Match"),
                  body.isEmpty() ? null : JsonParser.parseString(body).getAsJsonObject());
    }
    byte[] out = r.body == null ? new byte[0] : r.body.toString().getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().add("Content-Type", "application/json");
    ex.sendResponseHeaders(r.status, out.length == 0 ? -1 : out.length);
    if (out.length > 0) {
      try (OutputStream o = ex.getResponseBody()) {
        o.write(out);
      }
    }
    return true;
  }

  private static Reply error(int status, String code, String message) {
    JsonObject e = new JsonObject();
    e.addProperty("code", code);
    e.addProperty("message", message);
    JsonObject o = new JsonObject();
    o.add("error", e);
    return new Reply(status, o);
  }

  Reply request(String base, String method, String path, Map<String, String> query, String ifMatch, JsonObject body) {
    if (path.equals("/companies")) {
      JsonArray value = new JsonArray();
      companyNames.forEach((id, name) -> {
        // A company carries only id, name and displayName here, whereas Business Central's
        // companies entity also has properties such as systemVersion and businessProfileId.
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("name", name);
        c.addProperty("displayName", name);
        value.add(c);
      });
      return page(value, query, base + path);
    }
    Matcher m = PATH.matcher(path);
    if (!m.matches() || !companies.containsKey(m.group(1)) || m.group(2) == null) {
      return error(404, "BadRequest_NotFound", "The resource " + path + " was not found.");
    }
    Map<String, JsonObject> set = companies.get(m.group(1)).computeIfAbsent(m.group(2), k -> new LinkedHashMap<>());
    String id = m.group(3);
    JsonObject record = id == null ? null : set.get(id);
    if (id != null && record == null) {
      return error(404, "BadRequest_NotFound", "The " + m.group(2) + " record " + id + " does not exist.");
    }
    if (m.group(4) != null) { // a record's nested set, e.g. salesOrders(x)/salesOrderLines(y)
      JsonArray nested = record.has(m.group(4)) ? record.getAsJsonArray(m.group(4)) : new JsonArray();
      record.add(m.group(4), nested);
      return nested(record, nested, method, m.group(5), body);
    }
    switch (method) {
      case "GET":
        if (record != null) {
          return new Reply(200, shape(record, query));
        }
        JsonArray all = new JsonArray();
        set.values().stream().filter(r -> matches(r, query.get("$filter"))).forEach(r -> all.add(shape(r, query)));
        return page(all, query, base + path);
      case "POST":
        if (body == null || id != null) {
          return error(400, "BadRequest", "A POST needs a body and a collection.");
        } else if (unknown(m.group(2), body) != null) {
          return unknown(m.group(2), body);
        }
        // No number is assigned and no totals are worked out for a new record, whereas Business
        // Central fills number from its number series and computes the amounts of a sales order.
        JsonObject created = body.deepCopy();
        created.addProperty("id", UUID.randomUUID().toString());
        if (m.group(2).equals("salesOrders") && !created.has("status")) { // as BC: a new order is a draft
          created.addProperty("status", "Draft");
        }
        if (m.group(2).equals("salesOrders") && !created.has("orderDate")) { // dated today, as BC does
          created.addProperty("orderDate", java.time.LocalDate.now().toString());
        }
        if (created.has("salesOrderLines")) {
          for (JsonElement line : created.getAsJsonArray("salesOrderLines")) {
            line.getAsJsonObject().addProperty("id", UUID.randomUUID().toString());
          }
        }
        stamp(created);
        set.put(created.get("id").getAsString(), created);
        return new Reply(201, shape(created, query));
      case "PATCH":
      case "DELETE":
        if (record == null) {
          return error(400, "BadRequest", "A " + method + " needs a record.");
        }
        if (ifMatch == null && method.equals("PATCH")
            || ifMatch != null && !ifMatch.equals("*") && !ifMatch.equals(record.get("@odata.etag").getAsString())) {
          return error(412, "Request_EntityChanged", "Another user has already changed the record.");
        }
        if (method.equals("DELETE")) {
          set.remove(id);
          return new Reply(204, null);
        } else if (unknown(m.group(2), body) != null) {
          return unknown(m.group(2), body);
        }
        body.entrySet().forEach(e -> record.add(e.getKey(), e.getValue()));
        stamp(record);
        return new Reply(200, shape(record, query));
      default:
        return error(405, "BadRequest_MethodNotAllowed", method);
    }
  }

  private Reply nested(JsonObject parent, JsonArray lines, String method, String lineId, JsonObject body) {
    if (method.equals("POST") && unknown("salesOrderLines", body) != null) {
      return unknown("salesOrderLines", body);
    } else if (method.equals("POST")) {
      JsonObject line = body.deepCopy();
      // The new line gets no documentId or sequence, which Business Central fills in from the
      // order and the line's position.
      line.addProperty("id", UUID.randomUUID().toString());
      lines.add(line);
      stamp(parent);
      return new Reply(201, line);
    }
    for (int i = 0; i < lines.size(); i++) {
      if (lines.get(i).getAsJsonObject().get("id").getAsString().equals(lineId)) {
        if (method.equals("DELETE")) {
          lines.remove(i);
          stamp(parent);
          return new Reply(204, null);
        }
        // Any method other than POST and DELETE on a line, PATCH included, answers 200 with the
        // line unchanged, whereas Business Central applies a PATCH to the line.
        return new Reply(200, lines.get(i));
      }
    }
    return method.equals("GET") && lineId == null ? new Reply(200, wrap(lines)) : error(404, "BadRequest_NotFound", "No line " + lineId);
  }

  /** OData's 400 for the first property of the body (or of its salesOrderLines) the set's type lacks; null if none. */
  private static Reply unknown(String set, JsonObject body) {
    for (Map.Entry<String, JsonElement> e : FIELDS.containsKey(set) ? body.entrySet() : Set.<Map.Entry<String, JsonElement>>of()) {
      if (!e.getKey().startsWith("@") && !List.of(FIELDS.get(set).replaceAll("[#?]", "").split(" ")).contains(e.getKey())) {
        return error(400, "BadRequest", "The property '" + e.getKey() + "' does not exist on type 'Microsoft.NAV."
            + set.replaceAll("s$", "") + "'. Make sure to only use property names that are defined by the type or mark the type as open type.");
      }
      for (JsonElement line : e.getKey().equals("salesOrderLines") ? e.getValue().getAsJsonArray() : new JsonArray()) {
        if (unknown(e.getKey(), line.getAsJsonObject()) != null) {
          return unknown(e.getKey(), line.getAsJsonObject());
        }
      }
    }
    return null;
  }

  private static JsonObject wrap(JsonArray value) {
    JsonObject o = new JsonObject();
    o.add("value", value);
    return o;
  }

  private static Reply page(JsonArray all, Map<String, String> query, String link) {
    int skip = Integer.parseInt(query.getOrDefault("$skip", "0"));
    int top = Integer.parseInt(query.getOrDefault("$top", "1000"));
    JsonArray value = new JsonArray();
    for (int i = skip; i < Math.min(all.size(), skip + top); i++) {
      value.add(all.get(i));
    }
    JsonObject o = wrap(value);
    // $top acts as a page size here, so a nextLink is added whenever more records follow; in
    // OData, $top caps the result and a nextLink comes only from server-driven paging.
    if (skip + top < all.size()) {
      StringBuilder next = new StringBuilder(link).append("?$skip=").append(skip + top).append("&$top=").append(top);
      for (String p : new String[] {"$filter", "$select", "$expand"}) {
        if (query.containsKey(p)) {
          next.append('&').append(p).append('=').append(java.net.URLEncoder.encode(query.get(p), StandardCharsets.UTF_8)
              .replace("+", "%20"));
        }
      }
      o.addProperty("@odata.nextLink", next.toString());
    }
    return new Reply(200, o);
  }

  /** The record with only $select's fields and the $expand'ed sets (salesOrderLines($select=id) too). */
  private static JsonObject shape(JsonObject record, Map<String, String> query) {
    JsonObject out = new JsonObject();
    List<String> select = query.containsKey("$select") ? split(query.get("$select")) : null;
    List<String> expand = query.containsKey("$expand") ? split(query.get("$expand")) : new ArrayList<>();
    for (Map.Entry<String, JsonElement> e : record.entrySet()) {
      if (e.getValue().isJsonArray()) {
        for (String x : expand) {
          if (x.equals(e.getKey()) || x.startsWith(e.getKey() + "(")) {
            out.add(e.getKey(), x.contains("$select=") ? selectEach(e.getValue().getAsJsonArray(),
                split(x.replaceAll(".*\\$select=([^)]*)\\).*", "$1"))) : e.getValue());
          }
        }
      } else if (select == null || select.contains(e.getKey()) || e.getKey().startsWith("@")) {
        out.add(e.getKey(), e.getValue());
      }
    }
    return out;
  }

  private static JsonArray selectEach(JsonArray lines, List<String> fields) {
    JsonArray out = new JsonArray();
    for (JsonElement l : lines) {
      JsonObject o = new JsonObject();
      fields.forEach(f -> o.add(f, l.getAsJsonObject().get(f)));
      out.add(o);
    }
    return out;
  }

  private static List<String> split(String list) {
    List<String> out = new ArrayList<>();
    for (String s : list.split(",(?![^(]*\\))")) {
      out.add(s.trim());
    }
    return out;
  }

  private static boolean matches(JsonObject r, String filter) {
    if (filter == null || filter.isBlank()) {
      return true;
    }
    // Only clauses joined by " and " are read; OData's or, not, parentheses and functions such as
    // startswith end in an IllegalArgumentException here instead of being evaluated.
    for (String clause : filter.split(" and ")) {
      Matcher m = CLAUSE.matcher(clause.trim());
      if (!m.matches()) {
        throw new IllegalArgumentException("Unsupported $filter clause: " + clause);
      }
      String want = m.group(3).startsWith("'") ? m.group(3).substring(1, m.group(3).length() - 1).replace("''", "'")
          : m.group(3);
      String have = r.has(m.group(1)) && !r.get(m.group(1)).isJsonNull() ? r.get(m.group(1)).getAsString() : "";
      // Values are compared as strings, so unitPrice gt 9 drops a record priced 10 ("10" sorts
      // before "9"), whereas OData compares Edm.Decimal values numerically.
      int c = have.compareTo(want);
      boolean ok;
      switch (m.group(2)) {
        case "eq": ok = c == 0; break;
        case "le": ok = c <= 0; break;
        case "ge": ok = c >= 0; break;
        case "gt": ok = c > 0; break;
        default: ok = c < 0;
      }
      if (!ok) {
        return false;
      }
    }
    return true;
  }

  /** A JSON batch: each request of {"requests":[{id, method, url, headers, body}]} answered in order. */
  private Reply batch(String base, JsonObject batch) {
    JsonArray responses = new JsonArray();
    for (JsonElement e : batch.getAsJsonArray("requests")) {
      JsonObject q = e.getAsJsonObject();
      String url = q.get("url").getAsString().replaceFirst("^" + Pattern.quote(base), "");
      String[] parts = url.split("\\?", 2);
      Map<String, String> query = RestServer.form(parts.length > 1 ? parts[1] : null);
      JsonObject headers = q.has("headers") ? q.getAsJsonObject("headers") : new JsonObject();
      String ifMatch = headers.has("If-Match") ? headers.get("If-Match").getAsString()
          : headers.has("if-match") ? headers.get("if-match").getAsString() : null;
      String path = parts[0].startsWith("/") ? parts[0] : "/" + parts[0];
      Reply r = request(base, q.get("method").getAsString().toUpperCase(), path, query, ifMatch,
                        q.has("body") && q.get("body").isJsonObject() ? q.getAsJsonObject("body") : null);
      JsonObject a = new JsonObject();
      a.add("id", q.get("id"));
      a.addProperty("status", r.status);
      if (r.body != null) {
        a.add("body", r.body);
      }
      responses.add(a);
    }
    JsonObject o = new JsonObject();
    o.add("responses", responses);
    return new Reply(200, o);
  }

  /** $metadata: an EntityType per set of FIELDS and per other set held (fields as seen on its records, Edm types guessed). */
  private String metadata() {
    Map<String, Map<String, String>> types = new LinkedHashMap<>();
    Map<String, Map<String, String>> navigation = new LinkedHashMap<>();
    navigation.put("salesOrders", new LinkedHashMap<>(Map.of("salesOrderLines", "salesOrderLines")));
    FIELDS.forEach((set, fields) -> {
      for (String f : fields.split(" ")) {
        types.computeIfAbsent(set, k -> new LinkedHashMap<>()).put(f.replaceAll("[#?]", ""), f.endsWith("#") ? "Edm.Decimal"
            : f.endsWith("?") ? "Edm.Boolean" : f.endsWith("DateTime") ? "Edm.DateTimeOffset" : f.endsWith("Date") ? "Edm.Date" : "Edm.String");
      }
    });
    types.get("salesOrders").remove("salesOrderLines");
    for (Map<String, Map<String, JsonObject>> company : companies.values()) {
      company.forEach((set, records) -> records.values().forEach(r -> r.entrySet().forEach(e -> {
        if (e.getKey().startsWith("@")) {
          return;
        }
        if (e.getValue().isJsonArray()) {
          navigation.computeIfAbsent(set, k -> new LinkedHashMap<>()).put(e.getKey(), e.getKey());
          Map<String, String> lineType = types.computeIfAbsent(e.getKey(), k -> new LinkedHashMap<>());
          e.getValue().getAsJsonArray().forEach(l -> l.getAsJsonObject().entrySet()
              .forEach(le -> lineType.putIfAbsent(le.getKey(), edm(le.getValue()))));
        } else {
          types.computeIfAbsent(set, k -> new LinkedHashMap<>()).putIfAbsent(e.getKey(), edm(e.getValue()));
        }
      })));
    }
    StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><edmx:Edmx Version=\"4.0\" "
        + "xmlns:edmx=\"http://docs.oasis-open.org/odata/ns/edmx\"><edmx:DataServices><Schema Namespace=\"Microsoft.NAV\" "
        + "xmlns=\"http://docs.oasis-open.org/odata/ns/edm\">");
    types.forEach((set, fields) -> {
      x.append("<EntityType Name=\"").append(set).append("\">");
      fields.forEach((f, t) -> x.append("<Property Name=\"").append(f).append("\" Type=\"").append(t).append("\"/>"));
      navigation.getOrDefault(set, Map.of()).forEach((n, t) -> x.append("<NavigationProperty Name=\"").append(n)
          .append("\" Type=\"Collection(Microsoft.NAV.").append(t).append(")\"/>"));
      x.append("</EntityType>");
    });
    x.append("<EntityContainer Name=\"NAV\">");
    types.keySet().forEach(set -> x.append("<EntitySet Name=\"").append(set).append("\" EntityType=\"Microsoft.NAV.")
        .append(set).append("\"/>"));
    return x.append("</EntityContainer></Schema></edmx:DataServices></edmx:Edmx>").toString();
  }

  private static String edm(JsonElement v) {
    if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean()) {
      return "Edm.Boolean";
    }
    if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
      return "Edm.Decimal";
    }
    return v.isJsonPrimitive() && v.getAsString().matches("\\d{4}-\\d\\d-\\d\\dT.*") ? "Edm.DateTimeOffset" : "Edm.String";
  }
}
