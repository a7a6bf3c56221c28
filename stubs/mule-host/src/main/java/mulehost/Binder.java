// Stand-in for the Mule runtime's parameter resolution and injection: creates the connector's
// classes and sets their @Parameter / @ParameterGroup / @Config / @Connection / @Inject fields.
package mulehost;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.mule.runtime.api.tls.TlsContextFactory;
import org.mule.runtime.extension.api.annotation.SubTypeMapping;
import org.mule.runtime.api.tls.TlsContextFactoryBuilder;

/** Sets parameters of the connector's objects from {@link Args}. */
final class Binder {

  /** Thrown when required parameters have no value. */
  static final class MissingParametersException extends IllegalArgumentException {
    final List<String> names;

    MissingParametersException(String where, List<String> names) {
      super("missing required parameter" + (names.size() == 1 ? "" : "s") + " of " + where + ": "
          + String.join(", ", names) + " (give them as name=value)");
      this.names = names;
    }
  }

  private final Host host;

  Binder(Host host) {
    this.host = host;
  }

  /** A new instance through the no-argument constructor, whatever its visibility. */
  static <T> T instantiate(Class<T> c) {
    try {
      Constructor<T> k = c.getDeclaredConstructor();
      k.setAccessible(true);
      return k.newInstance();
    } catch (NoSuchMethodException e) {
      throw new IllegalStateException(c.getName() + " has no no-argument constructor", e);
    } catch (java.lang.reflect.InvocationTargetException e) {
      Throwable t = e.getCause();
      if (t instanceof RuntimeException) {
        throw (RuntimeException) t;
      }
      throw new IllegalStateException("creating " + c.getName() + " failed: " + t, t);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot create " + c.getName() + ": " + e, e);
    }
  }

