package com.garletia.connectors.http.citizen.internal.request.metadata.provider;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.util.Set;

import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.values.ValueBuilder;

/**
 * Offers only the dotted paths of fields that hold arrays, for example "data.items" shown as "Data
 * > Items"; objects are only walked through, and scalars are skipped.
 */
public class ArrayPathValueProvider extends AbstractValueProvider {

  /**
   * {@inheritDoc}
   */
  @Override
  protected void handleJsonNode(JsonNode jsonNode, final Set<Value> values, final String nestedPath) {

    // Walks every field in document order; the trailing "." on the nested path keeps parent and
    // child names apart when split later.
    jsonNode.fieldNames().forEachRemaining(fieldName -> {
      final JsonNode field = jsonNode.get(fieldName);
      if (field.isObject() || field.isArray()) {
        if (field.isObject()) {
          handleJsonNode(field, values, nestedPath + fieldName + ".");
        } else if (field.isArray()) {
          // Arrays are not entered, so an array nested inside another array is never offered as
          // its own path.
          values.add(ValueBuilder.newValue(nestedPath + fieldName)
            .withDisplayName(transformDisplayName(((nestedPath + fieldName).split("\\.")), new StringBuilder()))
            .build());
        }
      }
    });
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void handleArrayNode(ArrayNode arrayNode, final Set<Value> values, final String nestedPath) {
    //When the operation has a response which contains a JSON with an array in the top level, then a value is set in order for the payload to be chosen in the next screen as the where part of it cannot be selected.
    values.add(ValueBuilder.newValue("payload").withDisplayName("Top Level Array").build());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected String transformDisplayName(String[] displayNameParts, StringBuilder displayNameBuilder) {
    for (int i = 0; i < displayNameParts.length; i++) {
      // Each part must be non-empty: substring(0, 1) throws on a field named "" or on a path with
      // ".." in it.
      displayNameBuilder.append(displayNameParts[i].substring(0, 1).toUpperCase())
          .append(displayNameParts[i].substring(1));
      // The separator goes only between parts, so "a.b" becomes "A > B" with no trailing arrow.
      if ((i + 1) != displayNameParts.length) {
        displayNameBuilder.append(" > ");
      }
    }
    return displayNameBuilder.toString();
  }
}
