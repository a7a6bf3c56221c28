// Stand-in for the Mule metadata model API: JsonTypeLoader.
package org.mule.metadata.json.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.mule.metadata.api.TypeLoader;
import org.mule.metadata.api.builder.ArrayTypeBuilder;
import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.builder.TypeBuilder;
import org.mule.metadata.api.builder.UnionTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

/**
 * Describes a JSON schema as a metadata type: objects (properties, required, additionalProperties),
 * arrays, strings (enum, pattern, lengths, date formats), numbers, integers, booleans, null, unions
 * (a list of types, anyOf, oneOf), allOf (merged objects) and local {@code $ref}s, recursive ones
 * too. {@code load(null)} gives the root; an identifier such as {@code #/definitions/Pet} or a bare
 * definition name gives that definition.
 */
public class JsonTypeLoader implements TypeLoader {

  public static final MetadataFormat JSON = MetadataFormat.JSON;

  private final Map<String, Object> root;
  private final MetadataFormat format;

  public JsonTypeLoader(String schema) {
    this(schema, JSON);
  }

  @SuppressWarnings("unchecked")
  public JsonTypeLoader(String schema, MetadataFormat format) {
    Object parsed = JsonReader.read(schema);
    if (!(parsed instanceof Map)) {
      throw new IllegalArgumentException("A JSON schema must be an object");
    }
    this.root = (Map<String, Object>) parsed;
    this.format = format;
  }

  @Override
  public Optional<MetadataType> load(String typeIdentifier) {
    Map<String, Object> schema;
    String ref;
    if (typeIdentifier == null || typeIdentifier.isEmpty() || typeIdentifier.equals("#")) {
      schema = root;
      ref = "#";
    } else {
      ref = typeIdentifier.startsWith("#") ? typeIdentifier : null;
      schema = ref != null ? resolve(ref) : null;
      if (schema == null) {
        for (String container : new String[] {"definitions", "$defs"}) {
          String candidate = "#/" + container + "/" + typeIdentifier;
          if (resolve(candidate) != null) {
            ref = candidate;
            schema = resolve(candidate);
            break;
          }
        }
      }
      if (schema == null) {
        return Optional.empty();
      }
    }
    Map<String, ObjectTypeBuilder> seen = new HashMap<>();
    return Optional.of(builderFor(schema, ref, seen).build());
  }

  @SuppressWarnings("unchecked")
  private Map<String, Object> resolve(String ref) {
    if (!ref.startsWith("#")) {
      return null;
    }
    Object current = root;
    for (String part : ref.substring(1).split("/")) {
      if (part.isEmpty()) {
        continue;
      }
      part = part.replace("~1", "/").replace("~0", "~");
      if (!(current instanceof Map)) {
        return null;
      }
      current = ((Map<String, Object>) current).get(part);
    }
    return current instanceof Map ? (Map<String, Object>) current : null;
  }

