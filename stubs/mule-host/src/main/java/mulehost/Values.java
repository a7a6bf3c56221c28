// Stand-in for the Mule runtime's parameter value resolution: turns a command-line text (or a value
// handed in by a test) into the Java type of a parameter field or argument.
package mulehost;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/** Converts raw values to parameter types. */
public final class Values {

  private Values() {
  }

  /** The running extension, whose {@code @SubTypeMapping}s name the subtypes of abstract parameter types. */
  static volatile Class<?> extension;

  /**
   * The subtype of {@code base} mapped by the extension whose simple name is {@code name} (case and '-' aside; a null
   * name takes the first); null when the extension maps no subtypes of {@code base}.
   */
  static Class<?> subType(Class<?> base, String name) {
    List<String> names = new ArrayList<>();
    for (org.mule.runtime.extension.api.annotation.SubTypeMapping m : extension == null
        ? new org.mule.runtime.extension.api.annotation.SubTypeMapping[0]
        : extension.getAnnotationsByType(org.mule.runtime.extension.api.annotation.SubTypeMapping.class)) {
      for (Class<?> sub : m.baseType() == base ? m.subTypes() : new Class<?>[0]) {
        if (name == null || sub.getSimpleName().equalsIgnoreCase(name.replace("-", ""))) {
          return sub;
        }
        names.add(sub.getSimpleName());
      }
    }
    if (!names.isEmpty()) {
      throw new IllegalArgumentException("'" + name + "' is no " + base.getSimpleName() + "; give one of " + names);
    }
    return null;
  }

  public static Class<?> rawClass(Type t) {
    if (t instanceof Class) {
      return (Class<?>) t;
    }
    if (t instanceof ParameterizedType) {
      return (Class<?>) ((ParameterizedType) t).getRawType();
    }
    if (t instanceof WildcardType) {
      Type[] up = ((WildcardType) t).getUpperBounds();
      return up.length > 0 ? rawClass(up[0]) : Object.class;
    }
    if (t instanceof TypeVariable) {
      Type[] b = ((TypeVariable<?>) t).getBounds();
      return b.length > 0 ? rawClass(b[0]) : Object.class;
    }
    if (t instanceof java.lang.reflect.GenericArrayType) {
      return Array.newInstance(rawClass(((java.lang.reflect.GenericArrayType) t).getGenericComponentType()), 0).getClass();
    }
    return Object.class;
  }

  public static Type typeArg(Type t, int index) {
    if (t instanceof ParameterizedType) {
      Type[] a = ((ParameterizedType) t).getActualTypeArguments();
      if (index < a.length) {
        return a[index];
      }
    }
    return Object.class;
  }

  /** Text of a raw value: byte[] as UTF-8, streams read whole. */
  public static String text(Object raw) {
    if (raw == null) {
      return null;
    }
    if (raw instanceof byte[]) {
      return new String((byte[]) raw, StandardCharsets.UTF_8);
    }
    if (raw instanceof InputStream) {
      try {
        return new String(((InputStream) raw).readAllBytes(), StandardCharsets.UTF_8);
      } catch (java.io.IOException e) {
        throw new IllegalArgumentException("cannot read stream", e);
      }
    }
    if (raw instanceof Map || raw instanceof Collection) {
      return Json.write(raw);
    }
    return raw.toString();
  }

  public static byte[] bytes(Object raw) {
    if (raw instanceof byte[]) {
      return (byte[]) raw;
    }
    if (raw instanceof InputStream) {
      try {
        return ((InputStream) raw).readAllBytes();
      } catch (java.io.IOException e) {
        throw new IllegalArgumentException("cannot read stream", e);
      }
    }
    return text(raw).getBytes(StandardCharsets.UTF_8);
  }

  /** Zero value of a primitive type, null otherwise. */
  public static Object absent(Class<?> c) {
    if (!c.isPrimitive()) {
      return null;
    }
    if (c == boolean.class) {
      return false;
    }
    if (c == char.class) {
      return '\0';
    }
    return convert("0", c, null);
  }

