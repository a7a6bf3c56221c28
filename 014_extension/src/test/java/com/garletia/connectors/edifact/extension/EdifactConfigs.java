package com.garletia.connectors.edifact.extension;

import com.garletia.connectors.edifact.extension.internal.config.EdifactConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.mule.runtime.api.lock.LockFactory;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.store.ObjectStore;
import org.mule.runtime.api.store.ObjectStoreManager;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;

/**
 * Creates the EDIFACT configuration as the host does, behind the licence check that refuses the
 * extension: parameter groups with their defaults and the given values, an object store manager
 * and lock factory in memory (one store per configuration), then initialise.
 */
final class EdifactConfigs {
  private EdifactConfigs() {
  }

  /** values: parameter name to value, e.g. "schemas" -> List, "dataSeparator" -> "+". */
  static EdifactConfig config(Map<String, Object> values) throws Exception {
    EdifactConfig config = new EdifactConfig();
    for (Field group : EdifactConfig.class.getDeclaredFields()) {
      if (group.isAnnotationPresent(ParameterGroup.class)) {
        Object params = group.getType().getDeclaredConstructor().newInstance();
        for (Field f : params.getClass().getDeclaredFields()) {
          f.setAccessible(true);
          org.mule.runtime.extension.api.annotation.param.Optional optional =
              f.getAnnotation(org.mule.runtime.extension.api.annotation.param.Optional.class);
          Object v = values.containsKey(f.getName()) ? values.get(f.getName())
              : optional != null && !optional.NULL.equals(optional.defaultValue()) ? convert(f.getType(), optional.defaultValue()) : null;
          if (v != null) f.set(params, v);
        }
        group.setAccessible(true);
        group.set(config, params);
      }
    }
    Map<String, Object> map = new ConcurrentHashMap<>();
    ObjectStore<?> store = proxy(ObjectStore.class, (p, m, a) -> {
      switch (m.getName()) {
        case "contains": return map.containsKey((String) a[0]);
        case "store": map.put((String) a[0], a[1]); return null;
        case "retrieve": return map.get((String) a[0]);
        case "remove": return map.remove((String) a[0]);
        default: throw new UnsupportedOperationException(m.getName());
      }
    });
    Map<String, ReentrantLock> locks = new ConcurrentHashMap<>();
    set(config, "objectStoreManager", proxy(ObjectStoreManager.class, (p, m, a) -> store));
    set(config, "lockFactory", proxy(LockFactory.class, (p, m, a) -> locks.computeIfAbsent((String) a[0], k -> new ReentrantLock())));
    config.initialise();
    return config;
  }

  /** The context a metadata resolver gets from the host for this configuration (null: none). */
  static MetadataContext metadataContext(Object config) {
    return proxy(MetadataContext.class, (p, m, a) -> m.getName().equals("getConfig") ? Optional.ofNullable(config) : null);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static Object convert(Class<?> type, String text) {
    if (type == boolean.class) return Boolean.valueOf(text);
    if (type == Integer.class) return Integer.valueOf(text);
    if (type.isEnum()) return Enum.valueOf((Class) type, text);
    return text;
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
