// Stand-in for the Mule runtime's service registry: the services it injects into @Inject fields
// (scheduler service, object store manager, lock factory, expression language, HTTP service) and the
// implicit operation arguments, all made on the JDK (java.util.concurrent) by interface name.
package mulehost;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.locks.ReentrantLock;

import org.mule.runtime.api.i18n.I18nMessage;
import org.mule.runtime.api.i18n.I18nMessageFactory;

/** The services of one host, made once per type. */
public final class Services {

  private static final String HTTP_SERVICE = "mulehost.http.DefaultHttpService";

  private final Host host;
  private final Map<Class<?>, Object> made = new ConcurrentHashMap<>();
  private final List<ScheduledThreadPoolExecutor> executors = new ArrayList<>();
  private final Map<String, Map<String, Object>> stores = new ConcurrentHashMap<>();
  private final Map<String, ReentrantLock> locks = new ConcurrentHashMap<>();

  Services(Host host) {
    this.host = host;
  }

  /** Sets every @Inject field (javax.inject or Mule's own) that has no value yet. */
  public void inject(Object o) {
    for (Field f : Binder.fields(o.getClass())) {
      if (!injectable(f) || Binder.get(f, o) != null) {
        continue;
      }
      Object s = service(f.getType());
      if (s != null) {
        Binder.set(f, o, s);
      } else {
        System.err.println("[host] no stand-in service for @Inject " + f.getType().getName() + " " + f.getName());
      }
    }
  }

  private static boolean injectable(Field f) {
    for (Annotation a : f.getAnnotations()) {
      String n = a.annotationType().getName();
      if (n.equals("javax.inject.Inject") || n.equals("jakarta.inject.Inject") || n.endsWith(".Inject")) {
        return true;
      }
    }
    return false;
  }

  /** The service of the type, or null when the host has none. */
  public Object service(Class<?> type) {
    Object s = made.get(type);
    if (s == null) {
      s = make(type);
      if (s != null) {
        made.put(type, s);
      }
    }
    return s;
  }

  private Object make(Class<?> type) {
    if (!type.getName().startsWith("org.mule.")) {
      return own(type);
    }
    switch (type.getSimpleName()) {
      case "SchedulerService":
        return proxy(type, (p, m, a) -> m.getReturnType().isInterface() && m.getName().endsWith("Scheduler")
            ? scheduler(m.getReturnType(), m.getName()) : other(p, m, a, "SchedulerService"));
      case "ObjectStoreManager":
        return proxy(type, this::objectStoreManager);
      case "LockFactory":
        return proxy(type, (p, m, a) -> m.getName().equals("createLock")
            ? locks.computeIfAbsent((String) a[0], k -> new ReentrantLock()) : other(p, m, a, "LockFactory"));
      case "ExpressionLanguage":
      case "MuleExpressionLanguage":
      case "ExpressionManager":
        return proxy(type, this::expressions);
      case "HttpService":
        return httpService(type);
      case "ExtensionsClient":
        return new HttpExtensionsClient();
      case "SchedulerConfig":
        return org.mule.runtime.api.scheduler.SchedulerConfig.config();
      case "MuleContext": {
        String id = "host-" + UUID.randomUUID();
        return proxy(type, (p, m, a) -> m.getName().equals("getId") ? id
            : m.getName().equals("getConfiguration") ? service(m.getReturnType()) : other(p, m, a, "MuleContext"));
      }
      case "MuleConfiguration": {
        // The id is fixed, unlike the runtime's, which names the deployed application.
        String id = "host-app";
        return proxy(type, (p, m, a) -> m.getName().equals("getId") ? id : other(p, m, a, "MuleConfiguration"));
      }
      case "Registry":
        // Every lookup by name gives an empty Optional, unlike the runtime registry, which returns
        // the registered object.
        return proxy(type, (p, m, a) -> m.getName().startsWith("lookupByName") ? Optional.empty() : other(p, m, a, "Registry"));
      case "TransformationService":
        return proxy(type, (p, m, a) -> m.getName().equals("transform") ? XmlValues.transform(a[0], a[2])
            : other(p, m, a, "TransformationService"));
      case "SoapService":
        return new org.mule.runtime.soap.internal.DefaultSoapService();
      case "JmsReconnectionManagerProvider":
      case "HttpRequesterConnectionManager":
        return own(type);
      default:
        return null;
    }
  }

