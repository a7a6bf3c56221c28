// Stand-in for the Mule runtime's DataSense: resolves an operation's output, attributes and input types
// through its metadata resolvers (or its Java signature), its metadata keys and its value providers.
package mulehost;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

/** The DataSense report of one operation. */
final class Metadata {

  private final Host host;
  private final Host.OperationRef op;
  private final Args args;
  private Object config;
  private Object connection;
  private boolean connected;

  Metadata(Host host, Host.OperationRef op, Args args) {
    this.host = host;
    this.op = op;
    this.args = args;
  }

  String report() {
    StringBuilder b = new StringBuilder("operation ").append(op.name()).append('\n');
    Method m = op.method;
    Annotation scope = Ann.find(m, "metadata.MetadataScope");
    if (scope == null) {
      scope = Ann.findOnType(op.owner, "metadata.MetadataScope");
    }
    Annotation out = Ann.find(m, "metadata.OutputResolver");
    Object key = key(m);

    Type returned = m.getGenericReturnType();
    for (Type p : m.getGenericParameterTypes()) { // an operation that completes through a CompletionCallback<T, A>
      if (returned == void.class && Values.rawClass(p).getSimpleName().equals("CompletionCallback")) {
        returned = p;
      }
    }
    Class<?> outputResolver = resolverClass(out, "output", scope, "outputResolver");
    Annotation outJson = Ann.find(m, "metadata.fixed.OutputJsonType");
    b.append("output: ").append(outputResolver != null ? resolve(outputResolver, "getOutputType", key)
        : outJson != null ? jsonSchema(Ann.string(outJson, "schema")) : javaType(returned, 0)).append('\n');
    Annotation query = Ann.find(m, "param.Query");
    if (query != null) {
      Class<?> entities = Ann.classes(query, "entityResolver").get(0);
      Object nativeQuery = key == null ? null : Host.dsql(m, key);
      b.append("native query: ").append(nativeQuery).append('\n');
      b.append("query output: ").append(nativeQuery == null ? "(give the query)"
          : resolve(Ann.classes(query, "nativeOutputResolver").get(0), "getOutputType", nativeQuery)).append('\n');
      b.append("entities:").append('\n');
      Object keys = resolve(entities, "getEntityKeys", null);
      for (Object k : keys instanceof Collection ? (Collection<?>) keys : List.of(keys)) {
        b.append("  ").append(keyLine(k, "  "));
      }
      String entity = nativeQuery == null ? null : nativeQuery.toString().split("\\?")[0];
      if (entity != null) {
        b.append("entity ").append(entity).append(": ").append(resolve(entities, "getEntityMetadata", entity)).append('\n');
      }
    }
    Class<?> attrResolver = resolverClass(out, "attributes", scope, "attributesResolver");
    if (attrResolver != null) {
      b.append("attributes: ").append(resolve(attrResolver, "getAttributesType", key)).append('\n');
    } else if (returned != m.getGenericReturnType() || Values.rawClass(returned).getSimpleName().equals("Result")) {
      b.append("attributes: ").append(javaType(returned, 1)).append('\n');
    }

    for (Parameter p : m.getParameters()) {
      Annotation[] anns = p.getAnnotations();
      if (Ann.find(anns, "param.Config") != null || Ann.find(anns, "param.Connection") != null || Host.implicit(p.getType())) {
        continue;
      }
      Annotation chainIn = Ann.find(anns, "metadata.ChainInputResolver");
      if (chainIn != null) {
        b.append("route ").append(p.getName()).append(" payload: ").append(chainInput(Ann.classes(chainIn, "value").get(0))).append('\n');
        continue;
      }
      Annotation tr = Ann.find(anns, "metadata.TypeResolver");
      String name = Ann.alias(anns) != null ? Ann.alias(anns) : p.getName();
      if (tr != null) {
        b.append("input ").append(name).append(": ").append(resolve(Ann.classes(tr, "value").get(0), "getInputMetadata", key)).append('\n');
      } else if (Ann.find(anns, "param.ParameterGroup") != null) {
        for (Field f : Binder.fields(p.getType())) {
          Annotation ftr = Ann.find(f.getAnnotations(), "metadata.TypeResolver");
          if (ftr != null) {
            b.append("input ").append(f.getName()).append(": ")
                .append(resolve(Ann.classes(ftr, "value").get(0), "getInputMetadata", key)).append('\n');
          }
        }
      } else if (Ann.find(anns, "metadata.fixed.InputJsonType") != null) {
        b.append("input ").append(name).append(": ").append(jsonSchema(Ann.string(Ann.find(anns, "metadata.fixed.InputJsonType"), "schema"))).append('\n');
      } else if (Ann.find(anns, "param.Content") != null) {
        b.append("input ").append(name).append(": ").append(p.getParameterizedType().getTypeName()).append('\n');
      }
    }

    Class<?> keysResolver = null;
    for (Parameter p : m.getParameters()) {
      Annotation k = Ann.find(p.getAnnotations(), "metadata.MetadataKeyId");
      if (k != null) {
        keysResolver = notNone(Ann.classes(k, "value"));
        if (keysResolver == null && outputResolver != null && keysOf(outputResolver)) { // the key's own resolvers serve it
          keysResolver = outputResolver;
        }
      }
      for (Field f : Ann.find(p.getAnnotations(), "param.ParameterGroup") != null ? Binder.fields(p.getType()) : List.<Field>of()) {
        Annotation fk = Ann.find(f.getAnnotations(), "metadata.MetadataKeyId");
        if (fk != null) {
          keysResolver = notNone(Ann.classes(fk, "value"));
        }
      }
    }
    if (keysResolver == null && scope != null) {
      keysResolver = notNone(Ann.classes(scope, "keysResolver"));
    }
    if (keysResolver != null) {
      b.append("keys:").append('\n');
      Object keys = resolve(keysResolver, "getKeys", null);
      if (keys instanceof Collection) {
        for (Object k : (Collection<?>) keys) {
          b.append("  ").append(keyLine(k, "  "));
        }
      } else {
        b.append("  ").append(keys).append('\n');
      }
    }

    for (Parameter p : m.getParameters()) {
      valuesOf(b, p.getAnnotations(), p.getName());
      if (Ann.find(p.getAnnotations(), "param.ParameterGroup") != null) {
        for (Field f : Binder.fields(p.getType())) {
          valuesOf(b, f.getAnnotations(), f.getName());
        }
      }
    }
    return b.toString();
  }

