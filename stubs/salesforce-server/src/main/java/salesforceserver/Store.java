// Stand-in for a Salesforce org's data: the Account and Contact sObjects with their describe, records kept in
// memory, create/update/upsert/delete and a small SOQL (SELECT fields FROM type [WHERE a = 'x' AND b IN (..)]
// [ORDER BY f [DESC]] [LIMIT n]) and SOSL (FIND {term}) engine.
package salesforceserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Store {

  /** A failure as Salesforce reports it: an HTTP status and an error code with its message. */
  static final class ApiError extends RuntimeException {
    final int status;
    final String code;

    ApiError(int status, String code, String message) {
      super(message);
      this.status = status;
      this.code = code;
    }

    Map<String, Object> asMap() {
      Map<String, Object> m = new LinkedHashMap<>();
      m.put("errorCode", code);
      m.put("message", getMessage());
      return m;
    }
  }

  record Field(String name, String type, boolean required, boolean idLookup, List<String> picklist, String referenceTo) {}

  record SObject(String name, String prefix, List<Field> fields, String childType, String childField, String childRelationship) {}

  final Map<String, SObject> types = new LinkedHashMap<>();
  private Map<String, Map<String, Map<String, Object>>> records = new HashMap<>();
  private int counter;

  Store() {
    add(new SObject("Account", "001", List.of(
        new Field("Id", "id", false, true, null, null),
        new Field("Name", "string", true, false, null, null),
        new Field("Industry", "picklist", false, false, List.of("Agriculture", "Banking", "Technology"), null),
        new Field("NumberOfEmployees", "int", false, false, null, null),
        new Field("AnnualRevenue", "currency", false, false, null, null),
        new Field("Description", "textarea", false, false, null, null),
        new Field("External_Id__c", "string", false, true, null, null)), "Contact", "AccountId", "Contacts"));
    add(new SObject("Contact", "003", List.of(
        new Field("Id", "id", false, true, null, null),
        new Field("LastName", "string", true, false, null, null),
        new Field("FirstName", "string", false, false, null, null),
        new Field("Email", "email", false, true, null, null),
        new Field("AccountId", "reference", false, false, null, "Account")), null, null, null));
  }

  private void add(SObject type) {
    types.put(type.name(), type);
    records.put(type.name(), new LinkedHashMap<>());
  }

  SObject type(String name) {
    SObject type = types.get(name);
    if (type == null) {
      throw new ApiError(404, "NOT_FOUND", "The requested resource does not exist");
    }
    return type;
  }

  private static Field field(SObject type, String name) {
    for (Field f : type.fields()) {
      if (f.name().equalsIgnoreCase(name)) {
        return f;
      }
    }
    throw new ApiError(400, "INVALID_FIELD", "No such column '" + name + "' on entity '" + type.name() + "'");
  }

  // ---- describe

  Map<String, Object> describeGlobal() {
    List<Object> list = new ArrayList<>();
    for (SObject t : types.values()) {
      list.add(Map.of("name", t.name(), "label", t.name(), "keyPrefix", t.prefix(), "createable", true));
    }
    return Map.of("encoding", "UTF-8", "maxBatchSize", 200, "sobjects", list);
  }

  Map<String, Object> describe(String name) {
    SObject t = type(name);
    List<Object> fields = new ArrayList<>();
    for (Field f : t.fields()) {
      Map<String, Object> m = new LinkedHashMap<>();
      m.put("name", f.name());
      m.put("label", f.name());
      m.put("type", f.type());
      m.put("idLookup", f.idLookup());
      m.put("externalId", f.name().endsWith("__c"));
      m.put("custom", f.name().endsWith("__c"));
      m.put("nillable", !f.required() && !"id".equals(f.type()));
      List<Object> values = new ArrayList<>();
      if (f.picklist() != null) {
        f.picklist().forEach(v -> values.add(Map.of("value", v, "label", v, "active", true)));
      }
      m.put("picklistValues", values);
      m.put("referenceTo", f.referenceTo() == null ? List.of() : List.of(f.referenceTo()));
      m.put("relationshipName", f.referenceTo());
      fields.add(m);
    }
    List<Object> children = new ArrayList<>();
    if (t.childType() != null) {
      children.add(Map.of("childSObject", t.childType(), "field", t.childField(), "relationshipName", t.childRelationship()));
    }
    Map<String, Object> d = new LinkedHashMap<>();
    d.put("name", t.name());
    d.put("label", t.name());
    d.put("keyPrefix", t.prefix());
    d.put("fields", fields);
    d.put("childRelationships", children);
    return d;
  }

  // ---- records

  /** A copy of every record, to roll back an all-or-none request. */
  Map<String, Map<String, Map<String, Object>>> snapshot() {
    Map<String, Map<String, Map<String, Object>>> copy = new HashMap<>();
    records.forEach((type, byId) -> {
      Map<String, Map<String, Object>> c = new LinkedHashMap<>();
      byId.forEach((id, r) -> c.put(id, new LinkedHashMap<>(r)));
      copy.put(type, c);
    });
    return copy;
  }

  void restore(Map<String, Map<String, Map<String, Object>>> snapshot) {
    records = snapshot;
  }

  private Map<String, Object> checked(SObject t, Map<String, Object> values) {
    Map<String, Object> clean = new LinkedHashMap<>();
    values.forEach((k, v) -> {
      if (!"attributes".equals(k) && !"Id".equalsIgnoreCase(k)) {
        Field f = field(t, k);
        if (f.picklist() != null && v != null && !f.picklist().contains(v)) {
          throw new ApiError(400, "INVALID_OR_NULL_FOR_RESTRICTED_PICKLIST", f.name() + ": bad value for restricted picklist field: " + v);
        }
        if (f.referenceTo() != null && v != null && !records.get(f.referenceTo()).containsKey(v)) {
          throw new ApiError(400, "INVALID_CROSS_REFERENCE_KEY", f.name() + ": id value of incorrect type: " + v);
        }
        clean.put(f.name(), v);
      }
    });
    return clean;
  }

  public String create(String typeName, Map<String, Object> values) {
    SObject t = type(typeName);
    Map<String, Object> clean = checked(t, values);
    for (Field f : t.fields()) {
      if (f.required() && clean.get(f.name()) == null) {
        throw new ApiError(400, "REQUIRED_FIELD_MISSING", "Required fields are missing: [" + f.name() + "]");
      }
    }
    // Ids here are the key prefix, a running decimal count padded to twelve digits and a fixed AAA
    // suffix, so the first Account is 001000000000001AAA. Real Salesforce ids are base-62 and not
    // sequential.
    String id = String.format("%s%012dAAA", t.prefix(), ++counter);
    clean.put("Id", id);
    records.get(t.name()).put(id, clean);
    return id;
  }

  public Map<String, Object> record(String typeName, String id) {
    Map<String, Object> r = records.get(type(typeName).name()).get(id);
    if (r == null) {
      throw new ApiError(404, "NOT_FOUND", "The requested resource does not exist");
    }
    return r;
  }

  void update(String typeName, String id, Map<String, Object> values) {
    Map<String, Object> r = record(typeName, id);
    Map<String, Object> clean = checked(type(typeName), values);
    for (Field f : type(typeName).fields()) {
      if (f.required() && clean.containsKey(f.name()) && clean.get(f.name()) == null) {
        throw new ApiError(400, "REQUIRED_FIELD_MISSING", "Required fields are missing: [" + f.name() + "]");
      }
    }
    r.putAll(clean);
  }

  void delete(String typeName, String id) {
    record(typeName, id);
    records.get(typeName).remove(id);
  }

  /** The type owning an id, by its key prefix. */
  String typeOfId(String id) {
    for (SObject t : types.values()) {
      if (id != null && id.startsWith(t.prefix()) && records.get(t.name()).containsKey(id)) {
        return t.name();
      }
    }
    throw new ApiError(404, "ENTITY_IS_DELETED", "entity is deleted or does not exist: " + id);
  }

  /** Upsert by an idLookup field: gives the id and whether it was created. */
  Map.Entry<String, Boolean> upsert(String typeName, String externalField, Map<String, Object> values) {
    SObject t = type(typeName);
    Field f = field(t, externalField);
    if (!f.idLookup()) {
      throw new ApiError(400, "INVALID_FIELD", "Field " + f.name() + " is not an external id field");
    }
    Object key = values.get(f.name());
    if (key == null) {
      throw new ApiError(400, "MISSING_ARGUMENT", f.name() + " not specified");
    }
    for (Map<String, Object> r : records.get(t.name()).values()) {
      // The first record whose key matches is updated. Real Salesforce answers 300 when more than
      // one record matches the external id.
      if (key.equals(r.get(f.name()))) {
        update(t.name(), (String) r.get("Id"), values);
        return Map.entry((String) r.get("Id"), false);
      }
    }
    return Map.entry(create(t.name(), values), true);
  }

  Map<String, Object> view(String typeName, Map<String, Object> r, List<String> fields) {
    SObject t = type(typeName);
    Map<String, Object> out = new LinkedHashMap<>();
    // The url always names API version v61.0, whatever version the request used. Real Salesforce
    // gives the version the caller asked for.
    out.put("attributes", Map.of("type", t.name(), "url", "/services/data/v61.0/sobjects/" + t.name() + "/" + r.get("Id")));
    for (String name : fields) {
      // Only plain fields of this type resolve, so a relationship path such as Account.Name fails
      // with INVALID_FIELD in this stub. Real SOQL accepts such paths.
      Field f = field(t, name.trim());
      out.put(f.name(), r.get(f.name()));
    }
    return out;
  }

  // ---- SOQL

  private static final Pattern SELECT = Pattern.compile(
      "(?is)\\s*SELECT\\s+(.+?)\\s+FROM\\s+(\\w+)(?:\\s+WHERE\\s+(.+?))?(?:\\s+ORDER\\s+BY\\s+(\\w+)(?:\\s+(ASC|DESC))?)?"
          + "(?:\\s+LIMIT\\s+(\\d+))?\\s*");
  private static final Pattern TOKEN = Pattern.compile(
      "\\s*(?:'((?:[^'\\\\]|\\\\.)*)'|(!=|<=|>=|=|<|>|\\(|\\)|,)|([\\w.%-]+))");

  public List<Map<String, Object>> query(String soql) {
    Matcher m = SELECT.matcher(soql);
    if (!m.matches()) {
      throw new ApiError(400, "MALFORMED_QUERY", "unexpected token in: " + soql);
    }
    SObject t = types.get(m.group(2));
    if (t == null) {
      throw new ApiError(400, "INVALID_TYPE", "sObject type '" + m.group(2) + "' is not supported.");
    }
    List<String> fields = List.of(m.group(1).split("\\s*,\\s*"));
    List<Object[]> conditions = m.group(3) == null ? List.of() : conditions(t, m.group(3));
    List<Map<String, Object>> rows = new ArrayList<>();
    for (Map<String, Object> r : records.get(t.name()).values()) {
      if (conditions.stream().allMatch(c -> test(r, c))) {
        rows.add(r);
      }
    }
    if (m.group(4) != null) {
      String by = field(t, m.group(4)).name();
      // Sorting compares text forms, so 10 sorts before 9 and an empty value sorts as the word
      // null. Real SOQL sorts numbers numerically and puts nulls first in ascending order by
      // default.
      Comparator<Map<String, Object>> cmp = Comparator.comparing(r -> String.valueOf(r.get(by)));
      rows.sort("DESC".equalsIgnoreCase(m.group(5)) ? cmp.reversed() : cmp);
    }
    if (m.group(6) != null && rows.size() > Integer.parseInt(m.group(6))) {
      rows = rows.subList(0, Integer.parseInt(m.group(6)));
    }
    List<Map<String, Object>> out = new ArrayList<>();
    for (Map<String, Object> r : rows) {
      out.add(view(t.name(), r, fields));
    }
    return out;
  }

  /** Conditions joined by AND: {field, operator, value or list of values}. */
  private List<Object[]> conditions(SObject t, String where) {
    List<Object> tokens = new ArrayList<>();
    Matcher m = TOKEN.matcher(where);
    int at = 0;
    while (at < where.length() && m.find(at) && m.start() == at) {
      tokens.add(m.group(1) != null ? new StringBuilder(m.group(1).replaceAll("\\\\(.)", "$1")) : m.group(2) != null ? m.group(2) : m.group(3));
      at = m.end();
    }
    if (!where.substring(at).isBlank()) {
      throw new ApiError(400, "MALFORMED_QUERY", "unexpected token: " + where.substring(at).trim());
    }
    List<Object[]> out = new ArrayList<>();
    int i = 0;
    while (i < tokens.size()) {
      if (i + 2 >= tokens.size()) {
        throw new ApiError(400, "MALFORMED_QUERY", "incomplete condition in: " + where);
      }
      String name = field(t, tokens.get(i).toString()).name();
      String op = tokens.get(i + 1).toString().toUpperCase(Locale.ROOT);
      Object value;
      i += 2;
      if ("IN".equals(op)) {
        List<Object> values = new ArrayList<>();
        if (!"(".equals(tokens.get(i++))) {
          throw new ApiError(400, "MALFORMED_QUERY", "expecting '(' after IN");
        }
        while (!")".equals(tokens.get(i))) {
          if (!",".equals(tokens.get(i))) {
            values.add(literal(tokens.get(i)));
          }
          i++;
        }
        i++;
        value = values;
      } else {
        value = literal(tokens.get(i++));
      }
      out.add(new Object[] {name, op, value});
      if (i < tokens.size()) {
        // Only AND joins conditions in this stub; real SOQL also accepts OR, NOT and parentheses.
        if (!"AND".equalsIgnoreCase(tokens.get(i).toString())) {
          throw new ApiError(400, "MALFORMED_QUERY", "only AND is supported, found: " + tokens.get(i));
        }
        i++;
      }
    }
    return out;
  }

  private static Object literal(Object token) {
    if (token instanceof StringBuilder) {
      return token.toString();
    }
    String s = token.toString();
    if ("null".equalsIgnoreCase(s)) {
      return null;
    }
    if ("true".equalsIgnoreCase(s) || "false".equalsIgnoreCase(s)) {
      return Boolean.valueOf(s);
    }
    try {
      return Double.valueOf(s);
    } catch (NumberFormatException e) {
      throw new ApiError(400, "MALFORMED_QUERY", "unexpected token: " + s);
    }
  }

  private static boolean test(Map<String, Object> r, Object[] c) {
    Object actual = r.get((String) c[0]);
    Object expected = c[2];
    switch ((String) c[1]) {
      case "=":
        return same(actual, expected);
      case "!=":
        return !same(actual, expected);
      case "IN":
        return ((List<?>) expected).stream().anyMatch(e -> same(actual, e));
      case "LIKE":
        String regex = Pattern.quote(String.valueOf(expected)).replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q");
        return actual != null && Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(actual.toString()).matches();
      case "<":
      case ">":
        if (!(actual instanceof Number) || !(expected instanceof Number)) {
          return false;
        }
        double d = ((Number) actual).doubleValue() - ((Number) expected).doubleValue();
        return "<".equals(c[1]) ? d < 0 : d > 0;
      default:
        // The tokenizer accepts <= and >=, yet both end here as unexpected operators, while real
        // SOQL supports them.
        throw new ApiError(400, "MALFORMED_QUERY", "unexpected operator: " + c[1]);
    }
  }

  private static boolean same(Object actual, Object expected) {
    if (actual instanceof Number && expected instanceof Number) {
      return ((Number) actual).doubleValue() == ((Number) expected).doubleValue();
    }
    return actual instanceof String && expected instanceof String
        ? ((String) actual).equalsIgnoreCase((String) expected) : Objects.equals(actual, expected);
  }

  // ---- SOSL

  List<Map<String, Object>> search(String sosl) {
    Matcher m = Pattern.compile("(?is)\\s*FIND\\s+\\{([^}]*)\\}.*").matcher(sosl);
    if (!m.matches() || m.group(1).isBlank()) {
      throw new ApiError(400, "MALFORMED_SEARCH", "No search term found. The search term must be enclosed in braces.");
    }
    // Text after the closing brace, such as IN or RETURNING clauses, is ignored, and the term is
    // matched as a lowercase substring of every string value, Id included. Real SOSL matches words
    // in indexed fields and honours those clauses.
    String term = m.group(1).toLowerCase(Locale.ROOT).replace("*", "");
    List<Map<String, Object>> out = new ArrayList<>();
    records.forEach((type, byId) -> byId.values().forEach(r -> {
      if (r.values().stream().anyMatch(v -> v instanceof String && ((String) v).toLowerCase(Locale.ROOT).contains(term))) {
        out.add(view(type, r, List.of("Id")));
      }
    }));
    return out;
  }
}