  /** An extension's own class with a no-argument constructor, made once and injected in turn. */
  private Object own(Class<?> type) {
    if (type.isInterface() || java.lang.reflect.Modifier.isAbstract(type.getModifiers()) || type.getName().startsWith("java")) {
      return null;
    }
    try {
      Constructor<?> k = type.getDeclaredConstructor();
      k.setAccessible(true);
      Object o = k.newInstance();
      made.put(type, o);
      inject(o);
      return o;
    } catch (NoSuchMethodException e) {
      return null;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot create " + type.getName() + ": " + e, e);
    }
  }

  private static Object httpService(Class<?> type) {
    try {
      Class<?> c = Class.forName(HTTP_SERVICE, true, type.getClassLoader());
      Constructor<?> k = c.getDeclaredConstructor();
      k.setAccessible(true);
      return k.newInstance();
    } catch (ClassNotFoundException e) {
      return null;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot create " + HTTP_SERVICE + ": " + e, e);
    }
  }

  // ------------------------------------------------------------- proxies

  static Object proxy(Class<?> type, InvocationHandler h) {
    return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
      if (m.getDeclaringClass() == Object.class) {
        switch (m.getName()) {
          case "hashCode":
            return System.identityHashCode(p);
          case "equals":
            return p == a[0];
          default:
            return type.getSimpleName() + "(host stand-in)";
        }
      }
      return h.invoke(p, m, a);
    });
  }

  /** A default method runs as written; anything else the stand-in does not do fails clearly. */
  private static Object other(Object proxy, Method m, Object[] a, String what) throws Throwable {
    if (m.isDefault()) {
      return InvocationHandler.invokeDefault(proxy, m, a);
    }
    throw new UnsupportedOperationException("host stand-in: " + what + "." + m.getName());
  }

  private Object scheduler(Class<?> type, String name) {
    ScheduledThreadPoolExecutor ex = new ScheduledThreadPoolExecutor(
        name.startsWith("io") || name.startsWith("custom") ? 8 : Runtime.getRuntime().availableProcessors(), r -> {
          Thread t = new Thread(r, "host-" + name);
          t.setDaemon(true);
          return t;
        });
    ex.setRemoveOnCancelPolicy(true);
    synchronized (executors) {
      executors.add(ex);
    }
    return proxy(type, (p, m, a) -> {
      switch (m.getName()) {
        case "stop":
          ex.shutdownNow();
          return null;
        case "getName":
          return name;
        default:
          try {
            Method real = ScheduledThreadPoolExecutor.class.getMethod(m.getName(), m.getParameterTypes());
            return real.invoke(ex, a);
          } catch (NoSuchMethodException e) {
            return other(p, m, a, "Scheduler");
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
      }
    });
  }

  private Object objectStoreManager(Object p, Method m, Object[] a) throws Throwable {
    switch (m.getName()) {
      case "getOrCreateObjectStore":
      case "createObjectStore":
      case "getObjectStore":
        // The runtime honours the store settings, such as persistence, entry time-to-live and
        // maximum entries. This stub ignores them: every store is an in-memory map kept in stores
        // by name. So two calls with the same name share entries until disposeStore removes them.
        return objectStore(m.getReturnType(), (String) a[0]);
      case "disposeStore":
        stores.remove((String) a[0]);
        return null;
      default:
        return other(p, m, a, "ObjectStoreManager");
    }
  }

  private Object objectStore(Class<?> type, String name) {
    Map<String, Object> map = stores.computeIfAbsent(name, k -> new ConcurrentHashMap<>());
    return proxy(type, (p, m, a) -> {
      switch (m.getName()) {
        case "store":
          if (map.containsKey((String) a[0])) {
            throw storeException("ObjectAlreadyExistsException", "key '" + a[0] + "' is already in store " + name);
          }
          map.put((String) a[0], a[1]);
          return null;
        case "retrieve":
          if (!map.containsKey((String) a[0])) {
            throw storeException("ObjectDoesNotExistException", "no key '" + a[0] + "' in store " + name);
          }
          return map.get((String) a[0]);
        case "remove":
          if (!map.containsKey((String) a[0])) {
            throw storeException("ObjectDoesNotExistException", "no key '" + a[0] + "' in store " + name);
          }
          return map.remove((String) a[0]);
        case "contains":
          return map.containsKey((String) a[0]);
        case "allKeys":
          return new ArrayList<>(map.keySet());
        case "retrieveAll":
          return new LinkedHashMap<>(map);
        case "clear":
          map.clear();
          return null;
        case "isPersistent":
          // This is false even for a store the extension asked to be persistent, because nothing
          // here outlives the host.
          return false;
        case "open":
        case "close":
          return null;
        default:
          return other(p, m, a, "ObjectStore");
      }
    });
  }

  /** The host API's object store exception of that name with the message, else an IllegalStateException. */
  private static Exception storeException(String simpleName, String message) {
    try {
      Class<?> c = Class.forName("org.mule.runtime.api.store." + simpleName);
      for (Constructor<?> k : c.getConstructors()) {
        if (k.getParameterCount() == 1 && k.getParameterTypes()[0] == String.class) {
          return (Exception) k.newInstance(message);
        }
        if (k.getParameterCount() == 1 && k.getParameterTypes()[0] == I18nMessage.class) {
          return (Exception) k.newInstance(I18nMessageFactory.createStaticMessage(message));
        }
      }
      for (Constructor<?> k : c.getConstructors()) {
        if (k.getParameterCount() == 0) {
          return (Exception) k.newInstance();
        }
      }
    } catch (ReflectiveOperationException | LinkageError e) {
      // none declared
    }
    return new IllegalStateException(message);
  }

  // ------------------------------------------------------------- expressions

  /** evaluate / split / validate of the expression language, on {@link Expressions}. */
  private Object expressions(Object p, Method m, Object[] a) throws Throwable {
    switch (m.getName()) {
      case "evaluate": {
        String expr = (String) a[0];
        Map<String, Object> b = bindingsOf(a);
        Object v;
        try {
          // Expressions are evaluated by the host's own Expressions evaluator, not by the
          // DataWeave engine, so only what that evaluator parses works. The multipart, form and
          // XML outputs are chosen by matching the script's output header with regular
          // expressions.
          v = output(Expressions.evaluate(expr, b), expr, a);
        } catch (Expressions.UnsupportedExpressionException e) {
          if (!e.getMessage().startsWith("unknown name")) {
            throw e;
          }
          // DataWeave reports a reference it cannot resolve as an ExpressionRuntimeException.
          throw new org.mule.runtime.core.api.expression.ExpressionRuntimeException(
              org.mule.runtime.api.i18n.I18nMessageFactory.createStaticMessage(e.getMessage()), e);
        }
        Class<?> rt = m.getReturnType();
        java.util.regex.Matcher multipart = java.util.regex.Pattern
            .compile("(?s)\\s*(%dw\\s+[0-9.]+\\s*)?output\\s+multipart/form-data[^\\n]*boundary='([^']*)'.*").matcher(expr);
        if (multipart.matches() && Expressions.unwrap(v) instanceof Map) { // for 004/005: the body of {parts: {name: {headers, content}}}
          return new org.mule.runtime.api.metadata.TypedValue<>(multipart((Map<?, ?>) Expressions.unwrap(v), multipart.group(2)),
              org.mule.runtime.api.metadata.DataType.builder().type(java.io.InputStream.class)
                  .mediaType("multipart/form-data; boundary=" + multipart.group(2)).build());
        }
        return rt.getSimpleName().equals("TypedValue") ? Host.typedValue(Expressions.unwrap(v)) : Expressions.unwrap(v);
      }
      case "split": {
        Object v = Expressions.unwrap(Expressions.evaluate((String) a[0], bindingsOf(a)));
        Object tree = v instanceof CharSequence || v instanceof byte[] ? Expressions.jsonTree(v) : null;
        List<Object> out = new ArrayList<>();
        if (tree instanceof List) { // JSON text of an array splits into its elements as JSON text
          ((List<?>) tree).forEach(o -> out.add(Host.typedValue(Json.write(o))));
          return out.iterator();
        }
        if (v instanceof Iterable) {
          for (Object o : (Iterable<?>) v) {
            out.add(Host.typedValue(o));
          }
        } else if (v instanceof Map) {
          for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
            out.add(Host.typedValue(Map.of(e.getKey(), e.getValue())));
          }
        } else if (v != null) {
          out.add(Host.typedValue(v));
        }
        Iterator<Object> it = out.iterator();
        return it;
      }
      case "validate":
        return validation(m.getReturnType(), (String) a[0]);
      case "isExpression":
        return Expressions.isExpression((String) a[0]);
      default:
        return other(p, m, a, "ExpressionLanguage");
    }
  }

  /** A multipart/form-data body of the parts, each with its headers (Content-Disposition given as {name, filename}). */
  private static java.io.InputStream multipart(Map<?, ?> body, String boundary) throws java.io.IOException {
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    java.nio.charset.Charset utf8 = java.nio.charset.StandardCharsets.UTF_8;
    for (Object part : ((Map<?, ?>) body.get("parts")).values()) {
      out.write(("--" + boundary + "\r\n").getBytes(utf8));
      Map<?, ?> headers = (Map<?, ?>) ((Map<?, ?>) part).get("headers");
      for (Map.Entry<?, ?> h : (headers == null ? Map.of() : headers).entrySet()) {
        Object value = h.getValue() instanceof Map ? "form-data; name=\"" + ((Map<?, ?>) h.getValue()).get("name") + "\""
            + (((Map<?, ?>) h.getValue()).get("filename") == null ? "" : "; filename=\"" + ((Map<?, ?>) h.getValue()).get("filename") + "\"")
            : h.getValue();
        out.write((h.getKey() + ": " + value + "\r\n").getBytes(utf8));
      }
      out.write("\r\n".getBytes(utf8));
      Object content = Expressions.unwrap(((Map<?, ?>) part).get("content"));
      out.write(content instanceof java.io.InputStream ? ((java.io.InputStream) content).readAllBytes()
          : content instanceof byte[] ? (byte[]) content : String.valueOf(content).getBytes(utf8));
      out.write("\r\n".getBytes(utf8));
    }
    out.write(("--" + boundary + "--\r\n").getBytes(utf8));
    return new java.io.ByteArrayInputStream(out.toByteArray());
  }

  /**
   * An object or list asked for as a class of the caller's (a DataType argument) is built as that
   * class; asked for as JSON (by the DataType or the script's output header) it is written as JSON.
   */
  private static Object output(Object value, String expr, Object[] a) {
    Object v = Expressions.unwrap(value);
    Object dataType = null;
    for (Object o : a) {
      dataType = o != null && o.getClass().getName().contains("DataType") ? o : dataType;
    }
    Object type = dataType == null ? null : Host.callQuiet(dataType, "getType");
    if (type == String.class && (v instanceof Number || v instanceof Boolean)) {
      return String.valueOf(v);
    }
    if (expr.matches("(?s)\\s*(%dw\\s+[0-9.]+\\s*)?\\s*output\\s+application/x-www-form-urlencoded.*")) { // for 005
      Object tree = v instanceof Map ? v : Expressions.jsonTree(v);
      StringBuilder form = new StringBuilder();
      if (tree instanceof Map) {
        for (Map.Entry<?, ?> e : ((Map<?, ?>) tree).entrySet()) {
          form.append(form.length() == 0 ? "" : "&").append(java.net.URLEncoder.encode(String.valueOf(e.getKey()), java.nio.charset.StandardCharsets.UTF_8))
              .append('=').append(java.net.URLEncoder.encode(String.valueOf(e.getValue()), java.nio.charset.StandardCharsets.UTF_8));
        }
        return form.toString();
      }
    }
    if (!(v instanceof Map || v instanceof List)) {
      return value;
    }
    if (v instanceof Map && type instanceof Class && !((Class<?>) type).getName().startsWith("java.")
        && !((Class<?>) type).isInterface()) {
      return Values.convert(v, (Class<?>) type, null);
    }
    if (expr.matches("(?s)\\s*(%dw\\s+[0-9.]+\\s*)?\\s*output\\s+application/xml.*")) { // for 040
      return XmlValues.write(v);
    }
    String mime = dataType == null ? "" : String.valueOf(Host.callQuiet(dataType, "getMediaType"));
    return mime.contains("json") || expr.matches("(?s)\\s*(%dw\\s+[0-9.]+\\s*)?\\s*output\\s+application/json.*") ? Json.write(v) : value;
  }

  /** The bindings of the BindingContext among the arguments (read by its identifiers), with the host's own. */
  private Map<String, Object> bindingsOf(Object[] a) {
    Map<String, Object> b = new LinkedHashMap<>(host.bindings());
    for (Object o : a) {
      if (o == null || !isBindingContext(o.getClass())) {
        continue;
      }
      Object ids = Host.callQuiet(o, "identifiers");
      if (ids instanceof Collection) {
        for (Object id : (Collection<?>) ids) {
          try {
            Object v = Host.invoke(Host.findMethod(o.getClass(), "lookup", 1), o, id);
            b.put((String) id, v instanceof Optional ? ((Optional<?>) v).orElse(null) : v);
          } catch (Exception e) {
            // skip
          }
        }
      } else {
        Object bs = Host.callQuiet(o, "getBindings");
        if (bs instanceof Collection) {
          for (Object binding : (Collection<?>) bs) {
            b.put(String.valueOf(Host.callQuiet(binding, "identifier")), Host.callQuiet(binding, "value"));
          }
        }
      }
    }
    return b;
  }

  private static boolean isBindingContext(Class<?> c) {
    for (Class<?> k = c; k != null; k = k.getSuperclass()) {
      if (k.getSimpleName().equals("BindingContext")) {
        return true;
      }
      for (Class<?> i : k.getInterfaces()) {
        if (i.getSimpleName().equals("BindingContext")) {
          return true;
        }
      }
    }
    return false;
  }

  /** A ValidationResult: success when the stand-in evaluates the form, else failure with the reason. */
  private static Object validation(Class<?> type, String expr) throws Exception {
    String error = null;
    try {
      Expressions.evaluate(expr, new ConcurrentHashMap<>());
    } catch (Expressions.UnsupportedExpressionException e) {
      if (!e.getMessage().startsWith("unknown name")) {
        error = e.getMessage();
      }
    }
    for (String n : error == null ? new String[] {"success"} : new String[] {"failure", "error"}) {
      for (Method f : type.getMethods()) {
        if (f.getName().equals(n) && java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
          if (f.getParameterCount() == 0) {
            return f.invoke(null);
          }
          if (f.getParameterCount() == 1 && f.getParameterTypes()[0] == String.class) {
            return f.invoke(null, error);
          }
          if (f.getParameterCount() == 2 && f.getParameterTypes()[0] == String.class && f.getParameterTypes()[1] == String.class) {
            return f.invoke(null, error, expr);
          }
        }
      }
    }
    final String message = error;
    return type.isInterface() ? proxy(type, (p, m, a) -> {
      switch (m.getName()) {
        case "isSuccess":
          return message == null;
        case "errorMessage":
          return Optional.ofNullable(message);
        case "messages":
          return message == null ? List.of() : List.of(message);
        default:
          return other(p, m, a, "ValidationResult");
      }
    }) : null;
  }

  // ------------------------------------------------------------- implicit arguments

  /** An implicit operation argument (streaming helper, correlation, location), or null. */
  public Object implicit(Class<?> t) {
    if (!t.isInterface()) {
      return null;
    }
    switch (t.getSimpleName()) {
      case "StreamingHelper":
      case "SdkStreamingHelper":
        // A stream given for a cursor provider is read into a repeatable one; other values stay as they are.
        return proxy(t, (p, m, a) -> m.getName().equals("resolveCursorProvider") && a[0] instanceof java.io.InputStream
            ? new org.mule.runtime.core.internal.streaming.bytes.ByteArrayCursorStreamProvider(((java.io.InputStream) a[0]).readAllBytes())
            : m.getName().startsWith("resolveCursor") ? a[0] : other(p, m, a, "StreamingHelper"));
      case "CorrelationInfo": {
        // In the runtime, the event id and the correlation id are separate values. Here both give
        // the same random id, made once per CorrelationInfo, and outbound correlation is reported
        // as enabled whatever the configuration.
        String id = UUID.randomUUID().toString();
        return proxy(t, (p, m, a) -> {
          switch (m.getName()) {
            case "getCorrelationId":
            case "getEventId":
              return id;
            case "isOutboundCorrelationEnabled":
              return true;
            default:
              return other(p, m, a, "CorrelationInfo");
          }
        });
      }
      case "ComponentLocation":
        // The location is fixed and has no file or line, unlike the runtime, which gives the
        // component's real place in the application.
        return proxy(t, (p, m, a) -> {
          switch (m.getName()) {
            case "getLocation":
              return "host/processors/0";
            case "getRootContainerName":
              return "host";
            case "getFileName":
            case "getLineInFile":
              return Optional.empty();
            case "getComponentIdentifier":
              return componentIdentifier(m.getReturnType());
            default:
              return other(p, m, a, "ComponentLocation");
          }
        });
      case "DistributedTraceContextManager":
        return traceContext(t);
      case "RetryPolicyTemplate":
        // The reconnection strategy: every mulehost.reconnection.frequency ms, mulehost.reconnection.attempts times.
        return new org.mule.runtime.core.api.retry.policy.SimpleRetryPolicyTemplate(
            Long.getLong("mulehost.reconnection.frequency", 2000), Integer.getInteger("mulehost.reconnection.attempts", 2));
      default:
        return null;
    }
  }

  /** The typed identifier of the component: the extension's namespace and a generic name. */
  private Object componentIdentifier(Class<?> typed) throws ClassNotFoundException {
    Class<?> id = Class.forName("org.mule.runtime.api.component.ComponentIdentifier", true, typed.getClassLoader());
    String ns = host.namespace().toLowerCase();
    Object identifier = proxy(id, (p, m, a) -> switch (m.getName()) {
      case "getNamespace" -> ns;
      case "getName" -> "component";
      case "getNamespaceUri" -> "http://www.mulesoft.org/schema/mule/" + ns;
      default -> other(p, m, a, "ComponentIdentifier");
    });
    // The identifier always has the name "component", and its type is always UNKNOWN.
    return proxy(typed, (p, m, a) -> m.getName().equals("getIdentifier") ? identifier
        : m.getName().equals("getType") ? Enum.valueOf((Class) m.getReturnType(), "UNKNOWN") : other(p, m, a, "TypedComponentIdentifier"));
  }

  /** The trace context of one event: no remote context to pass on; span names and attributes are kept. */
  static Object traceContext(Class<?> t) {
    Map<String, String> remote = new ConcurrentHashMap<>();
    Map<String, String> span = new ConcurrentHashMap<>();
    return proxy(t, (p, m, a) -> {
      switch (m.getName()) {
        // No trace context ever comes in: the remote map stays empty, and setting it is ignored.
        // Span names and attributes are only collected in span, which nothing reads.
        case "getRemoteTraceContextMap":
          return remote;
        case "setRemoteTraceContextMap":
          return null;
        case "setCurrentSpanName":
          span.put("name", String.valueOf(a[0]));
          return null;
        case "addCurrentSpanAttribute":
          span.put(String.valueOf(a[0]), String.valueOf(a[1]));
          return null;
        case "addCurrentSpanAttributes":
          ((Map<?, ?>) a[0]).forEach((k, v) -> span.put(String.valueOf(k), String.valueOf(v)));
          return null;
        default:
          return other(p, m, a, "DistributedTraceContextManager");
      }
    });
  }

  /** Stops the schedulers' threads. */
  void close() {
    synchronized (executors) {
      for (ScheduledThreadPoolExecutor ex : executors) {
        ex.shutdownNow();
      }
      executors.clear();
    }
  }
}
