/*
 * Converts a JSON schema into a metadata type builder of one format. handle first returns a
 * builder already recorded in the parsing context, then offers the schema to each registered
 * handler in order. If none claims the schema, handleSimple maps it by kind. Arrays, references
 * and combined schemas call handle again for their parts, so the manager and the shared context
 * carry the recursion.
 */
package com.garletia.connectivity.rest.commons.internal.metadata.handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.everit.json.schema.ArraySchema;
import org.everit.json.schema.BooleanSchema;
import org.everit.json.schema.CombinedSchema;
import org.everit.json.schema.ConstSchema;
import org.everit.json.schema.EnumSchema;
import org.everit.json.schema.NullSchema;
import org.everit.json.schema.NumberSchema;
import org.everit.json.schema.ReferenceSchema;
import org.everit.json.schema.Schema;
import org.everit.json.schema.StringSchema;
import org.mule.metadata.api.builder.ArrayTypeBuilder;
import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.NumberTypeBuilder;
import org.mule.metadata.api.builder.StringTypeBuilder;
import org.mule.metadata.api.builder.TypeBuilder;
import org.mule.metadata.api.builder.UnionTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;

/**
 * Turns a JSON schema into a metadata type builder, handing each kind of schema to its handler:
 * objects, arrays, strings, numbers, booleans, nulls, enums, combinations and references.
 */
public class RestHandlerManager {

  /**
   * Format given to every BaseTypeBuilder created here.
   */
  private final MetadataFormat metadataFormat;
  /**
   * Tried in order, and the first handler that accepts a schema wins, so adding a handler before
   * another can change results.
   */
  private final List<SchemaHandler> handlers = new ArrayList<>();

  public RestHandlerManager(MetadataFormat metadataFormat) {
    // A null format falls back to JSON.
    this.metadataFormat = metadataFormat == null ? MetadataFormat.JSON : metadataFormat;
    handlers.add(new ObjectHandler());
    handlers.add(new EmptyHandler());
  }

  public MetadataFormat getMetadataFormat() {
    return metadataFormat;
  }

  public TypeBuilder<?> handle(Schema schema, ParsingContext parsingContext) {
    // A schema met again through a cycle gets its recorded builder instead of being parsed once
    // more.
    Optional<TypeBuilder<?>> known = parsingContext.getBuilder(schema);
    if (known.isPresent()) {
      return known.get();
    }
    // A fresh root is created on each call, so sibling types do not share a builder.
    BaseTypeBuilder root = BaseTypeBuilder.create(metadataFormat);
    for (SchemaHandler handler : handlers) {
      if (handler.handles(schema)) {
        return handler.handle(schema, root, this, parsingContext);
      }
    }
    return handleSimple(schema, root, parsingContext);
  }

  private TypeBuilder<?> handleSimple(Schema schema, BaseTypeBuilder root, ParsingContext parsingContext) {
    if (schema instanceof StringSchema) {
      StringSchema s = (StringSchema) schema;
      StringTypeBuilder builder = root.stringType();
      if (s.getPattern() != null) {
        builder.pattern(s.getPattern().toString());
      }
      // Both bounds are passed even when only one is set, so the other can be null.
      if (s.getMinLength() != null || s.getMaxLength() != null) {
        builder.boundary(s.getMinLength(), s.getMaxLength());
      }
      return builder;
    }
    if (schema instanceof NumberSchema) {
      NumberSchema n = (NumberSchema) schema;
      NumberTypeBuilder builder = root.numberType();
      // Only integer-ness is carried over from a number schema; other numeric constraints are not
      // mapped.
      if (n.requiresInteger()) {
        builder.integer();
      }
      return builder;
    }
    if (schema instanceof BooleanSchema) {
      return root.booleanType();
    }
    if (schema instanceof NullSchema) {
      return root.nullType();
    }
    if (schema instanceof EnumSchema) {
      // Every enum value becomes its string form, so an enum of 1 and 2 gives the string values
      // "1" and "2".
      List<String> values = new ArrayList<>();
      ((EnumSchema) schema).getPossibleValues().forEach(v -> values.add(String.valueOf(v)));
      return root.stringType().enumOf(values.toArray(new String[0]));
    }
    if (schema instanceof ConstSchema) {
      // A const becomes a string enum with one value.
      return root.stringType().enumOf(String.valueOf(((ConstSchema) schema).getPermittedValue()));
    }
    if (schema instanceof ArraySchema) {
      ArraySchema a = (ArraySchema) schema;
      ArrayTypeBuilder builder = root.arrayType();
      // Recorded before the item schemas are handled, so an item that refers back to this array
      // reuses this builder.
      parsingContext.registerBuilder(schema, builder);
      if (a.getAllItemSchema() != null) {
        builder.of(handle(a.getAllItemSchema(), parsingContext));
      } else if (a.getItemSchemas() != null && !a.getItemSchemas().isEmpty()) {
        UnionTypeBuilder union = BaseTypeBuilder.create(metadataFormat).unionType();
        a.getItemSchemas().forEach(item -> union.of(handle(item, parsingContext)));
        builder.of(union);
      } else {
        // With neither kind of item schema, items are of any type.
        builder.of(BaseTypeBuilder.create(metadataFormat).anyType());
      }
      return builder;
    }
    if (schema instanceof ReferenceSchema) {
      Schema referred = ((ReferenceSchema) schema).getReferredSchema();
      // An unresolved reference becomes any; a resolved one is handled as the schema it points to.
      return referred == null ? root.anyType() : handle(referred, parsingContext);
    }
    if (schema instanceof CombinedSchema) {
      return handleCombined((CombinedSchema) schema, root, parsingContext);
    }
    return root.anyType();
  }

  private TypeBuilder<?> handleCombined(CombinedSchema schema, BaseTypeBuilder root, ParsingContext parsingContext) {
    List<Schema> subschemas = new ArrayList<>(schema.getSubschemas());
    // A combination of one subschema is that subschema.
    if (subschemas.size() == 1) {
      return handle(subschemas.get(0), parsingContext);
    }
    // For allOf, only the first non-null subschema is used; the rest are dropped, not merged.
    if (schema.getCriterion() == CombinedSchema.ALL_CRITERION) {
      for (Schema sub : subschemas) {
        if (!(sub instanceof NullSchema)) {
          return handle(sub, parsingContext);
        }
      }
      // An allOf made only of null schemas becomes any.
      return root.anyType();
    }
    // Any other criterion, such as anyOf or oneOf, becomes a union of all subschemas.
    UnionTypeBuilder union = root.unionType();
    subschemas.forEach(sub -> union.of(handle(sub, parsingContext)));
    return union;
  }
}