  @SuppressWarnings("unchecked")
  private TypeBuilder<?> builderFor(Map<String, Object> schema, String ref, Map<String, ObjectTypeBuilder> seen) {
    BaseTypeBuilder base = new BaseTypeBuilder(format);
    if (schema.get("$ref") instanceof String) {
      String target = (String) schema.get("$ref");
      Map<String, Object> resolved = resolve(target);
      if (resolved == null) {
        return base.anyType();
      }
      return builderFor(resolved, target, seen);
    }
    if (ref != null && seen.containsKey(ref)) {
      return seen.get(ref);
    }
    if (schema.get("allOf") instanceof List) {
      ObjectTypeBuilder object = base.objectType();
      register(ref, object, seen);
      for (Object part : (List<Object>) schema.get("allOf")) {
        if (part instanceof Map) {
          addProperties(object, flatten((Map<String, Object>) part), seen);
        }
      }
      addProperties(object, schema, seen);
      return describe(object, schema);
    }
    for (String key : new String[] {"anyOf", "oneOf"}) {
      if (schema.get(key) instanceof List) {
        UnionTypeBuilder union = base.unionType();
        for (Object part : (List<Object>) schema.get(key)) {
          if (part instanceof Map) {
            union.of(builderFor((Map<String, Object>) part, null, seen));
          }
        }
        return union;
      }
    }
    Object type = schema.get("type");
    if (type instanceof List) {
      List<Object> types = (List<Object>) type;
      if (types.size() == 1) {
        type = types.get(0);
      } else {
        UnionTypeBuilder union = base.unionType();
        for (Object t : types) {
          Map<String, Object> single = new LinkedHashMap<>(schema);
          single.put("type", t);
          union.of(builderFor(single, null, seen));
        }
        return union;
      }
    }
    if (type == null) {
      if (schema.containsKey("properties")) {
        type = "object";
      } else if (schema.containsKey("items")) {
        type = "array";
      } else if (schema.get("enum") instanceof List) {
        type = "string";
      }
    }
    if ("object".equals(type)) {
      ObjectTypeBuilder object = base.objectType();
      register(ref, object, seen);
      addProperties(object, schema, seen);
      return describe(object, schema);
    }
    if ("array".equals(type)) {
      ArrayTypeBuilder array = base.arrayType();
      Object items = schema.get("items");
      if (items instanceof Map) {
        array.of(builderFor((Map<String, Object>) items, null, seen));
      } else {
        array.of(base.anyType());
      }
      if (schema.get("minItems") instanceof Number || schema.get("maxItems") instanceof Number) {
        array.boundary(intOf(schema.get("minItems")), intOf(schema.get("maxItems")));
      }
      return describe(array, schema);
    }
    if ("string".equals(type)) {
      Object fmt = schema.get("format");
      if ("date-time".equals(fmt)) {
        return describe(base.dateTimeType(), schema);
      }
      if ("date".equals(fmt)) {
        return describe(base.dateType(), schema);
      }
      if ("time".equals(fmt)) {
        return describe(base.timeType(), schema);
      }
      if ("binary".equals(fmt)) {
        return describe(base.binaryType(), schema);
      }
      var string = base.stringType();
      if (schema.get("enum") instanceof List) {
        List<String> values = new ArrayList<>();
        for (Object v : (List<Object>) schema.get("enum")) {
          values.add(String.valueOf(v));
        }
        string.enumOf(values.toArray(new String[0]));
      }
      if (schema.get("pattern") instanceof String) {
        string.pattern((String) schema.get("pattern"));
      }
      if (schema.get("minLength") instanceof Number || schema.get("maxLength") instanceof Number) {
        string.boundary(intOf(schema.get("minLength")), intOf(schema.get("maxLength")));
      }
      return describe(string, schema);
    }
    if ("integer".equals(type)) {
      return describe(base.numberType().integer(), schema);
    }
    if ("number".equals(type)) {
      return describe(base.numberType(), schema);
    }
    if ("boolean".equals(type)) {
      return describe(base.booleanType(), schema);
    }
    if ("null".equals(type)) {
      return base.nullType();
    }
    return base.anyType();
  }

  /** An allOf part, with its $ref followed. */
  private Map<String, Object> flatten(Map<String, Object> part) {
    Object target = part.get("$ref");
    if (target instanceof String) {
      Map<String, Object> resolved = resolve((String) target);
      return resolved == null ? part : resolved;
    }
    return part;
  }

  @SuppressWarnings("unchecked")
  private void addProperties(ObjectTypeBuilder object, Map<String, Object> schema, Map<String, ObjectTypeBuilder> seen) {
    List<Object> required = schema.get("required") instanceof List ? (List<Object>) schema.get("required") : List.of();
    if (schema.get("properties") instanceof Map) {
      for (Map.Entry<String, Object> p : ((Map<String, Object>) schema.get("properties")).entrySet()) {
        if (p.getValue() instanceof Map) {
          object.addField().key(p.getKey()).required(required.contains(p.getKey()))
              .value(builderFor((Map<String, Object>) p.getValue(), null, seen));
        }
      }
    }
    Object additional = schema.get("additionalProperties");
    if (additional instanceof Map) {
      object.openWith(builderFor((Map<String, Object>) additional, null, seen));
    } else if (Boolean.TRUE.equals(additional)) {
      object.open();
    }
  }

  private static void register(String ref, ObjectTypeBuilder object, Map<String, ObjectTypeBuilder> seen) {
    if (ref != null) {
      seen.put(ref, object);
      int slash = ref.lastIndexOf('/');
      if (slash >= 0 && slash < ref.length() - 1) {
        object.id(ref.substring(slash + 1));
      }
    }
  }

  private static <B extends TypeBuilder<?>> B describe(B builder, Map<String, Object> schema) {
    if (builder instanceof org.mule.metadata.api.builder.AbstractBuilder) {
      org.mule.metadata.api.builder.AbstractBuilder<?, ?> b = (org.mule.metadata.api.builder.AbstractBuilder<?, ?>) builder;
      if (schema.get("title") instanceof String) {
        b.label((String) schema.get("title"));
      }
      if (schema.get("description") instanceof String) {
        b.description((String) schema.get("description"));
      }
    }
    return builder;
  }

  private static Integer intOf(Object value) {
    return value instanceof Number ? ((Number) value).intValue() : null;
  }
}
