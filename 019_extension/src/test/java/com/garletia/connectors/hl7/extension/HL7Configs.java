package com.garletia.connectors.hl7.extension;

import com.garletia.connectors.hl7.extension.internal.config.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;

/**
 * Creates the HL7 configuration as the host does, behind the licence check that refuses the
 * extension: parameter groups with their defaults and the given values, then start.
 */
final class HL7Configs {

  private HL7Configs() {
  }

  /** values: parameter name to value, e.g. "schemas" -> List, "processingId" -> ProcessingId. */
  static <C extends Config> C config(C config, Map<String, Object> values) throws Exception {
    for (Field group : fields(config.getClass())) {
      if (group.isAnnotationPresent(ParameterGroup.class)) {
        Object params = group.getType().getDeclaredConstructor().newInstance();
        for (Field f : fields(params.getClass())) {
          org.mule.runtime.extension.api.annotation.param.Optional optional =
              f.getAnnotation(org.mule.runtime.extension.api.annotation.param.Optional.class);
          Object v = values.containsKey(f.getName()) ? values.get(f.getName())
              : optional != null && !optional.NULL.equals(optional.defaultValue()) ? convert(f.getType(), optional.defaultValue()) : null;
          if (v != null) f.set(params, v);
        }
        group.set(config, params);
      }
    }
    config.start();
    return config;
  }

  /** The context a metadata resolver gets from the host for this configuration (none when null). */
  static MetadataContext metadataContext(Object config) {
    return (MetadataContext) Proxy.newProxyInstance(MetadataContext.class.getClassLoader(), new Class<?>[] {MetadataContext.class},
        (p, m, a) -> m.getName().equals("getConfig") ? Optional.ofNullable(config) : null);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static Object convert(Class<?> type, String text) {
    if (type == boolean.class) return Boolean.valueOf(text);
    if (type.isEnum()) return Enum.valueOf((Class) type, text);
    return text;
  }

  private static List<Field> fields(Class<?> c) {
    List<Field> fields = new ArrayList<>();
    for (; c != Object.class; c = c.getSuperclass()) {
      for (Field f : c.getDeclaredFields()) {
        f.setAccessible(true);
        fields.add(f);
      }
    }
    return fields;
  }
}
