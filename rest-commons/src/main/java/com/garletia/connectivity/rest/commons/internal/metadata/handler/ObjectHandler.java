/*
 * Converts a JSON object schema into a Mule object type builder. It copies the description, title
 * and id, adds one field per named property and one per pattern property, and opens the type when
 * additional properties are allowed. Each nested schema goes back through the RestHandlerManager,
 * so the walk recurses through whichever handler matches that child. All of this fills one
 * builder, which is registered in the shared ParsingContext before any child is handled.
 */
package com.garletia.connectivity.rest.commons.internal.metadata.handler;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.everit.json.schema.ObjectSchema;
import org.everit.json.schema.Schema;
import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectFieldTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.builder.TypeBuilder;

public class ObjectHandler implements SchemaHandler {
  @Override
  public boolean handles(Schema schema) {
    return schema instanceof ObjectSchema;
  }

  @Override
  public TypeBuilder<?> handle(Schema schema, BaseTypeBuilder root,
                               RestHandlerManager restHandlerManager, ParsingContext parsingContext) {
    final org.everit.json.schema.ObjectSchema objectSchema = (ObjectSchema) schema;
    final ObjectTypeBuilder objectMetadataBuilder = root.objectType();
    // Registration happens before any property is handled, so this builder is already in the
    // context during the recursive calls below.
    parsingContext.registerBuilder(objectSchema, objectMetadataBuilder);

    String description = objectSchema.getDescription();
    // Null and empty strings are skipped here and for title and id, so the builder keeps its
    // defaults when the schema leaves them out.
    if (isNotEmpty(description)) {
      objectMetadataBuilder.description(description);
    }

    String title = objectSchema.getTitle();
    if (isNotEmpty(title)) {
      objectMetadataBuilder.label(title);
    }

    String id = objectSchema.getId();
    if (isNotEmpty(id)) {
      objectMetadataBuilder.id(id);
    }

    Set<Map.Entry<String, Schema>> properties = objectSchema.getPropertySchemas().entrySet();
    List<String> requiredProperties = objectSchema.getRequiredProperties();

    for (Map.Entry<String, Schema> property : properties) {
      ObjectFieldTypeBuilder field = objectMetadataBuilder.addField().key(property.getKey());
      // A field is required only if its key is in the schema's required list; for example,
      // required ["id"] makes id required and every other property optional.
      field.required(requiredProperties.contains(property.getKey()));
      Schema value = property.getValue();
      field.value(restHandlerManager.handle(value, parsingContext));
    }

    Map<Pattern, Schema> patternProperties = objectSchema.getPatternProperties();

    // Pattern properties are sorted by their regex text, so fields are added in a stable order
    // (for example "^a" before "^b") whatever order the map iterates in.
    Collection<Map.Entry<Pattern, Schema>> entries = patternProperties.entrySet()
        .stream()
        .sorted((o1, o2) -> o1.getKey()
            .toString()
            .compareTo(o2.getKey()
                .toString()))
        .collect(Collectors.toList());
    for (Map.Entry<Pattern, Schema> patternSchemaEntry : entries) {
      ObjectFieldTypeBuilder field = objectMetadataBuilder.addField();
      // Here the key is the Pattern itself rather than a fixed name, and unlike named properties
      // these fields get no required flag.
      field.key(patternSchemaEntry.getKey());
      Schema value = patternSchemaEntry.getValue();
      field.value(restHandlerManager.handle(value, parsingContext));
    }

    // When additional properties are permitted, the type is opened with their schema, converted
    // through the same recursive call.
    if (objectSchema.permitsAdditionalProperties()) {
      objectMetadataBuilder
          .openWith(restHandlerManager.handle(objectSchema.getSchemaOfAdditionalProperties(), parsingContext));
    }

    return objectMetadataBuilder;
  }

  private boolean isNotEmpty(String value) {
    return value != null && !value.isEmpty();
  }
}
