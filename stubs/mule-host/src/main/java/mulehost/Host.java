// Stand-in for the Mule runtime that hosts one extension: reads its model from the annotations,
// keeps the licence check, creates the configuration and connection provider, runs operations,
// starts sources and answers DataSense questions. Used by mulehost.Main and by JUnit tests.
package mulehost;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Parameter;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Consumer;

import org.mule.runtime.extension.api.runtime.operation.Result;

/**
 * One started extension. {@code Host.start(MyExtension.class, Map.of("host", "localhost"))} checks the
 * licence; {@link #run}, {@link #testConnection}, {@link #metadata} and {@link #startSource} then create
 * the configuration and connection they need, with the start parameters and the call's own.
 */
public final class Host implements AutoCloseable {

  /** Thrown when the extension's licence annotation refuses it: no licence is installed here. */
  public static final class LicenceRefusedException extends RuntimeException {
    public LicenceRefusedException(String message) {
      super(message);
    }
  }

  /** Thrown when a connection does not validate. */
  public static final class ConnectionFailedException extends RuntimeException {
    public ConnectionFailedException(String message, Throwable cause) {
      super(message, cause);
    }
  }

  /** All pages of a paged operation, in order. */
  public static final class Pages extends ArrayList<List<Object>> {
  }

  /** An operation of the model: its method, the class holding it and the configuration owning it. */
  public static final class OperationRef {
    public final Method method;
    public final Class<?> owner;
    public final Class<?> config;

    OperationRef(Method method, Class<?> owner, Class<?> config) {
      this.method = method;
      this.owner = owner;
      this.config = config;
    }

    public String name() {
      String alias = Ann.alias(method);
      return alias != null ? alias : method.getName();
    }
  }

  /** A source of the model and the configuration owning it. */
  public static final class SourceRef {
    public final Class<?> type;
    public final Class<?> config;

    SourceRef(Class<?> type, Class<?> config) {
      this.type = type;
      this.config = config;
    }

    public String name() {
      String alias = Ann.alias(type);
      return alias != null ? alias : type.getSimpleName();
    }
  }

  /** A created configuration with its provider and connection. */
  final class ConfigInstance {
    final Class<?> type;
    final Object config;
    Object provider;
    Object connection;
    boolean configStarted = true;

    ConfigInstance(Class<?> type, Object config) {
      this.type = type;
      this.config = config;
    }
  }

  private final Class<?> extension;
  private final String namespace;
  private final Args startArgs;
  private final Binder binder = new Binder(this);
  private final Lifecycles lifecycles = new Lifecycles();
  private final Services services;
  private final Map<Class<?>, ConfigInstance> configs = new LinkedHashMap<>();
  private final List<Object> started = Collections.synchronizedList(new ArrayList<>());
  private final Map<String, Object> bindings = new HashMap<>();
  private String providerChoice;
  private String configChoice;
  private Args lastArgs;

  private Host(Class<?> extension, Map<String, ?> params) {
    this.extension = extension;
    Values.extension = extension;
    this.namespace = namespaceOf(extension);
    checkLicence(extension);
    this.startArgs = new Args(params);
    this.services = new Services(this);
    setBindings(startArgs);
  }

  /** Starts the extension: reads its model and checks its licence (throws {@link LicenceRefusedException}). */
  public static Host start(Class<?> extensionClass, Map<String, ?> params) {
    if (Ann.findOnType(extensionClass, "Extension") == null) {
      throw new IllegalArgumentException(extensionClass.getName() + " is not an @Extension class");
    }
    return new Host(extensionClass, params == null ? Map.of() : params);
  }

  /** Names the connection provider to use (class simple name or alias) when the config has several. */
  public Host withProvider(String name) {
    this.providerChoice = name;
    return this;
  }

  /** Names the configuration to use (class simple name or alias) when several own an operation. */
  public Host withConfig(String name) {
    this.configChoice = name;
    return this;
  }

  public Class<?> extensionClass() {
    return extension;
  }

  /** The error namespace: the @Xml prefix upper-cased, else the extension name upper-cased with '-' for spaces. */
  public String namespace() {
    return namespace;
  }

  // ---------------------------------------------------------------- model

  static String namespaceOf(Class<?> ext) {
    Annotation xml = Ann.findOnType(ext, "dsl.xml.Xml");
    String prefix = Ann.string(xml, "prefix");
    if (prefix != null && !prefix.isEmpty()) {
      return prefix.toUpperCase();
    }
    String name = Ann.string(Ann.findOnType(ext, "Extension"), "name");
    if (name == null || name.isEmpty()) {
      name = ext.getSimpleName();
    }
    return name.trim().toUpperCase().replace(' ', '-');
  }

  /**
   * Refuses an extension that needs an entitlement, or an enterprise licence with no evaluation allowed.
   * Returns true when it runs in evaluation mode. Nothing can pass this: no licence exists here.
   */
  static boolean checkLicence(Class<?> ext) {
    String name = Ann.string(Ann.findOnType(ext, "Extension"), "name");
    Annotation entitlement = Ann.findOnType(ext, "license.RequiresEntitlement");
    if (entitlement != null) {
      String what = Ann.string(entitlement, "name");
      throw new LicenceRefusedException("The extension '" + name + "' requires the entitlement"
          + (what == null || what.isEmpty() ? "" : " '" + what + "'")
          + " and no licence is installed: it cannot be started.");
    }
    Annotation enterprise = Ann.findOnType(ext, "license.RequiresEnterpriseLicense");
    if (enterprise != null) {
      if (!Ann.bool(enterprise, "allowEvaluationLicense", true)) {
        throw new LicenceRefusedException("The extension '" + name + "' requires an enterprise licence"
            + " (no evaluation licence allowed) and none is installed: it cannot be started.");
      }
      System.err.println("[host] '" + name + "' requires an enterprise licence; running in evaluation mode.");
      return true;
    }
    return false;
  }

  /** The configuration classes: @Configurations, or the extension itself when it lists none. */
  public List<Class<?>> configurations() {
    return Ann.listed(extension, "Configurations");
  }

  public List<Class<?>> connectionProviders(Class<?> config) {
    List<Class<?>> out = new ArrayList<>();
    if (config != null) {
      out.addAll(Ann.listed(config, "connectivity.ConnectionProviders"));
    }
    for (Class<?> c : Ann.listed(extension, "connectivity.ConnectionProviders")) {
      if (!out.contains(c)) {
        out.add(c);
      }
    }
    return out;
  }

  public List<OperationRef> operations() {
    List<OperationRef> out = new ArrayList<>();
    List<Class<?>> cfgs = configurations();
    for (Class<?> cfg : cfgs) {
      for (Class<?> ops : Ann.listed(cfg, "Operations")) {
        addOperations(out, ops, cfg);
      }
    }
    for (Class<?> ops : Ann.listed(extension, "Operations")) {
      addOperations(out, ops, cfgs.isEmpty() ? null : cfgs.get(0));
    }
    return out;
  }

