// Stand-in for the Mule runtime's JSON handling of command-line values and printed results: a small
// JSON reader and writer (objects become LinkedHashMap, arrays ArrayList).
package mulehost;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/** Reads and writes JSON text. */
public final class Json {

  private final String s;
  private int i;

  private Json(String s) {
    this.s = s;
  }

  /** Parses JSON text into maps, lists, strings, numbers, booleans and null. */
  public static Object parse(String text) {
    Json p = new Json(text);
    p.ws();
    Object v = p.value();
    p.ws();
    if (p.i != p.s.length()) {
      throw p.error("trailing text");
    }
    return v;
  }

  /** True when the text looks like a JSON object or array. */
  public static boolean looksLikeJson(String text) {
    String t = text.trim();
    return (t.startsWith("{") && t.endsWith("}")) || (t.startsWith("[") && t.endsWith("]"));
  }

  private IllegalArgumentException error(String what) {
    return new IllegalArgumentException("bad JSON at " + i + ": " + what);
  }

  private void ws() {
    while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
      i++;
    }
  }

  private Object value() {
    if (i >= s.length()) {
      throw error("end of text");
    }
    char c = s.charAt(i);
    switch (c) {
      case '{':
        return object();
      case '[':
        return array();
      case '"':
        return string();
      case 't':
        return word("true", Boolean.TRUE);
      case 'f':
        return word("false", Boolean.FALSE);
      case 'n':
        return word("null", null);
      default:
        return number();
    }
  }

  private Object word(String w, Object v) {
    if (!s.startsWith(w, i)) {
      throw error("expected " + w);
    }
    i += w.length();
    return v;
  }

  private Map<String, Object> object() {
    Map<String, Object> m = new LinkedHashMap<>();
    i++;
    ws();
    if (i < s.length() && s.charAt(i) == '}') {
      i++;
      return m;
    }
    while (true) {
      ws();
      String k = string();
      ws();
      expect(':');
      ws();
      m.put(k, value());
      ws();
      if (i < s.length() && s.charAt(i) == ',') {
        i++;
        continue;
      }
      expect('}');
      return m;
    }
  }

  private List<Object> array() {
    List<Object> l = new ArrayList<>();
    i++;
    ws();
    if (i < s.length() && s.charAt(i) == ']') {
      i++;
      return l;
    }
    while (true) {
      ws();
      l.add(value());
      ws();
      if (i < s.length() && s.charAt(i) == ',') {
        i++;
        continue;
      }
      expect(']');
      return l;
    }
  }

  private void expect(char c) {
    if (i >= s.length() || s.charAt(i) != c) {
      throw error("expected '" + c + "'");
    }
    i++;
  }

  private String string() {
    expect('"');
    StringBuilder b = new StringBuilder();
    while (i < s.length()) {
      char c = s.charAt(i++);
      if (c == '"') {
        return b.toString();
      }
      if (c == '\\') {
        char e = s.charAt(i++);
        switch (e) {
          case 'n': b.append('\n'); break;
          case 't': b.append('\t'); break;
          case 'r': b.append('\r'); break;
          case 'b': b.append('\b'); break;
          case 'f': b.append('\f'); break;
          case 'u':
            b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
            i += 4;
            break;
          // Any other escaped character is kept as itself, whereas standard JSON accepts only its
          // fixed set of escapes and rejects the rest.
          default: b.append(e);
        }
      } else {
        b.append(c);
      }
    }
    throw error("unterminated string");
  }

  private Object number() {
    int start = i;
    // The scan takes any run of signs, digits, points and exponent letters and leaves the checking
    // to BigDecimal and Long.parseLong. Both accept a leading plus sign, as in "+1", which
    // standard JSON rejects.
    while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
      i++;
    }
    String n = s.substring(start, i);
    if (n.isEmpty()) {
      throw error("unexpected '" + s.charAt(i) + "'");
    }
    if (n.contains(".") || n.contains("e") || n.contains("E")) {
      return new BigDecimal(n);
    }
    long l = Long.parseLong(n);
    if (l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE) {
      return (int) l;
    }
    return l;
  }

  /** Writes a value as JSON text: maps, collections, arrays, scalars, and other objects by their fields. */
  public static String write(Object v) {
    StringBuilder b = new StringBuilder();
    write(b, v, new IdentityHashMap<>(), 0);
    return b.toString();
  }

  private static void write(StringBuilder b, Object v, IdentityHashMap<Object, Boolean> seen, int depth) {
    if (v instanceof Optional) {
      v = ((Optional<?>) v).orElse(null);
    }
    if (v == null) {
      b.append("null");
    } else if (v instanceof CharSequence || v instanceof Character || v instanceof Enum) {
      quote(b, v.toString());
    } else if (v instanceof Number || v instanceof Boolean) {
      b.append(v);
    } else if (depth > 20 || seen.containsKey(v)) {
      quote(b, String.valueOf(v));
    } else if (v instanceof Map) {
      seen.put(v, true);
      b.append('{');
      boolean first = true;
      for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
        if (!first) {
          b.append(", ");
        }
        first = false;
        quote(b, String.valueOf(e.getKey()));
        b.append(": ");
        write(b, e.getValue(), seen, depth + 1);
      }
      b.append('}');
      seen.remove(v);
    } else if (v instanceof Collection || v.getClass().isArray()) {
      seen.put(v, true);
      b.append('[');
      Iterable<?> it = v instanceof Collection ? (Collection<?>) v : arrayList(v);
      boolean first = true;
      for (Object o : it) {
        if (!first) {
          b.append(", ");
        }
        first = false;
        write(b, o, seen, depth + 1);
      }
      b.append(']');
      seen.remove(v);
    } else if (hasOwnToString(v.getClass()) || v.getClass().getName().startsWith("java.")) {
      quote(b, v.toString());
    } else {
      seen.put(v, true);
      b.append('{');
      boolean first = true;
      for (Class<?> c = v.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
        for (Field f : c.getDeclaredFields()) {
          if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) {
            continue;
          }
          Object fv;
          try {
            f.setAccessible(true);
            fv = f.get(v);
          } catch (RuntimeException | IllegalAccessException e) {
            continue;
          }
          if (!first) {
            b.append(", ");
          }
          first = false;
          quote(b, f.getName());
          b.append(": ");
          write(b, fv, seen, depth + 1);
        }
      }
      b.append('}');
      seen.remove(v);
    }
  }

  private static List<Object> arrayList(Object array) {
    List<Object> l = new ArrayList<>();
    int n = Array.getLength(array);
    for (int k = 0; k < n; k++) {
      l.add(Array.get(array, k));
    }
    return l;
  }

  static boolean hasOwnToString(Class<?> c) {
    try {
      return c.getMethod("toString").getDeclaringClass() != Object.class;
    } catch (NoSuchMethodException e) {
      return false;
    }
  }

  private static void quote(StringBuilder b, String s) {
    b.append('"');
    for (int k = 0; k < s.length(); k++) {
      char c = s.charAt(k);
      switch (c) {
        case '"': b.append("\\\""); break;
        case '\\': b.append("\\\\"); break;
        case '\n': b.append("\\n"); break;
        case '\r': b.append("\\r"); break;
        case '\t': b.append("\\t"); break;
        default:
          if (c < 0x20) {
            b.append(String.format("\\u%04x", (int) c));
          } else {
            b.append(c);
          }
      }
    }
    b.append('"');
  }
}