  static List<Field> fields(Class<?> c) {
    List<Field> out = new ArrayList<>();
    List<Class<?>> chain = new ArrayList<>();
    for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
      chain.add(0, k);
    }
    for (Class<?> k : chain) {
      for (Field f : k.getDeclaredFields()) {
        if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
          out.add(f);
        }
      }
    }
    return out;
  }

  static void set(Field f, Object target, Object value) {
    try {
      f.setAccessible(true);
      f.set(target, value);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException("cannot set " + f, e);
    }
  }

  static Object get(Field f, Object target) {
    try {
      f.setAccessible(true);
      return f.get(target);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException("cannot read " + f, e);
    }
  }

  /** The default of an {@code @Optional}, or null when it names none. */
  static String optionalDefault(Annotation optional) {
    String d = Ann.string(optional, "defaultValue");
    if (d == null || d.equals("#[NULL]") || d.equals("NULL_VALUE")) {
      return null;
    }
    return d;
  }

  /**
   * Sets the parameter fields of {@code target} (and of its groups, recursively) from the args; names
   * without a value that are required are added to {@code missing}.
   */
  void setParameters(Object target, Args args, String prefix, List<String> missing, Object config, Object connectionOrProvider) {
    for (Field f : fields(target.getClass())) {
      if ((Ann.has(f, "param.Parameter") || Ann.has(f, "connectivity.oauth.OAuthParameter"))
          && !Ann.has(f, "param.ParameterGroup")) { // as the runtime: a group first
        String name = f.getName();
        String alias = Ann.alias(f);
        Object v = resolve(f.getGenericType(), f.getAnnotations(), name, alias, args, prefix, missing, config);
        if (v != NOT_GIVEN) {
          set(f, target, v);
        } else if (Ann.has(f, "param.NullSafe") && get(f, target) == null) {
          Object safe = nullSafe(f.getType());
          if (safe != null && isPojo(safe.getClass())) { // as the runtime: the object with its parameters' defaults
            setPojo(safe, args, args.nestedPrefix(prefix, alias, name), new ArrayList<>());
          }
          set(f, target, safe);
        }
      } else if (Ann.has(f, "param.ParameterGroup")) {
        Object group = get(f, target);
        if (group == null) {
          group = instantiate(f.getType());
        }
        host.inject(group);
        setParameters(group, args, prefix, missing, config, connectionOrProvider);
        set(f, target, group);
      } else if (Ann.has(f, "param.RefName")) {
        set(f, target, host.configName());
      } else if (Ann.has(f, "param.DefaultEncoding")) {
        set(f, target, Values.convert("UTF-8", f.getGenericType(), null));
      } else if (Ann.has(f, "param.Config") && config != null) {
        set(f, target, config);
      } else if (Ann.has(f, "param.Connection") && connectionOrProvider != null) {
        set(f, target, connectionOrProvider);
      }
    }
  }

  /** Marker: nothing given and no default, the field keeps its initial value. */
  static final Object NOT_GIVEN = new Object();

  /**
   * The value of one parameter: given (by name or alias), given field by field ({@code name.field=...}),
   * the {@code @Optional} default, or {@link #NOT_GIVEN}.
   */
  Object resolve(Type type, Annotation[] annotations, String name, String alias, Args args, String prefix,
                 List<String> missing, Object config) {
    Class<?> c = subType(Values.rawClass(type));
    String label = alias != null ? alias : name;
    try {
      if (args.has(prefix, alias, name)) {
        return wrap(type, args.get(prefix, alias, name), literal(annotations));
      }
      if (c == TlsContextFactory.class && args.hasNested(prefix, alias, name)) {
        return tlsContext(args, args.nestedPrefix(prefix, alias, name));
      }
      if (isPojo(c) && args.hasNested(prefix, alias, name)) {
        Object pojo = instantiate(c);
        List<String> inner = new ArrayList<>();
        setPojo(pojo, args, args.nestedPrefix(prefix, alias, name), inner);
        for (String n : inner) {
          missing.add(label + "." + n);
        }
        return pojo;
      }
    } catch (MissingParametersException e) {
      throw e;
    } catch (RuntimeException e) {
      throw new IllegalArgumentException("parameter " + label + ": " + e.getMessage(), e);
    }
    // A parameter that overrides the configuration's takes its value when not given, before any default.
    boolean overrides = false;
    if (Ann.find(annotations, "param.ConfigOverride") != null && config != null) {
      for (Field f : fields(config.getClass())) {
        if (f.getName().equals(name) || f.getName().equals(alias)) {
          overrides = true;
          if (get(f, config) != null) {
            return get(f, config);
          }
        }
      }
    }
    Annotation optional = Ann.find(annotations, "param.Optional");
    if (optional != null) {
      String d = optionalDefault(optional);
      if (d != null) {
        try {
          return wrap(type, d, literal(annotations));
        } catch (Expressions.UnsupportedExpressionException e) {
          // A default such as #[payload] with no payload given: leave it unset.
          return NOT_GIVEN;
        } catch (RuntimeException e) {
          throw new IllegalArgumentException("default of parameter " + label + ": " + e.getMessage(), e);
        }
      }
      return NOT_GIVEN;
    }
    if (Ann.find(annotations, "param.Content") != null && args.has("", "payload")) {
      return wrap(type, args.get("", "payload"), false);
    }
    if (overrides) {
      // The configuration's own value (null here) stands: an override is never required.
      return NOT_GIVEN;
    }
    missing.add(label);
    return NOT_GIVEN;
  }

  /** The first subtype the extension maps to an interface or abstract type (@SubTypeMapping), else the type. */
  private Class<?> subType(Class<?> c) {
    if (c.isInterface() || Modifier.isAbstract(c.getModifiers())) {
      for (SubTypeMapping m : host.extensionClass().getAnnotationsByType(SubTypeMapping.class)) {
        if (m.baseType() == c && m.subTypes().length > 0) {
          return m.subTypes()[0];
        }
      }
    }
    return c;
  }

  /** A TLS context from nested keys named as the builder's methods (tlsContext.keyStorePath=...). */
  private static TlsContextFactory tlsContext(Args args, String prefix) {
    TlsContextFactoryBuilder b = TlsContextFactory.builder();
    for (Method m : TlsContextFactoryBuilder.class.getMethods()) {
      if (m.getParameterCount() == 1 && m.getReturnType() == TlsContextFactoryBuilder.class && args.has(prefix, m.getName())) {
        try {
          m.invoke(b, Values.convert(args.get(prefix, m.getName()), m.getParameterTypes()[0], null));
        } catch (ReflectiveOperationException e) {
          throw new IllegalArgumentException("TLS " + m.getName() + ": " + e.getCause(), e);
        }
      }
    }
    try {
      return b.build();
    } catch (org.mule.runtime.api.lifecycle.CreateException e) {
      throw new IllegalArgumentException("TLS: " + e.getMessage(), e);
    }
  }

  /** True for a parameter marked {@code @Expression(NOT_SUPPORTED)}: its text is taken as written. */
  static boolean literal(Annotation[] annotations) {
    Object v = Ann.value(Ann.find(annotations, "Expression"), "value");
    return v != null && v.toString().equals("NOT_SUPPORTED");
  }

  /** Converts the raw value, making ParameterResolver / Literal wrappers where the type asks for them. */
  Object wrap(Type type, Object raw, boolean asWritten) {
    Class<?> c = Values.rawClass(type);
    String n = c.getName();
    if (c.isInterface() && (n.endsWith(".ParameterResolver") || n.endsWith(".Literal"))) {
      Type inner = Values.typeArg(type, 0);
      Object value = n.endsWith(".Literal") ? null : Values.convert(raw, inner, host.bindings());
      String literal = raw == null ? null : Values.text(raw);
      return Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {c}, (proxy, m, a) -> {
        switch (m.getName()) {
          case "resolve":
            return value;
          case "getExpression":
            return java.util.Optional.ofNullable(literal != null && Expressions.isExpression(literal) ? literal : null);
          case "getLiteralValue":
            return java.util.Optional.ofNullable(literal);
          case "getType":
            return Values.rawClass(inner);
          case "toString":
            return String.valueOf(literal);
          case "hashCode":
            return System.identityHashCode(proxy);
          case "equals":
            return proxy == a[0];
          default:
            throw new UnsupportedOperationException("host stand-in: " + c.getSimpleName() + "." + m.getName());
        }
      });
    }
    return Values.convert(raw, type, asWritten ? null : host.bindings());
  }

  /** A plain object (not a value type) whose fields can be set one by one. */
  static boolean isPojo(Class<?> c) {
    if (c.isPrimitive() || c.isEnum() || c.isArray() || c.isInterface() || Modifier.isAbstract(c.getModifiers())) {
      return false;
    }
    String n = c.getName();
    if (n.startsWith("java.") || n.startsWith("javax.")) {
      return false;
    }
    try {
      c.getDeclaredConstructor();
      return true;
    } catch (NoSuchMethodException e) {
      return false;
    }
  }

  /** Sets a nested object's fields: its @Parameter fields if it has any, else all its fields. */
  void setPojo(Object pojo, Args args, String prefix, List<String> missing) {
    boolean annotated = false;
    for (Field f : fields(pojo.getClass())) {
      if (Ann.has(f, "param.Parameter") || Ann.has(f, "param.ParameterGroup")) {
        annotated = true;
      }
    }
    if (annotated) {
      setParameters(pojo, args, prefix, missing, null, null);
      return;
    }
    for (Field f : fields(pojo.getClass())) {
      if (Modifier.isFinal(f.getModifiers())) {
        continue;
      }
      Object v = resolve(f.getGenericType(), new Annotation[0], f.getName(), null, args, prefix, new ArrayList<>(), null);
      if (v != NOT_GIVEN) {
        set(f, pojo, v);
      }
    }
  }

  /** Builds an object of class {@code c} from a JSON-like map, by field name or alias. */
  static Object pojoFromMap(Class<?> c, Map<String, Object> map, Map<String, ?> bindings) {
    Object o = instantiate(c);
    for (Field f : fields(c)) {
      if (Modifier.isFinal(f.getModifiers())) {
        continue;
      }
      String alias = Ann.alias(f);
      Object raw = null;
      boolean found = false;
      for (Map.Entry<String, Object> e : map.entrySet()) {
        if (e.getKey().equals(f.getName()) || e.getKey().equals(alias) || e.getKey().equalsIgnoreCase(f.getName())) {
          raw = e.getValue();
          found = true;
          break;
        }
      }
      String d = found ? null : optionalDefault(Ann.find(f.getAnnotations(), "param.Optional"));
      if (found || d != null) {
        Object v = found ? raw : d;
        // A Literal field (e.g. of a paging type) keeps its text as written.
        set(f, o, f.getType().getName().endsWith(".Literal") ? new Binder(null).wrap(f.getGenericType(), v, true)
            : Values.convert(v, f.getGenericType(), bindings));
      }
    }
    return o;
  }

  static Object nullSafe(Class<?> c) {
    if (c == List.class || c == Collection.class || c == Iterable.class) {
      return new ArrayList<>();
    }
    if (c == java.util.Set.class) {
      return new java.util.LinkedHashSet<>();
    }
    if (c == Map.class) {
      return new java.util.LinkedHashMap<>();
    }
    if (isPojo(c)) {
      return instantiate(c);
    }
    return null;
  }
}
