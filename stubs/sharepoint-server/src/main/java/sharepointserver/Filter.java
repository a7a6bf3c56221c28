// Stand-in for SharePoint's OData $filter evaluation (part of the SharePoint stand-in server for 045_sharepoint):
// eq, ne, gt, ge, lt, le, and, or, not, parentheses, substringof, startswith, datetime'...' literals.
package sharepointserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Filter {

  private static final Pattern TOKEN = Pattern.compile(
      "\\s*(datetime'[^']*'|'(?:[^']|'')*'|\\(|\\)|,|-?\\d+(?:\\.\\d+)?|[A-Za-z_][\\w/]*)");

  private final List<String> tokens = new ArrayList<>();
  private final Map<String, Object> entity;
  private int pos;

  private Filter(String filter, Map<String, Object> entity) {
    Matcher m = TOKEN.matcher(filter);
    int at = 0;
    while (at < filter.length() && m.find(at) && m.start() == at) {
      tokens.add(m.group(1));
      at = m.end();
    }
    if (!filter.substring(at).trim().isEmpty()) {
      throw new IllegalArgumentException("Cannot read the filter at: " + filter.substring(at));
    }
    this.entity = entity;
  }

  static boolean matches(String filter, Map<String, Object> entity) {
    Filter f = new Filter(filter, entity);
    Object v = f.or();
    if (f.pos != f.tokens.size()) {
      throw new IllegalArgumentException("Unexpected '" + f.tokens.get(f.pos) + "' in the filter");
    }
    return Boolean.TRUE.equals(v);
  }

  @SuppressWarnings("unchecked")
  static Object value(Map<String, Object> e, String path) {
    Object v = e;
    for (String part : path.split("/")) {
      v = v instanceof Map ? ((Map<String, Object>) v).get(part) : null;
    }
    return v;
  }

  private String peek() {
    return pos < tokens.size() ? tokens.get(pos) : "";
  }

  private String next() {
    if (pos >= tokens.size()) {
      throw new IllegalArgumentException("The filter ends too early");
    }
    return tokens.get(pos++);
  }

  private Object or() {
    Object l = and();
    while (peek().equalsIgnoreCase("or")) {
      next();
      Object r = and();
      l = Boolean.TRUE.equals(l) || Boolean.TRUE.equals(r);
    }
    return l;
  }

  private Object and() {
    Object l = comparison();
    while (peek().equalsIgnoreCase("and")) {
      next();
      Object r = comparison();
      l = Boolean.TRUE.equals(l) && Boolean.TRUE.equals(r);
    }
    return l;
  }

  private Object comparison() {
    Object l = unary();
    String op = peek().toLowerCase();
    if (op.matches("eq|ne|gt|ge|lt|le")) {
      next();
      Object r = unary();
      int c = compare(l, r);
      switch (op) {
        case "eq": return c == 0;
        case "ne": return c != 0;
        case "gt": return c > 0;
        case "ge": return c >= 0;
        case "lt": return c < 0;
        default: return c <= 0;
      }
    }
    return l;
  }

  private Object unary() {
    String t = next();
    if (t.equals("(")) {
      Object v = or();
      expect(")");
      return v;
    }
    if (t.equalsIgnoreCase("not")) {
      return !Boolean.TRUE.equals(unary());
    }
    if ((t.equalsIgnoreCase("substringof") || t.equalsIgnoreCase("startswith")) && peek().equals("(")) {
      next();
      Object a = or();
      expect(",");
      Object b = or();
      expect(")");
      if (a == null || b == null) {
        return false;
      }
      return t.equalsIgnoreCase("substringof") ? b.toString().contains(a.toString()) : a.toString().startsWith(b.toString());
    }
    if (t.startsWith("datetime'")) {
      return new Date(t.substring(9, t.length() - 1));
    }
    if (t.startsWith("'")) {
      return t.substring(1, t.length() - 1).replace("''", "'");
    }
    if (t.matches("-?\\d+(\\.\\d+)?")) {
      return Double.valueOf(t);
    }
    if (t.equals("true") || t.equals("false")) {
      return Boolean.valueOf(t);
    }
    if (t.equals("null")) {
      return null;
    }
    return value(entity, t);
  }

  private void expect(String t) {
    if (!next().equals(t)) {
      throw new IllegalArgumentException("Expected '" + t + "' in the filter");
    }
  }

  /** A datetime literal: compared to ISO strings to the second. */
  private static final class Date {
    final String iso;

    Date(String iso) {
      this.iso = iso;
    }
  }

  /**
   * A datetime is compared as text cut to its first 19 characters, so a time-zone offset or
   * fraction of a second is ignored. SharePoint instead compares the actual instants.
   */
  private static String second(String iso) {
    String s = iso.replace(' ', 'T');
    return s.length() >= 19 ? s.substring(0, 19) : s;
  }

  private static int compare(Object l, Object r) {
    if (l instanceof Date || r instanceof Date) {
      String a = l instanceof Date ? ((Date) l).iso : String.valueOf(l);
      String b = r instanceof Date ? ((Date) r).iso : String.valueOf(r);
      return l == null || r == null ? (l == r ? 0 : 1) : second(a).compareTo(second(b));
    }
    if (l == null || r == null) {
      // A null against a value gives 1, so gt, ge and ne are true when a field is missing. In
      // OData, any comparison with null other than eq and ne is false.
      return l == r ? 0 : 1;
    }
    if (l instanceof Number || r instanceof Number) {
      try {
        return Double.compare(Double.parseDouble(l.toString()), Double.parseDouble(r.toString()));
      } catch (NumberFormatException e) {
        return l.toString().compareTo(r.toString());
      }
    }
    return l.toString().compareTo(r.toString());
  }
}
