/*
 * Builds the list of paths a user can pick for a next-URL or marker expression, working from a
 * parsed example response. handleJsonNode walks an object's fields, and handleArrayNode steps into
 * the last element of an array; the two call each other recursively, and transformDisplayName
 * labels each path. Text and null fields become values, while numbers, booleans and empty arrays
 * add nothing.
 */
package com.garletia.connectors.http.citizen.internal.request.metadata.provider;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.util.Set;

import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.values.ValueBuilder;
import org.mule.runtime.extension.api.values.ValueProvider;

/**
 * {@link ValueProvider} that provides a complete list of marker values for a given http response.
 */
public class NextResourceValueProvider extends AbstractValueProvider implements ValueProvider {

  /**
   * {@inheritDoc}
   */
  @Override
  protected void handleJsonNode(final JsonNode jsonNode, final Set<Value> values, final String nestedPath) {
    jsonNode.fieldNames().forEachRemaining(fieldName -> {
      final JsonNode field = jsonNode.get(fieldName);

      if (!field.isNull()) {
        if (field.isObject()) {
          handleJsonNode(field, values, nestedPath + fieldName + ".");
        } else if (field.isArray()) {
          // Skips an array when the path already ends in a segment such as "items[-1]." or is
          // "[-1]." alone, so no array inside a last element is entered; a top-level array's
          // element gets the path "[-1].", which the second pattern matches.
          if (!nestedPath.matches("[\\w\\W]+\\[+-\\d+]+\\.") && !nestedPath.matches("\\[+-\\d+]+\\.")) {
            handleArrayNode((ArrayNode) field, values, nestedPath + fieldName);
          }
        } else if (field.isTextual()) {
          values.add(ValueBuilder.newValue(nestedPath + fieldName)
            .withDisplayName(transformDisplayName(((nestedPath + fieldName).split("\\.")), new StringBuilder()))
            .build());
        }
      } else {
        values.add(ValueBuilder.newValue(nestedPath + fieldName)
          .withDisplayName(transformDisplayName(((nestedPath + fieldName).split("\\.")), new StringBuilder()))
          .build());
      }
    });
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void handleArrayNode(final ArrayNode arrayNode, final Set<Value> values, final String nestedPath) {
    if (!arrayNode.isEmpty() && !arrayNode.isNull()) {
      // Only the last element is inspected, addressed by the suffix "[-1]"; for example
      // {"data":[{"id":"x"}]} yields the value "data[-1].id".
      final JsonNode jsonNode = arrayNode.get(arrayNode.size() - 1);
      if (jsonNode.isObject()) {
        handleJsonNode(jsonNode, values, nestedPath + "[-1].");
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected String transformDisplayName(final String[] displayNameParts, final StringBuilder displayNameBuilder) {
    for (int i = 0; i < displayNameParts.length; i++) {
      // The minus sign is dropped and each digit becomes "Last Item Marker", so "data[-1]" reads
      // "Data[Last Item Marker]"; digits inside field names are replaced the same way.
      displayNameBuilder.append(displayNameParts[i].substring(0, 1).toUpperCase())
          .append(displayNameParts[i].replaceAll("-", "").replaceAll("\\d", "Last Item Marker")
              .substring(1));
      if ((i + 1) != displayNameParts.length) {
        displayNameBuilder.append(" > ");
      }
    }
    return displayNameBuilder.toString();
  }
}