  /**
   * Converts {@code raw} to {@code target}. Texts of the form {@code #[...]} are evaluated first with the
   * given expression bindings (may be null).
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static Object convert(Object raw, Type target, Map<String, ?> bindings) {
    Class<?> c = rawClass(target);
    if (raw == null) {
      return absent(c);
    }
    if (raw instanceof String && Expressions.isExpression((String) raw) && bindings != null) {
      raw = Expressions.evaluate((String) raw, bindings);
      if (raw == null) {
        return absent(c);
      }
    }
    Class<?> boxed = box(c);
    if (boxed.isInstance(raw) && !(target instanceof ParameterizedType && (Collection.class.isAssignableFrom(c) || Map.class.isAssignableFrom(c)))) {
      return raw;
    }
    if (c.getName().endsWith(".TypedValue")) {
      Object inner = raw.getClass().getName().endsWith(".TypedValue") ? Expressions.unwrap(raw) : raw;
      return Host.typedValue(convert(inner, typeArg(target, 0), bindings));
    }
    raw = Expressions.unwrap(raw);
    if (raw == null) {
      return absent(c);
    }
    if (boxed.isInstance(raw) && !(raw instanceof Collection) && !(raw instanceof Map)) {
      return raw;
    }
    if (c == String.class || c == CharSequence.class) {
      return text(raw);
    }
    if (c == Object.class || c == java.io.Serializable.class) {
      return raw instanceof byte[] ? text(raw) : raw;
    }
    if (c == InputStream.class) {
      return new ByteArrayInputStream(bytes(raw));
    }
    if (c == byte[].class) {
      return bytes(raw);
    }
    if (c == Reader.class) {
      return new StringReader(text(raw));
    }
    if (c == Optional.class) {
      return Optional.ofNullable(convert(raw, typeArg(target, 0), bindings));
    }
    if (Collection.class.isAssignableFrom(c) || c == Iterable.class) {
      return collection(raw, c, typeArg(target, 0), bindings);
    }
    if (c.isArray()) {
      List<Object> l = (List<Object>) collection(raw, List.class, c.getComponentType(), bindings);
      Object arr = Array.newInstance(c.getComponentType(), l.size());
      for (int i = 0; i < l.size(); i++) {
        Array.set(arr, i, l.get(i));
      }
      return arr;
    }
    if (Map.class.isAssignableFrom(c)) {
      return map(raw, c, typeArg(target, 0), typeArg(target, 1), bindings);
    }
    if (raw instanceof Map && ((Map<?, ?>) raw).size() == 1 && (c.isInterface() || Modifier.isAbstract(c.getModifiers()))) {
      Map.Entry<?, ?> e = ((Map<?, ?>) raw).entrySet().iterator().next();
      Class<?> sub = subType(c, String.valueOf(e.getKey()));
      if (sub != null) {
        return convert(e.getValue(), sub, bindings);
      }
    }
    if (raw instanceof Map && !c.isInterface() && !c.isEnum()) {
      return Binder.pojoFromMap(c, (Map<String, Object>) raw, bindings);
    }
    String s = text(raw).trim();
    if (c.isEnum()) {
      return enumValue((Class<? extends Enum>) c, s);
    }
    try {
      if (boxed == Integer.class) {
        return Integer.valueOf(s);
      }
      if (boxed == Long.class) {
        return Long.valueOf(s);
      }
      if (boxed == Double.class) {
        return Double.valueOf(s);
      }
      if (boxed == Float.class) {
        return Float.valueOf(s);
      }
      if (boxed == Short.class) {
        return Short.valueOf(s);
      }
      if (boxed == Byte.class) {
        return Byte.valueOf(s);
      }
    } catch (NumberFormatException e) {
      throw new IllegalArgumentException("'" + s + "' is not a number (" + c.getSimpleName() + ")");
    }
    if (boxed == Boolean.class) {
      if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("false")) {
        return Boolean.valueOf(s);
      }
      throw new IllegalArgumentException("'" + s + "' is not true or false");
    }
    if (boxed == Character.class) {
      if (s.length() != 1) {
        throw new IllegalArgumentException("'" + s + "' is not one character");
      }
      return s.charAt(0);
    }
    if (c == BigDecimal.class || c == Number.class) {
      return new BigDecimal(s);
    }
    if (c == BigInteger.class) {
      return new BigInteger(s);
    }
    if (c == Charset.class) {
      return Charset.forName(s);
    }
    if (c == URI.class) {
      return URI.create(s);
    }
    if (c == URL.class) {
      try {
        return new URL(s);
      } catch (java.net.MalformedURLException e) {
        throw new IllegalArgumentException("bad URL '" + s + "'", e);
      }
    }
    if (c == File.class) {
      return new File(s);
    }
    if (c == Path.class) {
      return Paths.get(s);
    }
    if (c == LocalDate.class) {
      return LocalDate.parse(s);
    }
    if (c == LocalDateTime.class) {
      return LocalDateTime.parse(s);
    }
    if (c == LocalTime.class) {
      return LocalTime.parse(s);
    }
    if (c == ZonedDateTime.class) {
      return ZonedDateTime.parse(s);
    }
    if (c == OffsetDateTime.class) {
      return OffsetDateTime.parse(s);
    }
    if (c == Instant.class) {
      return Instant.parse(s);
    }
    if (c == Duration.class) {
      return Duration.parse(s);
    }
    if (c == Date.class) {
      return Date.from(instant(s));
    }
    if (c == Calendar.class || c == GregorianCalendar.class) {
      return GregorianCalendar.from(ZonedDateTime.ofInstant(instant(s), java.time.ZoneOffset.UTC));
    }
    if (Json.looksLikeJson(s) && (!c.isInterface() || subType(c, null) != null)) {
      return convert(Json.parse(s), target, bindings);
    }
    // Last: a static valueOf/of/fromString(String) or a String constructor.
    for (String name : new String[] {"valueOf", "of", "fromString", "fromValue", "parse"}) {
      try {
        Method m = c.getMethod(name, String.class);
        if (Modifier.isStatic(m.getModifiers()) && c.isAssignableFrom(m.getReturnType())) {
          return m.invoke(null, s);
        }
      } catch (NoSuchMethodException e) {
        // next
      } catch (ReflectiveOperationException e) {
        throw new IllegalArgumentException("cannot make a " + c.getSimpleName() + " of '" + s + "'", e.getCause() == null ? e : e.getCause());
      }
    }
    try {
      Constructor<?> k = c.getConstructor(String.class);
      return k.newInstance(s);
    } catch (NoSuchMethodException e) {
      // fall through
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("cannot make a " + c.getSimpleName() + " of '" + s + "'", e.getCause() == null ? e : e.getCause());
    }
    throw new IllegalArgumentException("cannot turn '" + s + "' into a " + c.getName()
        + " (give it as JSON, or as name.field=value keys)");
  }

  private static Instant instant(String s) {
    try {
      return Instant.parse(s);
    } catch (RuntimeException e) {
      try {
        return OffsetDateTime.parse(s).toInstant();
      } catch (RuntimeException e2) {
        try {
          return LocalDateTime.parse(s).toInstant(java.time.ZoneOffset.UTC);
        } catch (RuntimeException e3) {
          return LocalDate.parse(s).atStartOfDay().toInstant(java.time.ZoneOffset.UTC);
        }
      }
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  static Object enumValue(Class<? extends Enum> c, String s) {
    for (Object o : c.getEnumConstants()) {
      if (((Enum) o).name().equals(s)) {
        return o;
      }
    }
    for (Object o : c.getEnumConstants()) {
      if (((Enum) o).name().equalsIgnoreCase(s) || o.toString().equalsIgnoreCase(s)
          || ((Enum) o).name().replace("_", "").equalsIgnoreCase(s.replace("-", "").replace("_", ""))) {
        return o;
      }
    }
    List<String> names = new ArrayList<>();
    for (Object o : c.getEnumConstants()) {
      names.add(((Enum) o).name());
    }
    throw new IllegalArgumentException("'" + s + "' is not one of " + names);
  }

  private static Collection<Object> newCollection(Class<?> c) {
    if (c.isInterface() || Modifier.isAbstract(c.getModifiers())) {
      if (SortedSet.class.isAssignableFrom(c)) {
        return new TreeSet<>();
      }
      if (Set.class.isAssignableFrom(c)) {
        return new LinkedHashSet<>();
      }
      return new ArrayList<>();
    }
    try {
      @SuppressWarnings("unchecked")
      Collection<Object> col = (Collection<Object>) c.getDeclaredConstructor().newInstance();
      return col;
    } catch (ReflectiveOperationException e) {
      return Set.class.isAssignableFrom(c) ? new HashSet<>() : new ArrayList<>();
    }
  }

  private static Object collection(Object raw, Class<?> c, Type elem, Map<String, ?> bindings) {
    Collection<Object> out = newCollection(c);
    Iterable<?> items;
    if (raw instanceof Iterable) {
      items = (Iterable<?>) raw;
    } else if (raw.getClass().isArray() && !(raw instanceof byte[])) {
      List<Object> l = new ArrayList<>();
      for (int i = 0; i < Array.getLength(raw); i++) {
        l.add(Array.get(raw, i));
      }
      items = l;
    } else {
      String s = text(raw).trim();
      if (s.startsWith("[") && s.endsWith("]")) {
        items = (List<?>) Json.parse(s);
      } else if (s.isEmpty()) {
        items = new ArrayList<>();
      } else {
        List<Object> l = new ArrayList<>();
        for (String part : s.split(",")) {
          l.add(part.trim());
        }
        items = l;
      }
    }
    for (Object o : items) {
      out.add(convert(o, elem, bindings));
    }
    return out;
  }

  @SuppressWarnings("unchecked")
  private static Object map(Object raw, Class<?> c, Type keyType, Type valueType, Map<String, ?> bindings) {
    Map<Object, Object> out;
    if (c.isInterface() || Modifier.isAbstract(c.getModifiers())) {
      out = new LinkedHashMap<>();
    } else {
      try {
        out = (Map<Object, Object>) c.getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        out = new LinkedHashMap<>();
      }
    }
    Map<?, ?> in;
    if (raw instanceof Map) {
      in = (Map<?, ?>) raw;
    } else {
      String s = text(raw).trim();
      if (s.startsWith("{")) {
        in = (Map<?, ?>) Json.parse(s);
      } else {
        Map<String, String> m = new LinkedHashMap<>();
        if (!s.isEmpty()) {
          for (String part : s.split(",")) {
            int eq = part.indexOf(':');
            if (eq < 0) {
              eq = part.indexOf('=');
            }
            if (eq < 0) {
              throw new IllegalArgumentException("map entry '" + part + "' is not key:value");
            }
            m.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
          }
        }
        in = m;
      }
    }
    for (Map.Entry<?, ?> e : in.entrySet()) {
      out.put(convert(e.getKey(), keyType, bindings), convert(e.getValue(), valueType, bindings));
    }
    return out;
  }

  static Class<?> box(Class<?> c) {
    if (!c.isPrimitive()) {
      return c;
    }
    if (c == int.class) {
      return Integer.class;
    }
    if (c == long.class) {
      return Long.class;
    }
    if (c == boolean.class) {
      return Boolean.class;
    }
    if (c == double.class) {
      return Double.class;
    }
    if (c == float.class) {
      return Float.class;
    }
    if (c == short.class) {
      return Short.class;
    }
    if (c == byte.class) {
      return Byte.class;
    }
    if (c == char.class) {
      return Character.class;
    }
    return Void.class;
  }
}