  private static String keyLine(Object k, String indent) {
    StringBuilder b = new StringBuilder();
    Object id = Host.callQuiet(k, "getId");
    Object dn = Host.callQuiet(k, "getDisplayName");
    b.append(id == null ? String.valueOf(k) : id);
    if (dn != null && !dn.equals(id)) {
      b.append(" (").append(dn).append(')');
    }
    b.append('\n');
    Object children = Host.callQuiet(k, "getChilds");
    if (children == null) {
      children = Host.callQuiet(k, "getChildren");
    }
    if (children instanceof Collection) {
      for (Object c : (Collection<?>) children) {
        b.append(indent).append("  ").append(keyLine(c, indent + "  "));
      }
    }
    return b.toString();
  }

  private void valuesOf(StringBuilder b, Annotation[] anns, String name) {
    Annotation ov = Ann.find(anns, "values.OfValues");
    if (ov == null) {
      return;
    }
    String alias = Ann.alias(anns);
    b.append("values of ").append(alias != null ? alias : name).append(':').append('\n');
    Class<?> provider = Ann.classes(ov, "value").get(0);
    try {
      Object vp = Binder.instantiate(provider);
      host.inject(vp);
      connect();
      List<String> missing = new ArrayList<>();
      host.binder().setParameters(vp, args, "", missing, config, connection);
      if (!missing.isEmpty()) {
        b.append("  (give ").append(String.join(", ", missing)).append(")\n");
        return;
      }
      Object values = Host.call(vp, "resolve");
      if (values instanceof Collection) {
        for (Object v : (Collection<?>) values) {
          b.append("  ").append(keyLine(v, "  "));
        }
      }
    } catch (Throwable t) {
      b.append("  ").append(host.errorLine(t)).append('\n');
    }
  }

  private static boolean keysOf(Class<?> c) {
    return Arrays.stream(c.getInterfaces()).anyMatch(i -> i.getSimpleName().equals("TypeKeysResolver"))
        || c.getSuperclass() != null && keysOf(c.getSuperclass());
  }

  private static Class<?> notNone(List<Class<?>> cs) {
    if (cs.isEmpty() || cs.get(0).isInterface()) {
      return null;
    }
    return cs.get(0);
  }

  private static Class<?> resolverClass(Annotation a, String element, Annotation scope, String scopeElement) {
    Class<?> c = a == null ? null : notNone(Ann.classes(a, element));
    if (c == null && scope != null) {
      c = notNone(Ann.classes(scope, scopeElement));
    }
    return c;
  }

  private static String javaType(Type t, int resultArg) {
    if (List.of("Result", "CompletionCallback").contains(Values.rawClass(t).getSimpleName())) {
      return Values.typeArg(t, resultArg).getTypeName() + " (Java)";
    }
    return resultArg == 0 ? t.getTypeName() + " (Java)" : "none";
  }