  private static void addOperations(List<OperationRef> out, Class<?> ops, Class<?> cfg) {
    Map<String, Method> seen = new LinkedHashMap<>();
    for (Class<?> c = ops; c != null && c != Object.class; c = c.getSuperclass()) {
      for (Method m : c.getDeclaredMethods()) {
        int mod = m.getModifiers();
        if (!Modifier.isPublic(mod) || Modifier.isStatic(mod) || m.isSynthetic() || m.isBridge()
            || Ann.has(m, "Ignore")) {
          continue;
        }
        seen.putIfAbsent(m.getName() + java.util.Arrays.toString(m.getParameterTypes()), m);
      }
    }
    for (Method m : seen.values()) {
      out.add(new OperationRef(m, ops, cfg));
    }
  }

  public List<SourceRef> sources() {
    List<SourceRef> out = new ArrayList<>();
    List<Class<?>> cfgs = configurations();
    for (Class<?> cfg : cfgs) {
      for (Class<?> s : Ann.listed(cfg, "Sources")) {
        out.add(new SourceRef(s, cfg));
      }
    }
    for (Class<?> s : Ann.listed(extension, "Sources")) {
      out.add(new SourceRef(s, cfgs.isEmpty() ? null : cfgs.get(0)));
    }
    return out;
  }

  static String norm(String s) {
    return s.replace("-", "").replace("_", "").toLowerCase();
  }

  private boolean configChosen(Class<?> cfg) {
    if (configChoice == null || cfg == null) {
      return true;
    }
    String alias = Ann.alias(cfg);
    String n = Ann.string(Ann.find(cfg, "Configuration"), "name");
    return norm(configChoice).equals(norm(cfg.getSimpleName())) || (alias != null && norm(configChoice).equals(norm(alias)))
        || (n != null && !n.isEmpty() && norm(configChoice).equals(norm(n)));
  }

  public OperationRef operation(String name) {
    List<OperationRef> ops = operations();
    for (OperationRef o : ops) {
      if (o.name().equals(name) && configChosen(o.config)) {
        return o;
      }
    }
    for (OperationRef o : ops) {
      if ((norm(o.name()).equals(norm(name)) || norm(o.method.getName()).equals(norm(name))) && configChosen(o.config)) {
        return o;
      }
    }
    return null;
  }

  public SourceRef source(String name) {
    for (SourceRef s : sources()) {
      if ((norm(s.name()).equals(norm(name)) || norm(s.type.getSimpleName()).equals(norm(name))) && configChosen(s.config)) {
        return s;
      }
    }
    return null;
  }

  /** A listing of the model: configurations, providers, operations and sources. */
  public String describe() {
    StringBuilder b = new StringBuilder();
    b.append("extension ").append(extension.getName()).append(" (namespace ").append(namespace).append(")\n");
    for (Class<?> cfg : configurations()) {
      b.append("config ").append(cfg.getSimpleName()).append(paramsOf(cfg)).append('\n');
      for (Class<?> p : connectionProviders(cfg)) {
        b.append("  provider ").append(p.getSimpleName()).append(paramsOf(p)).append('\n');
      }
    }
    if (configurations().isEmpty()) {
      for (Class<?> p : connectionProviders(null)) {
        b.append("provider ").append(p.getSimpleName()).append(paramsOf(p)).append('\n');
      }
    }
    for (OperationRef o : operations()) {
      b.append("operation ").append(o.name()).append('(');
      List<String> ps = new ArrayList<>();
      for (Parameter p : o.method.getParameters()) {
        if (Ann.find(p.getAnnotations(), "param.Config") != null || Ann.find(p.getAnnotations(), "param.Connection") != null
            || implicit(p.getType())) {
          continue;
        }
        if (Ann.find(p.getAnnotations(), "param.ParameterGroup") != null) {
          ps.add(paramsOf(p.getType()).replaceAll("^ \\[|\\]$", ""));
          continue;
        }
        String alias = Ann.alias(p.getAnnotations());
        ps.add((alias != null ? alias : p.getName()) + (Ann.find(p.getAnnotations(), "param.Optional") != null ? "?" : ""));
      }
      b.append(String.join(", ", ps)).append(')').append('\n');
    }
    for (SourceRef s : sources()) {
      b.append("source ").append(s.name()).append(paramsOf(s.type)).append('\n');
    }
    return b.toString();
  }

  private static String paramsOf(Class<?> c) {
    List<String> ps = new ArrayList<>();
    collectParams(c, ps);
    ps.addAll(OAuthGrant.params(c));
    return ps.isEmpty() ? "" : " [" + String.join(", ", ps) + "]";
  }

  private static void collectParams(Class<?> c, List<String> ps) {
    for (Field f : Binder.fields(c)) {
      if (Ann.has(f, "param.Parameter") && !Ann.has(f, "param.ParameterGroup")) {
        String alias = Ann.alias(f);
        ps.add((alias != null ? alias : f.getName()) + (Ann.has(f, "param.Optional") ? "?" : ""));
      } else if (Ann.has(f, "param.ParameterGroup")) {
        collectParams(f.getType(), ps);
      }
    }
  }

  // ---------------------------------------------------------------- services, bindings

  /** Expression bindings for #[...] in parameter values: payload, attributes.*, vars.* from the args. */
  Map<String, Object> bindings() {
    return bindings;
  }

  private void setBindings(Args args) {
    Map<String, Object> attributes = new LinkedHashMap<>();
    Map<String, Object> vars = new LinkedHashMap<>();
    for (Map.Entry<String, Object> e : args.raw().entrySet()) {
      if (e.getKey().equals("payload")) {
        bindings.put("payload", e.getValue() instanceof byte[] ? Values.text(e.getValue()) : e.getValue());
      } else if (e.getKey().startsWith("attributes.")) {
        attributes.put(e.getKey().substring(11), e.getValue());
      } else if (e.getKey().startsWith("vars.")) {
        vars.put(e.getKey().substring(5), e.getValue());
      }
    }
    if (!attributes.isEmpty() || !bindings.containsKey("attributes")) {
      Object old = bindings.get("attributes");
      if (old instanceof Map) {
        @SuppressWarnings("unchecked")
        Map<String, Object> m = (Map<String, Object>) old;
        m.putAll(attributes);
      } else {
        bindings.put("attributes", attributes);
      }
    }
    if (!vars.isEmpty() || !bindings.containsKey("vars")) {
      Object old = bindings.get("vars");
      if (old instanceof Map) {
        @SuppressWarnings("unchecked")
        Map<String, Object> m = (Map<String, Object>) old;
        m.putAll(vars);
      } else {
        bindings.put("vars", vars);
      }
    }
  }

  /** The service registry (scheduler, object store, locks, expressions, HTTP, ...). */
  public Services services() {
    return services;
  }

  /** Sets the object's @Inject fields from the host's services. */
  public void inject(Object o) {
    services.inject(o);
  }

  String configName() {
    return extension.getSimpleName().replace("Extension", "").toLowerCase() + "-config";
  }

  /** Starts a configuration whose start was deferred. */
  private void startConfig(ConfigInstance ci) throws Exception {
    if (ci != null && !ci.configStarted) {
      lifecycles.start(ci.config);
      ci.configStarted = true;
    }
  }

