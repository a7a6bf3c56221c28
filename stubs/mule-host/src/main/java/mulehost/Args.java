// Stand-in for the Mule runtime's parameter sources (the XML attributes of a flow): the key=value
// pairs given on the command line or by a test, looked up by parameter name or alias.
package mulehost;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Named raw values with a record of which were used. */
public final class Args {

  private final Map<String, Object> values = new LinkedHashMap<>();
  private final Set<String> used = new LinkedHashSet<>();
  private final Args fallback;

  public Args(Map<String, ?> values) {
    this(values, null);
  }

  public Args(Map<String, ?> values, Args fallback) {
    if (values != null) {
      this.values.putAll(values);
    }
    this.fallback = fallback;
  }

  private static String norm(String k) {
    return k.replace("-", "").replace("_", "").toLowerCase();
  }

  /** The key under which one of the names is given (exact first, then ignoring case, '-' and '_'), or null. */
  private String keyOf(String prefix, String... names) {
    for (String n : names) {
      if (n != null && values.containsKey(prefix + n)) {
        return prefix + n;
      }
    }
    for (String n : names) {
      if (n == null) {
        continue;
      }
      String want = norm(prefix + n);
      for (String k : values.keySet()) {
        if (norm(k).equals(want)) {
          return k;
        }
      }
    }
    return null;
  }

  public boolean has(String prefix, String... names) {
    return keyOf(prefix, names) != null || (fallback != null && fallback.has(prefix, names));
  }

  /** The raw value given for one of the names, marking it used; null when none. */
  public Object get(String prefix, String... names) {
    String k = keyOf(prefix, names);
    if (k != null) {
      used.add(k);
      return values.get(k);
    }
    return fallback == null ? null : fallback.get(prefix, names);
  }

  /** True when some key starts with {@code prefix + name + "."}: a nested object given field by field. */
  public boolean hasNested(String prefix, String... names) {
    return ownNested(prefix, names) != null || fallback != null && fallback.hasNested(prefix, names);
  }

  /** The first of the names some key of these values (not the fallback's) nests under, or null. */
  private String ownNested(String prefix, String... names) {
    for (String n : names) {
      if (n == null) {
        continue;
      }
      String p = norm(prefix + n + ".");
      for (String k : values.keySet()) {
        if (norm(k).startsWith(p)) {
          return n;
        }
      }
    }
    return null;
  }

  /** The actual prefix (as written in the keys) for a nested name, for building a nested object. */
  public String nestedPrefix(String prefix, String... names) {
    String own = ownNested(prefix, names);
    if (own != null) {
      return prefix + own + ".";
    }
    if (fallback != null && fallback.hasNested(prefix, names)) {
      return fallback.nestedPrefix(prefix, names);
    }
    if (fallback != null && fallback.hasNested(prefix, names)) {
      return fallback.nestedPrefix(prefix, names);
    }
    return prefix + names[0] + ".";
  }

  public Map<String, Object> raw() {
    return values;
  }

  /** Keys nobody used. */
  public List<String> unused() {
    List<String> out = new ArrayList<>();
    for (String k : values.keySet()) {
      if (!used.contains(k)) {
        out.add(k);
      }
    }
    return out;
  }
}
