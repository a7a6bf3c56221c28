package com.garletia.connectors.x12.extension;

import com.garletia.connectors.x12.extension.internal.config.X12Config;
import com.garletia.connectors.x12pre.extension.internal.schemas.SchemaCache;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.mule.runtime.api.lock.LockFactory;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.store.ObjectStore;
import org.mule.runtime.api.store.ObjectStoreManager;

/**
 * Creates the X12 configuration as the host does, behind the licence check that refuses the
 * extension: parameter groups with their defaults and the given values, the default encoding, the
 * injected object store manager, lock factory and schema cache, then initialise.
 */
final class X12Configs {
  private static final Map<String, Map<String, Object>> STORES = new ConcurrentHashMap<>();
  private static final Map<String, ReentrantLock> LOCKS = new ConcurrentHashMap<>();

  private X12Configs() {
  }

  /** values: parameter name to value, e.g. "schemas" -> List, "dataSeparator" -> "+". */
  static X12Config config(Map<String, Object> values) throws Exception {
    X12Config config = new X12Config();
    for (Field group : fields(config)) {
      if (group.isAnnotationPresent(org.mule.runtime.extension.api.annotation.param.ParameterGroup.class)) {
        Object params = group.getType().getDeclaredConstructor().newInstance();
        for (Field f : fields(params)) {
          org.mule.runtime.extension.api.annotation.param.Optional optional =
              f.getAnnotation(org.mule.runtime.extension.api.annotation.param.Optional.class);
          Object v = values.containsKey(f.getName()) ? values.get(f.getName())
              : optional != null && !optional.NULL.equals(optional.defaultValue()) ? convert(f.getType(), optional.defaultValue()) : null;
          if (v != null) f.set(params, v);
        }
        group.set(config, params);
      }
    }
    set(config, "muleEncoding", "UTF-8");
    set(config, "schemaCache", new SchemaCache());
    set(config, "objectStoreManager", proxy(ObjectStoreManager.class, (p, m, a) -> store((String) a[0])));
    set(config, "lockFactory", proxy(LockFactory.class, (p, m, a) -> LOCKS.computeIfAbsent((String) a[0], k -> new ReentrantLock())));
    config.initialise();
    return config;
  }

  /** The context a metadata resolver gets from the host for this configuration. */
  static MetadataContext metadataContext(Object config) {
    return proxy(MetadataContext.class, (p, m, a) -> m.getName().equals("getConfig") ? Optional.of(config) : null);
  }

  private static Object store(String name) {
    Map<String, Object> map = STORES.computeIfAbsent(name, k -> new ConcurrentHashMap<>());
    return proxy(ObjectStore.class, (p, m, a) -> {
      switch (m.getName()) {
        case "contains": return map.containsKey((String) a[0]);
        case "store": map.put((String) a[0], a[1]); return null;
        case "retrieve": return map.get((String) a[0]);
        case "remove": return map.remove((String) a[0]);
        default: throw new UnsupportedOperationException(m.getName());
      }
    });
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static Object convert(Class<?> type, String text) {
    if (type == boolean.class) return Boolean.valueOf(text);
    if (type == int.class || type == Integer.class) return Integer.valueOf(text);
    if (type.isEnum()) return Enum.valueOf((Class) type, text);
    return text;
  }

  private static Iterable<Field> fields(Object o) {
    Field[] fields = o.getClass().getDeclaredFields();
    Arrays.stream(fields).forEach(f -> f.setAccessible(true));
    return Arrays.asList(fields);
  }

  private static void set(Object o, String name, Object value) throws Exception {
    Field f = o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    f.set(o, value);
  }

  @SuppressWarnings("unchecked")
  private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
    return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
  }
}