  /** Runs initialise/start and remembers the object for stop/dispose at close. */
  void up(Object o) throws Exception {
    lifecycles.up(o);
    started.add(o);
  }

  Lifecycles lifecycles() {
    return lifecycles;
  }

  /** Keys given that no parameter used (for a warning). */
  public List<String> unusedKeys() {
    List<String> out = new ArrayList<>();
    List<String> unused = new ArrayList<>(startArgs.unused());
    if (lastArgs != null && lastArgs != startArgs) {
      for (String k : lastArgs.unused()) {
        if (!unused.contains(k)) {
          unused.add(k);
        }
      }
      for (String k : lastArgs.raw().keySet()) {
        if (!lastArgs.unused().contains(k)) {
          unused.remove(k);
        }
      }
    }
    for (String k : unused) {
      if (!k.equals("payload") && !k.startsWith("attributes.") && !k.startsWith("vars.")) {
        out.add(k);
      }
    }
    return out;
  }

  // ---------------------------------------------------------------- config and connection

  private ConfigInstance config(Class<?> type, Args args, List<String> missing) throws Exception {
    return config(type, args, missing, false);
  }

  /**
   * The configuration instance; with {@code deferStart} a new one is only initialised, and started by
   * {@link #startConfig} once the source that uses it is initialised (as the runtime starts configs
   * after initialising the flows' sources).
   */
  private ConfigInstance config(Class<?> type, Args args, List<String> missing, boolean deferStart) throws Exception {
    if (type == null) {
      // Implicit configuration (none declared): the extension itself, one per host, so its connection is cached and closed.
      ConfigInstance implicit = configs.get(extension);
      if (implicit == null) {
        Object ext = Binder.instantiate(extension);
        services.inject(ext);
        binder.setParameters(ext, args, "", missing, null, null);
        implicit = new ConfigInstance(null, ext);
        configs.put(extension, implicit);
      }
      return implicit;
    }
    ConfigInstance ci = configs.get(type);
    if (ci != null) {
      return ci;
    }
    Object cfg = Binder.instantiate(type);
    services.inject(cfg);
    binder.setParameters(cfg, args, "", missing, null, null);
    ci = new ConfigInstance(type, cfg);
    if (missing.isEmpty()) {
      if (deferStart) {
        lifecycles.initialise(cfg);
        started.add(cfg);
        ci.configStarted = false;
      } else {
        up(cfg);
      }
      configs.put(type, ci);
    }
    return ci;
  }

  /** The connection type T of a ConnectionProvider&lt;T&gt; class, or Object when unknown. */
  static Class<?> connectionType(Class<?> provider) {
    Map<TypeVariable<?>, Type> bound = new HashMap<>();
    Type found = findProviderArg(provider, bound);
    while (found instanceof TypeVariable && bound.containsKey(found)) {
      found = bound.get(found);
    }
    return found == null ? Object.class : Values.rawClass(found);
  }

  private static Type findProviderArg(Type t, Map<TypeVariable<?>, Type> bound) {
    Class<?> raw = Values.rawClass(t);
    if (t instanceof ParameterizedType) {
      TypeVariable<?>[] vars = raw.getTypeParameters();
      Type[] args = ((ParameterizedType) t).getActualTypeArguments();
      for (int i = 0; i < vars.length && i < args.length; i++) {
        Type a = args[i];
        while (a instanceof TypeVariable && bound.containsKey(a)) {
          a = bound.get(a);
        }
        bound.put(vars[i], a);
      }
      if (raw.isInterface() && raw.getName().startsWith("org.mule.") && raw.getSimpleName().endsWith("ConnectionProvider")) {
        return args.length > 0 ? bound.get(vars[0]) : null;
      }
    }
    List<Type> supers = new ArrayList<>();
    if (raw.getGenericSuperclass() != null) {
      supers.add(raw.getGenericSuperclass());
    }
    supers.addAll(java.util.Arrays.asList(raw.getGenericInterfaces()));
    for (Type s : supers) {
      Type r = findProviderArg(s, bound);
      if (r != null && !(r instanceof TypeVariable && !bound.containsKey(r))) {
        return r;
      }
    }
    for (Type s : supers) {
      Type r = findProviderArg(s, bound);
      if (r != null) {
        return r;
      }
    }
    return null;
  }

  private boolean providerChosen(Class<?> p) {
    if (providerChoice == null) {
      return true;
    }
    String alias = Ann.alias(p);
    return norm(providerChoice).equals(norm(p.getSimpleName())) || (alias != null && norm(providerChoice).equals(norm(alias)));
  }

  /** Creates, sets up and starts the provider of the configuration (without connecting). */
  private Object provider(ConfigInstance ci, Class<?> wanted, Args args, List<String> missing) throws Exception {
    if (ci != null && ci.provider != null) {
      return ci.provider;
    }
    List<Class<?>> candidates = new ArrayList<>();
    for (Class<?> p : connectionProviders(ci == null ? null : ci.type)) {
      if (providerChosen(p) && (wanted == null || wanted == Object.class || wanted.isAssignableFrom(connectionType(p))
          || connectionType(p).isAssignableFrom(wanted))) {
        candidates.add(p);
      }
    }
    if (candidates.isEmpty()) {
      if (providerChoice != null) {
        throw new IllegalArgumentException("no connection provider named '" + providerChoice + "'; there are: "
            + names(connectionProviders(ci == null ? null : ci.type)));
      }
      throw new IllegalStateException("the extension has no connection provider"
          + (wanted == null ? "" : " giving a " + wanted.getSimpleName()));
    }
    Class<?> chosen = candidates.get(0);
    if (candidates.size() > 1) {
      // The first one whose required parameters are all given.
      for (Class<?> p : candidates) {
        List<String> m = new ArrayList<>();
        Object probe = Binder.instantiate(p);
        try {
          binder.setParameters(probe, new Args(args.raw()), "", m, null, null);
          OAuthGrant.require(p, args, m);
        } catch (RuntimeException e) {
          continue;
        }
        if (m.isEmpty()) {
          chosen = p;
          break;
        }
      }
      System.err.println("[host] connection provider " + chosen.getSimpleName() + " (of " + names(candidates)
          + "; name one with --provider NAME)");
    }
    Object provider = Binder.instantiate(chosen);
    services.inject(provider);
    binder.setParameters(provider, args, "", missing, ci == null ? null : ci.config, null);
    OAuthGrant.require(chosen, args, missing);
    if (!missing.isEmpty()) {
      return null;
    }
    OAuthGrant.give(provider, args, namespace);
    up(provider);
    if (ci != null) {
      ci.provider = provider;
    }
    return provider;
  }

  private static String names(List<Class<?>> cs) {
    List<String> n = new ArrayList<>();
    for (Class<?> c : cs) {
      String alias = Ann.alias(c);
      n.add(c.getSimpleName() + (alias != null ? " (" + alias + ")" : ""));
    }
    return String.join(", ", n);
  }