  /** The metadata key given for the @MetadataKeyId parameter, or null. */
  private Object key(Method m) {
    Type[] types = m.getGenericParameterTypes();
    Parameter[] ps = m.getParameters();
    for (int i = 0; i < ps.length; i++) {
      if (Ann.find(ps[i].getAnnotations(), "metadata.MetadataKeyId") != null
          && Ann.find(ps[i].getAnnotations(), "param.ParameterGroup") != null) { // a key of several parts
        Object group = Binder.instantiate(ps[i].getType());
        host.binder().setParameters(group, args, "", new ArrayList<>(), null, null);
        return group;
      }
      if (Ann.find(ps[i].getAnnotations(), "metadata.MetadataKeyId") != null) {
        Object v = host.binder().resolve(types[i], ps[i].getAnnotations(), ps[i].getName(), Ann.alias(ps[i].getAnnotations()),
            args, "", new ArrayList<>(), null);
        return v == Binder.NOT_GIVEN ? null : v;
      }
      for (Field f : Ann.find(ps[i].getAnnotations(), "param.ParameterGroup") != null ? Binder.fields(ps[i].getType()) : List.<Field>of()) {
        if (Ann.find(f.getAnnotations(), "metadata.MetadataKeyId") != null) {
          Object v = host.binder().resolve(f.getGenericType(), f.getAnnotations(), f.getName(), Ann.alias(f), args, "",
              new ArrayList<>(), null);
          return v == Binder.NOT_GIVEN ? null : v;
        }
      }
    }
    return null;
  }

  private void connect() {
    if (!connected) {
      connected = true;
      Object[] cc = host.configAndConnection(op, args);
      config = cc[0];
      connection = cc[1];
    }
  }

  /** Calls the resolver's method with a metadata context (and the key), printing its result or its error. */
  private Object resolve(Class<?> resolverClass, String method, Object key) {
    // A failing resolver turns into a text line of the report, unlike the runtime, which reports a
    // failed MetadataResult. The config and connection are made once per report, on the first
    // resolver that needs them, and then reused.
    try {
      Object resolver = Binder.instantiate(resolverClass);
      host.inject(resolver);
      Method m = Host.findMethod(resolverClass, method, key == null && method.matches("get(Entity)?Keys") ? 1 : 2);
      if (m == null) {
        return "(" + resolverClass.getSimpleName() + " has no " + method + ")";
      }
      connect();
      Object context = context(m.getParameterTypes()[0]);
      Object r = m.getParameterCount() == 1 ? Host.invoke(m, resolver, context) : Host.invoke(m, resolver, context, key);
      return withFormat(r);
    } catch (Throwable t) {
      return host.errorLine(t);
    }
  }

  /** The payload type a route's chain input resolver gives. */
  private Object chainInput(Class<?> resolverClass) {
    try {
      Object resolver = Binder.instantiate(resolverClass);
      Method m = Host.findMethod(resolverClass, "getChainInputMetadataType", 1);
      Object message = Host.invoke(m, resolver, context(m.getParameterTypes()[0]));
      Object payload = Host.callQuiet(message, "getPayloadType");
      return withFormat(payload instanceof Optional ? ((Optional<?>) payload).orElse(null) : payload);
    } catch (Throwable t) {
      return host.errorLine(t);
    }
  }

  /** The type a fixed JSON schema resource of the extension describes. */
  private Object jsonSchema(String resource) {
    String path = resource.startsWith("/") ? resource.substring(1) : resource;
    try (java.io.InputStream in = op.owner.getClassLoader().getResourceAsStream(path)) {
      if (in == null) {
        return "(no schema resource " + resource + ")";
      }
      String schema = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
      return withFormat(new org.mule.metadata.json.api.JsonTypeLoader(schema).load(null).orElse(null));
    } catch (Exception e) {
      return host.errorLine(e);
    }
  }

  /** A resolved type with its format named when it is not Java, e.g. "Any (format json)". */
  private static Object withFormat(Object type) {
    Object label = Host.callQuiet(Host.callQuiet(type, "getMetadataFormat"), "getLabel");
    return label == null || label.equals("Java") ? type : type + " (format " + label + ")";
  }

  private Object context(Class<?> type) {
    // Only getConfig, getConnection, getTypeBuilder, getTypeLoader and default methods are
    // answered here. Any other MetadataContext method, which the runtime does answer, throws
    // UnsupportedOperationException in this stub.
    return Services.proxy(type, (p, m, a) -> {
      switch (m.getName()) {
        case "getConfig":
          return Optional.ofNullable(config);
        case "getConnection":
          return Optional.ofNullable(connection);
        case "getTypeBuilder":
          return typeBuilder(m.getReturnType());
        case "getTypeLoader":
          return typeLoader(m.getReturnType());
        default:
          if (m.isDefault()) {
            return java.lang.reflect.InvocationHandler.invokeDefault(p, m, a);
          }
          throw new UnsupportedOperationException("host stand-in: MetadataContext." + m.getName());
      }
    });
  }

  private static Object typeBuilder(Class<?> type) throws Exception {
    Method create = Host.findMethod(type, "create", 1);
    Object java = create.getParameterTypes()[0].getField("JAVA").get(null);
    return create.invoke(null, java);
  }

  private Object typeLoader(Class<?> type) throws Exception {
    Class<?> c = Class.forName("org.mule.metadata.java.api.JavaTypeLoader", true, type.getClassLoader());
    return c.getConstructor(ClassLoader.class).newInstance(op.owner.getClassLoader());
  }
}
