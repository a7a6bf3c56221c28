package com.garletia.flatfile.testing;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.api.lifecycle.Startable;
import org.mule.runtime.api.lock.LockFactory;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.store.ObjectStore;
import org.mule.runtime.api.store.ObjectStoreManager;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;

/**
 * Creates an EDI connector's configuration as the host does, behind the licence check that refuses
 * the extension: parameter groups with their defaults and the given values, the injected fields,
 * then initialise and start. Shared by the X12, EDIFACT, HL7 and TRADACOMS tests.
 */
public final class HostConfigs {
  private HostConfigs() {
  }

  /** values: parameter name to value; injected: field name to service (object stores, lock factory, ...). */
  public static <C> C config(C config, Map<String, Object> values, Map<String, Object> injected) throws Exception {
    // Groups are filled before injected fields, and both before initialise and start, so the
    // lifecycle calls see every parameter and service.
    for (Field group : fields(config.getClass())) {
      if (group.isAnnotationPresent(ParameterGroup.class)) {
        // Each group type needs a no-argument constructor. Its field initialisers stay in place
        // wherever no value or default applies.
        Object params = group.getType().getDeclaredConstructor().newInstance();
        for (Field f : fields(params.getClass())) {
          // Only the annotation's defaultValue is read. The annotation's NULL marker means no
          // default was declared.
          org.mule.runtime.extension.api.annotation.param.Optional optional =
              f.getAnnotation(org.mule.runtime.extension.api.annotation.param.Optional.class);
          // A value given in values wins over the declared default. A null value in values, or a
          // parameter with neither a value nor a default, leaves the field's own initialiser in
          // place.
          Object v = values.containsKey(f.getName()) ? values.get(f.getName())
              : optional != null && !optional.NULL.equals(optional.defaultValue()) ? convert(f.getType(), optional.defaultValue()) : null;
          // A value of the wrong type, such as a String for an int field, makes set throw
          // IllegalArgumentException.
          if (v != null) f.set(params, v);
        }
        group.set(config, params);
      }
    }
    // Matching is by field name across the whole class hierarchy, so one name declared in a class
    // and its superclass sets both fields.
    for (Field f : fields(config.getClass())) {
      if (injected.containsKey(f.getName())) f.set(config, injected.get(f.getName()));
    }
    if (config instanceof Initialisable) ((Initialisable) config).initialise();
    if (config instanceof Startable) ((Startable) config).start();
    return config;
  }

  /** The context a metadata resolver gets from the host for this configuration (none when null). */
  public static MetadataContext metadataContext(Object config) {
    // Every other method returns null. A method with a primitive return type therefore throws
    // NullPointerException on unboxing.
    return proxy(MetadataContext.class, (p, m, a) -> m.getName().equals("getConfig") ? Optional.ofNullable(config) : null);
  }

  /** An object store manager in memory: one store per name, kept in stores. */
  public static ObjectStoreManager objectStoreManager(Map<String, Map<String, Object>> stores) {
    return proxy(ObjectStoreManager.class, (p, m, a) -> {
      // Any manager method takes its first argument as the store name. One name always maps to the
      // same map, so data survives between calls and stays visible to the test through stores.
      Map<String, Object> map = stores.computeIfAbsent((String) a[0], k -> new ConcurrentHashMap<>());
      return proxy(ObjectStore.class, (p2, m2, a2) -> {
        switch (m2.getName()) {
          case "contains": return map.containsKey((String) a2[0]);
          // ConcurrentHashMap refuses nulls, so storing a null key or value throws
          // NullPointerException.
          case "store": map.put((String) a2[0], a2[1]); return null;
          // A missing key gives null here.
          case "retrieve": return map.get((String) a2[0]);
          case "remove": return map.remove((String) a2[0]);
          // Object methods such as toString also arrive here and fail.
          default: throw new UnsupportedOperationException(m2.getName());
        }
      });
    });
  }

  /** A lock factory in memory: one lock per name, kept in locks. */
  public static LockFactory lockFactory(Map<String, ReentrantLock> locks) {
    // The same name always yields the same lock, which the holding thread can take again.
    return proxy(LockFactory.class, (p, m, a) -> locks.computeIfAbsent((String) a[0], k -> new ReentrantLock()));
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static Object convert(Class<?> type, String text) {
    // Only primitive boolean, int or Integer, and enums are converted. Any other type, including
    // Boolean and long, gets the text unchanged.
    if (type == boolean.class) return Boolean.valueOf(text);
    if (type == int.class || type == Integer.class) return Integer.valueOf(text);
    // The default must equal the constant name exactly, e.g. "SECONDS".
    if (type.isEnum()) return Enum.valueOf((Class) type, text);
    return text;
  }

  private static List<Field> fields(Class<?> c) {
    List<Field> fields = new ArrayList<>();
    // Fields come subclass first, up to but not including Object. Each is made accessible here so
    // private fields can be written.
    for (; c != Object.class; c = c.getSuperclass()) {
      for (Field f : c.getDeclaredFields()) {
        f.setAccessible(true);
        fields.add(f);
      }
    }
    return fields;
  }

  @SuppressWarnings("unchecked")
  private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
    return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
  }
}