  /**
   * The provider a source holds: for a cached provider, the runtime's wrapper, whose connect gives
   * the configuration's one connection (the one operations get too); else the provider itself.
   */
  private Object providerFor(Class<?> type, ConfigInstance ci, Object provider) {
    if (!type.isInterface() || !Lifecycles.implementsNamed(provider.getClass(), "CachedConnectionProvider")) {
      return provider;
    }
    return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
      switch (m.getName()) {
        case "connect": // as the runtime's cached connection handler: connects once, without validating
          if (ci != null && ci.connection == null) {
            ci.connection = call(provider, "connect");
          }
          return ci != null ? ci.connection : call(provider, "connect");
        case "disconnect":
          return null;
        case "toString":
          return "cached " + provider;
        case "hashCode":
          return System.identityHashCode(p);
        case "equals":
          return p == a[0];
        default:
          return invoke(m, provider, a == null ? new Object[0] : a);
      }
    });
  }

  /** Connects through the provider and validates the connection; throws ConnectionFailedException if not valid. */
  private Object connect(ConfigInstance ci, Object provider) throws Exception {
    if (ci != null && ci.connection != null) {
      return ci.connection;
    }
    Object connection = call(provider, "connect");
    Method validate = findMethod(provider.getClass(), "validate", 1);
    if (validate != null) {
      Object result = invoke(validate, provider, connection);
      if (result != null) {
        Object valid = call(result, "isValid");
        if (Boolean.FALSE.equals(valid)) {
          Object msg = call(result, "getMessage");
          Object ex = callQuiet(result, "getException");
          Object type = callQuiet(result, "getErrorType");
          type = type instanceof Optional ? ((Optional<?>) type).orElse(null) : type;
          // Without an error type of its own, the failure takes the one its exception carries (a ModuleException's),
          // looked up in its causes as errorLine does for a thrown failure.
          for (Throwable c = ex instanceof Throwable ? (Throwable) ex : null; type == null && c != null; c = c.getCause()) {
            type = errorType(c);
            if (isNamed(c.getClass(), "ConnectionException") && (c.getCause() == null || errorType(c.getCause()) == null)) {
              break;
            }
          }
          String t = type == null ? "CONNECTIVITY" : (type instanceof Enum ? ((Enum<?>) type).name() : type.toString());
          try {
            Method d = findMethod(provider.getClass(), "disconnect", 1);
            if (d != null) {
              invoke(d, provider, connection);
            }
          } catch (Exception ignored) {
            // already failing
          }
          throw new ConnectionFailedException(namespace + ":" + t + ": " + (msg != null ? msg
              : ex instanceof Throwable ? ((Throwable) ex).getMessage() : "connection is not valid"),
              ex instanceof Throwable ? (Throwable) ex : null);
        }
      }
    }
    if (ci != null) {
      ci.connection = connection;
    }
    return connection;
  }

  /** Connects and validates with the start parameters; returns the connection, or throws. */
  public Object testConnection() throws Exception {
    Args args = startArgs;
    lastArgs = args;
    List<String> missing = new ArrayList<>();
    List<Class<?>> cfgs = configurations();
    Class<?> cfgType = null;
    for (Class<?> c : cfgs) {
      if (configChosen(c) && !connectionProviders(c).isEmpty()) {
        cfgType = c;
        break;
      }
    }
    if (cfgType == null && !cfgs.isEmpty()) {
      cfgType = cfgs.get(0);
    }
    ConfigInstance ci = config(cfgType, args, missing);
    requireAll("the configuration", missing);
    Object provider = provider(ci, null, args, missing);
    requireAll("the connection provider", missing);
    return connect(ci, provider);
  }

  private static void requireAll(String where, List<String> missing) {
    if (!missing.isEmpty()) {
      throw new Binder.MissingParametersException(where, missing);
    }
  }

  // ---------------------------------------------------------------- operations

  private static final List<String> IMPLICIT = List.of("StreamingHelper", "ComponentLocation", "CorrelationInfo",
      "ExtensionsClient", "SourceCallbackContext", "Chain", "Route", "AuthenticationHandler", "FlowListener",
      "OperationTransactionalAction", "SecurityContextHandler", "NotificationEmitter", "CompletionCallback",
      "VoidCompletionCallback", "RouterCompletionCallback", "SourceCompletionCallback", "ExecutionContext",
      "ComponentLocationRetriever", "SdkStreamingHelper", "MediaTypeHelper", "DistributedTraceContextManager",
      "RetryPolicyTemplate");

  static boolean implicit(Class<?> c) {
    return c.getName().startsWith("org.mule.") && IMPLICIT.contains(c.getSimpleName());
  }

  private static boolean needsConnection(Method m) {
    for (Parameter p : m.getParameters()) {
      if (Ann.find(p.getAnnotations(), "param.Connection") != null) {
        return true;
      }
    }
    return isPaging(m.getReturnType());
  }

  private static Class<?> connectionParamType(Method m) {
    for (Parameter p : m.getParameters()) {
      if (Ann.find(p.getAnnotations(), "param.Connection") != null) {
        return p.getType();
      }
    }
    if (isPaging(m.getReturnType())) {
      return Values.rawClass(Values.typeArg(m.getGenericReturnType(), 0));
    }
    return null;
  }

  static boolean isPaging(Class<?> c) {
    for (Class<?> k = c; k != null; k = k.getSuperclass()) {
      if (k.getName().startsWith("org.mule.") && k.getSimpleName().equals("PagingProvider")) {
        return true;
      }
      for (Class<?> i : k.getInterfaces()) {
        if (isPaging(i)) {
          return true;
        }
      }
    }
    return false;
  }

  /** Runs one operation with its arguments (the start parameters serve as fallback) and returns its result. */
  public Object run(String operation, Map<String, ?> arguments) throws Throwable {
    return run(operation, arguments, false);
  }

  private Object run(String operation, Map<String, ?> arguments, boolean refreshed) throws Throwable {
    OperationRef op = operation(operation);
    if (op == null) {
      throw new IllegalArgumentException("no operation '" + operation + "'; operations: " + operationNames());
    }
    Args args = new Args(arguments, startArgs);
    lastArgs = args;
    setBindings(new Args(arguments));
    List<String> missing = new ArrayList<>();
    ConfigInstance ci = config(op.config, args, missing);
    startConfig(ci);
    Object provider = null;
    if (needsConnection(op.method)) {
      provider = provider(ci, connectionParamType(op.method), args, missing);
    }
    Object instance = Binder.instantiate(op.owner);
    services.inject(instance);
    Object[] values = bindParameters(op.method, args, missing, ci, null);
    requireAll("operation " + op.name(), missing);
    for (int i = 0; i < values.length; i++) {
      values[i] = dsql(op.method, values[i]);
    }
    Object connection = provider == null ? null : connect(ci, provider);
    for (int i = 0; i < values.length; i++) {
      if (values[i] == CONNECTION) {
        values[i] = connection;
      }
    }
    lifecycles.up(instance);
    try {
      CompletableFuture<Object> callback = null;
      for (int i = 0; i < values.length; i++) {
        if (values[i] instanceof CallbackHolder) {
          callback = ((CallbackHolder) values[i]).future;
          values[i] = ((CallbackHolder) values[i]).proxy;
        }
      }
      Object result = invoke(op.method, instance, values);
      if (callback != null) {
        try {
          result = callback.get(Long.getLong("mulehost.callbackTimeoutSeconds", 600), TimeUnit.SECONDS);
        } catch (ExecutionException e) {
          throw e.getCause();
        } catch (TimeoutException e) {
          throw new IllegalStateException("operation " + op.name() + " did not complete its callback in time");
        }
      }
      if (result != null && isPaging(result.getClass())) {
        return drain(result, connection);
      }
      return result;
    } catch (Exception e) {
      OAuthGrant grant = provider == null || refreshed ? null : OAuthGrant.of(provider);
      if (grant != null && OAuthGrant.expired(e)) { // as the runtime: a new token, then the operation again
        grant.refresh();
        return run(operation, arguments, true);
      }
      throw enrich(e);
    } finally {
      lifecycles.down(instance);
    }
  }

  /** The failure as the extension's {@code @OnException} handler rewrites it (enrichException), if it has one. */
  private Exception enrich(Exception e) throws Exception {
    Annotation on = Ann.findOnType(extension, "OnException");
    if (on == null) {
      return e;
    }
    Object handler = Binder.instantiate(Ann.classes(on, "value").get(0));
    return (Exception) invoke(findMethod(handler.getClass(), "enrichException", 1), handler, e);
  }

  /** A {@code dsql:} query given to a {@code @Query} operation, as its translator turns it into the native one. */
  static Object dsql(Method m, Object value) {
    Annotation q = Ann.find(m, "param.Query");
    if (q == null || !org.mule.runtime.extension.api.dsql.DsqlParser.isDsqlQuery(value instanceof String ? (String) value : null)) {
      return value;
    }
    Object translator;
    try {
      translator = Binder.instantiate(Ann.classes(q, "translator").get(0));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    return org.mule.runtime.extension.api.dsql.DsqlParser.getInstance().parse((String) value)
        .translate((org.mule.runtime.extension.api.dsql.QueryTranslator) translator);
  }

  private String operationNames() {
    List<String> n = new ArrayList<>();
    for (OperationRef o : operations()) {
      n.add(o.name());
    }
    return String.join(", ", n);
  }

  private static final Object CONNECTION = new Object();

  private static final class CallbackHolder {
    final Object proxy;
    final CompletableFuture<Object> future;

    CallbackHolder(Object proxy, CompletableFuture<Object> future) {
      this.proxy = proxy;
      this.future = future;
    }
  }

  /** Values for a method's parameters; CONNECTION marks where the connection goes. */
  Object[] bindParameters(Method m, Args args, List<String> missing, ConfigInstance ci, Object context) {
    Parameter[] ps = m.getParameters();
    Type[] types = m.getGenericParameterTypes();
    Object[] values = new Object[ps.length];
    for (int i = 0; i < ps.length; i++) {
      Parameter p = ps[i];
      Annotation[] anns = p.getAnnotations();
      Class<?> t = p.getType();
      if (Ann.find(anns, "param.Config") != null) {
        values[i] = ci == null ? null : ci.config;
      } else if (Ann.find(anns, "param.Connection") != null) {
        values[i] = CONNECTION;
      } else if (Ann.find(anns, "param.ParameterGroup") != null) {
        Object group = Binder.instantiate(t);
        services.inject(group);
        binder.setParameters(group, args, "", missing, ci == null ? null : ci.config, null);
        values[i] = group;
      } else if (t.getName().startsWith("org.mule.") && t.getSimpleName().endsWith("CompletionCallback")) {
        CompletableFuture<Object> f = new CompletableFuture<>();
        values[i] = new CallbackHolder(completionCallback(t, f), f);
      } else if (context != null && t.isInstance(context)) {
        values[i] = context;
      } else if (isRoute(t)) {
        values[i] = route(t, args.get("", p.getName()));
      } else if (implicit(t)) {
        values[i] = services.implicit(t);
      } else {
        String alias = Ann.alias(anns);
        if (p.getName().matches("arg\\d+") && !p.isNamePresent()) {
          System.err.println("[host] parameter names are missing: compile with -parameters");
        }
        Object v = binder.resolve(types[i], anns, p.getName(), alias, args, "", missing, ci == null ? null : ci.config);
        if (v == Binder.NOT_GIVEN) {
          v = Ann.find(anns, "param.NullSafe") != null ? Binder.nullSafe(t) : Values.absent(t);
        }
        values[i] = v;
      }
    }
    return values;
  }

  private static boolean isRoute(Class<?> t) {
    for (Class<?> c = t; c != null; c = c.getSuperclass()) {
      if (c.getName().equals("org.mule.runtime.extension.api.runtime.route.Route")) {
        return true;
      }
    }
    return false;
  }

  /** A route of a router operation, run by the Chain given under the parameter's name; null when none. */
  private static Object route(Class<?> t, Object chain) {
    if (chain == null) {
      return null;
    }
    Object route = Binder.instantiate(t);
    for (Class<?> c = t; c != null; c = c.getSuperclass()) {
      for (Field f : c.getDeclaredFields()) {
        if (f.getName().equals("chain")) {
          Binder.set(f, route, chain);
          return route;
        }
      }
    }
    return route;
  }

  private Object completionCallback(Class<?> type, CompletableFuture<Object> future) {
    return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, m, a) -> {
      switch (m.getName()) {
        case "success":
          future.complete(a == null || a.length == 0 ? null : a[0]);
          return null;
        case "error":
          future.completeExceptionally(a[0] instanceof Throwable ? (Throwable) a[0] : new RuntimeException(String.valueOf(a[0])));
          return null;
        case "toString":
          return "CompletionCallback(host stand-in)";
        case "hashCode":
          return System.identityHashCode(proxy);
        case "equals":
          return proxy == a[0];
        default:
          throw new UnsupportedOperationException("host stand-in: CompletionCallback." + m.getName());
      }
    });
  }

  /** Reads every page of a PagingProvider, then closes it. */
  private Pages drain(Object paging, Object connection) throws Exception {
    // Unlike the runtime, which fetches pages lazily as the flow iterates them, this stub reads
    // every page at once before returning. Reading stops at a null page or an empty one, or when
    // the loop's guard count is reached.
    Pages pages = new Pages();
    Method getPage = findMethod(paging.getClass(), "getPage", 1);
    Method close = findMethod(paging.getClass(), "close", 1);
    try {
      for (int guard = 0; guard < 100000; guard++) {
        Object page = invoke(getPage, paging, connection);
        if (page == null) {
          break;
        }
        List<Object> items = new ArrayList<>();
        if (page instanceof Iterable) {
          for (Object o : (Iterable<?>) page) {
            items.add(o);
          }
        } else {
          items.add(page);
        }
        if (items.isEmpty()) {
          break;
        }
        pages.add(items);
      }
    } finally {
      if (close != null) {
        try {
          invoke(close, paging, connection);
        } catch (Exception e) {
          System.err.println("[host] closing the pages failed: " + e);
        }
      }
    }
    return pages;
  }

  // ---------------------------------------------------------------- sources

  /** A started source: events counted, stopped by {@link #stop}. */
  public final class SourceRun implements AutoCloseable {
    final Object source;
    final SourceRef ref;
    final java.util.concurrent.atomic.AtomicInteger count = new java.util.concurrent.atomic.AtomicInteger();
    final java.util.concurrent.CountDownLatch stopped = new java.util.concurrent.CountDownLatch(1);
    volatile Throwable failure;
    private volatile boolean closed;

    SourceRun(Object source, SourceRef ref) {
      this.source = source;
      this.ref = ref;
    }

    public int count() {
      return count.get();
    }

    public Object source() {
      return source;
    }

    /** Waits until {@code n} events were handled, the source failed, or the time is over; true if n came. */
    public boolean await(int n, long millis) throws InterruptedException {
      long end = System.currentTimeMillis() + millis;
      while (count.get() < n && failure == null) {
        long left = end - System.currentTimeMillis();
        if (left <= 0) {
          return false;
        }
        stopped.await(Math.min(left, 50), TimeUnit.MILLISECONDS);
      }
      return count.get() >= n;
    }

    public Throwable failure() {
      return failure;
    }

    /** Calls onStop and the source's stop/dispose. */
    public synchronized void stop() {
      if (closed) {
        return;
      }
      closed = true;
      try {
        Method onStop = findMethod(source.getClass(), "onStop", 0);
        if (onStop != null) {
          invoke(onStop, source);
        }
      } catch (Exception e) {
        System.err.println("[host] onStop failed: " + e);
      }
      lifecycles.down(source);
      stopped.countDown();
    }

    /** As the runtime after a new token: onStop, then onStart again with the same callback (the watermark stays). */
    synchronized void restart(Object callback) throws Exception {
      if (!closed) {
        invoke(findMethod(source.getClass(), "onStop", 0), source);
        invoke(findMethod(ref.type, "onStart", 1), source, callback);
      }
    }

    @Override
    public void close() {
      stop();
    }
  }

  /**
   * Starts a source: creates it with its parameters, calls onStart with a callback that hands each
   * event (a Result) to {@code onEvent}, and returns the running source.
   */
  public SourceRun startSource(String name, Map<String, ?> arguments, Consumer<Object> onEvent) throws Throwable {
    SourceRef ref = source(name);
    if (ref == null) {
      List<String> n = new ArrayList<>();
      for (SourceRef s : sources()) {
        n.add(s.name());
      }
      throw new IllegalArgumentException("no source '" + name + "'; sources: " + String.join(", ", n));
    }
    Args args = new Args(arguments, startArgs);
    lastArgs = args;
    setBindings(new Args(arguments));
    List<String> missing = new ArrayList<>();
    ConfigInstance ci = config(ref.config, args, missing, true);
    Field connField = null;
    for (Field f : Binder.fields(ref.type)) {
      if (Ann.has(f, "param.Connection")) {
        connField = f;
      }
    }
    Object provider = null;
    if (connField != null) {
      Class<?> ft = connField.getType();
      boolean wantsProvider = ft.getName().startsWith("org.mule.") && ft.getSimpleName().endsWith("ConnectionProvider");
      provider = provider(ci, wantsProvider ? Values.rawClass(Values.typeArg(connField.getGenericType(), 0)) : ft, args, missing);
    }
    Object source = Binder.instantiate(ref.type);
    services.inject(source);
    for (Field f : Binder.fields(ref.type)) {
      if (f.getType().getName().endsWith(".ComponentLocation") && Binder.get(f, source) == null) {
        Binder.set(f, source, services.implicit(f.getType()));
      }
    }
    binder.setParameters(source, args, "", missing, ci == null ? null : ci.config, null);
    requireAll("source " + ref.name(), missing);
    if (connField != null && provider != null) {
      Class<?> ft = connField.getType();
      Binder.set(connField, source, ft.isInstance(provider) ? providerFor(ft, ci, provider) : connect(ci, provider));
    }
    lifecycles.initialise(source);
    SourceRun run = new SourceRun(source, ref);
    Method onStart = findMethod(ref.type, "onStart", 1);
    if (onStart == null) {
      throw new IllegalStateException(ref.type.getName() + " has no onStart(SourceCallback)");
    }
    Object callback = sourceCallback(onStart.getParameterTypes()[0], run, onEvent, ci, args);
    PendingStart rest = () -> {
      startConfig(ci);
      lifecycles.start(source);
      try {
        invoke(onStart, source, callback);
      } catch (Exception e) {
        lifecycles.down(source);
        throw e;
      }
      started.add(new SourceStopper(run));
    };
    if (pendingStarts != null) {
      pendingStarts.add(rest);
    } else {
      rest.run();
    }
    return run;
  }

  private interface PendingStart {
    void run() throws Exception;
  }

  private List<PendingStart> pendingStarts;

  /**
   * Until {@link #startHeldSources}, started sources are only created and initialised: the runtime
   * initialises every flow's source before it starts the configurations and then the sources.
   */
  public void holdSourceStarts() {
    pendingStarts = new ArrayList<>();
  }

  /** Starts the configurations and the sources held since {@link #holdSourceStarts}, in order. */
  public void startHeldSources() throws Exception {
    List<PendingStart> held = pendingStarts;
    pendingStarts = null;
    for (PendingStart p : held == null ? List.<PendingStart>of() : held) {
      p.run();
    }
  }

  /** Stops a source when the host closes. */
  private static final class SourceStopper {
    final SourceRun run;

    SourceStopper(SourceRun run) {
      this.run = run;
    }
  }

  private Object sourceCallback(Class<?> type, SourceRun run, Consumer<Object> onEvent, ConfigInstance ci, Args args) {
    return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, m, a) -> {
      switch (m.getName()) {
        case "handle": {
          Object result = a[0];
          Object context = a.length > 1 ? a[1] : null;
          // Streams are repeatable in the runtime: the payload is printed and is also the default response.
          Object payload = callQuiet(result, "getOutput");
          if (payload instanceof InputStream && result instanceof Result) {
            payload = ((InputStream) payload).readAllBytes();
            result = ((Result<Object, ?>) result).copy().output(new ByteArrayInputStream((byte[]) payload)).build();
          }
          try {
            onEvent.accept(result);
            sourceCompletion(run.source, "execution.OnSuccess", context, args, ci, null, payload);
          } catch (RuntimeException e) {
            sourceCompletion(run.source, "execution.OnError", context, args, ci, e, null);
            // A failing onEvent is rethrown here into the source's own handle call, after @OnError
            // has run. In the runtime, the flow runs apart from handle and a flow failure reaches
            // the source only through @OnError, so its handle call does not throw.
            throw e;
          } finally {
            sourceCompletion(run.source, "execution.OnTerminate", context, args, ci, null, null);
            run.count.incrementAndGet();
          }
          return null;
        }
        case "onConnectionException": {
          if (run.closed) {
            return null; // the runtime ignores a stopped source's connection errors
          }
          OAuthGrant grant = ci == null || ci.provider == null ? null : OAuthGrant.of(ci.provider);
          if (grant != null && OAuthGrant.expired((Throwable) a[0])) { // as the runtime: a new token, then the source again
            new Thread(() -> { // not on the source's own thread, which its onStop ends
              try {
                grant.refresh();
                run.restart(proxy);
              } catch (Exception e) {
                run.failure = (Throwable) a[0];
                System.err.println("[host] source connection failed: " + a[0] + "; starting it again with a new token failed: " + e);
              }
            }, "restart-" + run.ref.name()).start();
            return null;
          }
          // A connection failure that is not an expired OAuth token is only recorded and printed
          // in this stub. The runtime instead stops the source and starts it again under its
          // reconnection strategy. Here the source is left as it is, and a pending await returns
          // early because failure is now set.
          run.failure = (Throwable) a[0];
          System.err.println("[host] source connection failed: " + a[0]);
          return null;
        }
        case "createContext":
          return sourceContext(m.getReturnType(), proxy);
        case "toString":
          return "SourceCallback(host stand-in)";
        case "hashCode":
          return System.identityHashCode(proxy);
        case "equals":
          return proxy == a[0];
        default:
          throw new UnsupportedOperationException("host stand-in: SourceCallback." + m.getName());
      }
    });
  }

  private Object sourceContext(Class<?> type, Object callback) {
    Map<String, Object> vars = new java.util.concurrent.ConcurrentHashMap<>();
    Object[] correlation = new Object[1];
    return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, m, a) -> {
      switch (m.getName()) {
        case "addVariable":
          if (a[1] != null) {
            vars.put((String) a[0], a[1]);
          }
          return null;
        case "getVariable": {
          Object v = vars.get((String) a[0]);
          return m.getReturnType() == Optional.class ? Optional.ofNullable(v) : v;
        }
        case "hasVariable":
          return vars.containsKey((String) a[0]);
        case "setCorrelationId":
          correlation[0] = a[0];
          return null;
        case "getCorrelationId":
          return m.getReturnType() == Optional.class ? Optional.ofNullable(correlation[0]) : correlation[0];
        case "getSourceCallback":
          return callback;
        case "getDistributedSourceTraceContext":
          return Services.traceContext(m.getReturnType());
        case "toString":
          return "SourceCallbackContext" + vars;
        case "hashCode":
          return System.identityHashCode(proxy);
        case "equals":
          return proxy == a[0];
        default:
          throw new UnsupportedOperationException("host stand-in: SourceCallbackContext." + m.getName());
      }
    });
  }

  /** Calls the source's @OnSuccess / @OnError / @OnTerminate method, if any. */
  private void sourceCompletion(Object source, String annotation, Object context, Args args, ConfigInstance ci, Throwable error,
                                Object payload) {
    for (Class<?> c = source.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
      for (Method m : c.getDeclaredMethods()) {
        if (!Ann.has(m, annotation)) {
          continue;
        }
        try {
          List<String> missing = new ArrayList<>();
          Object[] values = bindParameters(m, args, missing, ci, context);
          for (int i = 0; i < values.length; i++) {
            Class<?> t = m.getParameterTypes()[i];
            if (values[i] == CONNECTION) {
              values[i] = ci == null ? null : ci.connection;
            } else if (error != null && t.isInstance(error)) {
              values[i] = error;
            } else if (error != null && t.getName().equals("org.mule.runtime.api.message.Error")) {
              values[i] = muleError(t, error);
            } else if (t.getName().startsWith("org.mule.") && t.getSimpleName().equals("SourceResult")) {
              values[i] = sourceResult(t, context);
            } else if (values[i] == null && payload != null
                && "#[payload]".equals(Binder.optionalDefault(Ann.find(m.getParameterAnnotations()[i], "param.Optional")))) {
              values[i] = Values.convert(payload, m.getGenericParameterTypes()[i], null);
            }
          }
          m.setAccessible(true);
          invoke(m, source, values);
        } catch (Exception e) {
          System.err.println("[host] " + annotation + " method " + m.getName() + " failed: " + e);
        }
        return;
      }
    }
  }

  /** The flow's failure as the runtime's Error: its description is the exception's message. */
  private static Object muleError(Class<?> t, Throwable error) {
    // Only the description, detailed description, cause and child errors are answered.
    // getErrorType and every other Error method give null in this stub, whereas the runtime's
    // Error carries its error type.
    return Proxy.newProxyInstance(t.getClassLoader(), new Class<?>[] {t}, (p, m, a) -> switch (m.getName()) {
      case "getDescription", "getDetailedDescription", "toString" -> String.valueOf(error.getMessage());
      case "getCause" -> error;
      case "getChildErrors" -> List.of();
      case "hashCode" -> System.identityHashCode(p);
      case "equals" -> p == a[0];
      default -> null;
    });
  }

  /** The end of one message for @OnTerminate: a success (errors reach @OnError instead). */
  private static Object sourceResult(Class<?> t, Object context) {
    try {
      Constructor<?> k = t.getConstructors()[0];
      Object[] v = new Object[k.getParameterCount()];
      Class<?>[] ps = k.getParameterTypes();
      for (int i = 0; i < v.length; i++) {
        v[i] = ps[i].isInstance(context) ? context : null;
      }
      return k.newInstance(v);
    } catch (Exception e) {
      return null;
    }
  }

  // ---------------------------------------------------------------- metadata

  /** DataSense of an operation: output, attributes, input types, metadata keys and value providers, as text. */
  public String metadata(String operation, Map<String, ?> arguments) throws Throwable {
    OperationRef op = operation(operation);
    if (op == null) {
      throw new IllegalArgumentException("no operation '" + operation + "'; operations: " + operationNames());
    }
    Args args = new Args(arguments, startArgs);
    lastArgs = args;
    return new Metadata(this, op, args).report();
  }

  /** Config and (when the provider is given enough to connect) connection for metadata resolvers. */
  Object[] configAndConnection(OperationRef op, Args args) {
    Object config = null;
    Object connection = null;
    try {
      List<String> missing = new ArrayList<>();
      ConfigInstance ci = config(op.config, args, missing);
      if (missing.isEmpty() && ci != null) {
        config = ci.config;
        if (!connectionProviders(ci.type).isEmpty()) {
          Object provider = provider(ci, connectionParamType(op.method), args, missing);
          if (provider != null && missing.isEmpty()) {
            connection = connect(ci, provider);
          } else {
            System.err.println("[host] metadata without a connection: missing " + missing);
          }
        }
      } else if (!missing.isEmpty()) {
        System.err.println("[host] metadata without a config: missing " + missing);
      }
    } catch (Exception e) {
      System.err.println("[host] metadata without a connection: " + e);
    }
    return new Object[] {config, connection};
  }

  Binder binder() {
    return binder;
  }

  // ---------------------------------------------------------------- errors and results

  /**
   * The error line of a failure: {@code NAMESPACE:TYPE: message} for a ModuleException (or any exception
   * carrying an ErrorTypeDefinition), {@code NAMESPACE:CONNECTIVITY} for a ConnectionException, else
   * {@code MULE:UNKNOWN: message}.
   */
  public String errorLine(Throwable t) {
    return errorLine(t, namespace);
  }

  public static String errorLine(Throwable t, String namespace) {
    t = unwrap(t);
    if (t instanceof ConnectionFailedException) {
      return t.getMessage();
    }
    if (t instanceof Expressions.UnsupportedExpressionException || isNamed(t.getClass(), "ExpressionRuntimeException")) {
      return "MULE:EXPRESSION: " + t.getMessage();
    }
    for (Throwable c = t; c != null; c = c.getCause()) {
      Object type = errorType(c);
      if (type != null) {
        String ns = namespace;
        String name = type instanceof Enum ? ((Enum<?>) type).name() : String.valueOf(type);
        if (type.getClass().getSimpleName().equals("MuleErrors") && !name.equals("CONNECTIVITY")
            && !name.equals("RETRY_EXHAUSTED")) {
          ns = "MULE";
        }
        Object ownNs = callQuiet(type, "getNamespace");
        if (ownNs instanceof String && !((String) ownNs).isEmpty()) {
          ns = ((String) ownNs).toUpperCase();
        }
        return ns + ":" + name + ": " + message(c);
      }
      // A connection failure caused by a typed error (e.g. an UNAUTHORIZED answer) reports that type.
      if (isNamed(c.getClass(), "ConnectionException") && (c.getCause() == null || errorType(c.getCause()) == null)) {
        return namespace + ":CONNECTIVITY: " + message(c);
      }
    }
    return "MULE:UNKNOWN: " + message(t);
  }

  private static boolean isNamed(Class<?> c, String simple) {
    for (Class<?> k = c; k != null; k = k.getSuperclass()) {
      if (k.getName().startsWith("org.mule.") && k.getSimpleName().equals(simple)) {
        return true;
      }
    }
    return false;
  }

  private static Object errorType(Throwable t) {
    for (String getter : new String[] {"getType", "getErrorTypeDefinition", "getErrorType"}) {
      Object v = callQuiet(t, getter);
      if (v instanceof Optional) {
        v = ((Optional<?>) v).orElse(null);
      }
      if (v != null && isErrorTypeDefinition(v.getClass())) {
        return v;
      }
    }
    return null;
  }

  private static boolean isErrorTypeDefinition(Class<?> c) {
    for (Class<?> k = c; k != null; k = k.getSuperclass()) {
      for (Class<?> i : k.getInterfaces()) {
        if (i.getSimpleName().equals("ErrorTypeDefinition") || isErrorTypeDefinition(i)) {
          return true;
        }
      }
    }
    return false;
  }

  private static String message(Throwable t) {
    String m = t.getMessage();
    Throwable c = t.getCause();
    while ((m == null || m.isEmpty()) && c != null) {
      m = c.getMessage();
      if (m == null || m.isEmpty()) {
        m = c.getClass().getName();
      }
      c = c.getCause();
    }
    return m == null ? t.getClass().getName() : m;
  }

  static Throwable unwrap(Throwable t) {
    while ((t instanceof InvocationTargetException || t instanceof ExecutionException
        || t instanceof java.lang.reflect.UndeclaredThrowableException) && t.getCause() != null) {
      t = t.getCause();
    }
    return t;
  }

  /** A TypedValue of the host API holding the value. */
  public static Object typedValue(Object value) {
    try {
      Class<?> tv = Class.forName("org.mule.runtime.api.metadata.TypedValue");
      try {
        Method of = tv.getMethod("of", Object.class);
        return of.invoke(null, value);
      } catch (NoSuchMethodException e) {
        Class<?> dt = Class.forName("org.mule.runtime.api.metadata.DataType");
        Object dataType = null;
        try {
          dataType = dt.getMethod("fromObject", Object.class).invoke(null, value);
        } catch (NoSuchMethodException e2) {
          // leave null
        }
        return tv.getConstructor(Object.class, dt).newInstance(value, dataType);
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot make a TypedValue: " + e, e);
    }
  }

  // ---------------------------------------------------------------- reflection helpers

  static Method findMethod(Class<?> c, String name, int params) {
    for (Method m : c.getMethods()) {
      if (m.getName().equals(name) && m.getParameterCount() == params && !m.isBridge()) {
        return m;
      }
    }
    for (Method m : c.getMethods()) {
      if (m.getName().equals(name) && m.getParameterCount() == params) {
        return m;
      }
    }
    for (Class<?> k = c; k != null; k = k.getSuperclass()) {
      for (Method m : k.getDeclaredMethods()) {
        if (m.getName().equals(name) && m.getParameterCount() == params) {
          m.setAccessible(true);
          return m;
        }
      }
    }
    return null;
  }

  static Object invoke(Method m, Object target, Object... args) throws Exception {
    try {
      m.setAccessible(true);
      return m.invoke(target, args);
    } catch (InvocationTargetException e) {
      Throwable t = e.getCause();
      if (t instanceof Exception) {
        throw (Exception) t;
      }
      if (t instanceof Error) {
        throw (Error) t;
      }
      throw e;
    }
  }

  static Object call(Object target, String name) throws Exception {
    Method m = findMethod(target.getClass(), name, 0);
    if (m == null) {
      throw new NoSuchMethodException(target.getClass().getName() + "." + name + "()");
    }
    return invoke(m, target);
  }

  static Object callQuiet(Object target, String name) {
    if (target == null) {
      return null;
    }
    try {
      Method m = findMethod(target.getClass(), name, 0);
      return m == null ? null : invoke(m, target);
    } catch (Exception | LinkageError e) {
      return null;
    }
  }

  // ---------------------------------------------------------------- close

  /** Stops sources, disconnects, and stops and disposes everything started, in reverse order. */
  @Override
  public void close() {
    List<Object> all = new ArrayList<>(started);
    Collections.reverse(all);
    for (Object o : all) {
      if (o instanceof SourceStopper) {
        ((SourceStopper) o).run.stop();
      }
    }
    for (ConfigInstance ci : configs.values()) {
      if (ci.provider != null && ci.connection != null) {
        try {
          Method d = findMethod(ci.provider.getClass(), "disconnect", 1);
          if (d != null) {
            invoke(d, ci.provider, ci.connection);
          }
        } catch (Exception e) {
          System.err.println("[host] disconnect failed: " + e);
        }
        ci.connection = null;
      }
    }
    for (Object o : all) {
      if (!(o instanceof SourceStopper)) {
        lifecycles.down(o);
      }
    }
    started.clear();
    services.close();
  }

  /** Lists items of iterators too (streamed lists), for printing. */
  static List<Object> listOf(Object o) {
    List<Object> l = new ArrayList<>();
    if (o instanceof Iterator) {
      ((Iterator<?>) o).forEachRemaining(l::add);
    } else if (o instanceof Collection) {
      l.addAll((Collection<?>) o);
    }
    return l;
  }
}
