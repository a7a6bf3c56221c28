package com.garletia.connectors.http.citizen.internal.request.metadata.provider;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.garletia.connectors.http.citizen.internal.request.config.CitizenHttpConfiguration;

import java.util.HashSet;
import java.util.Set;

import org.mule.runtime.api.metadata.resolving.FailureCode;
import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.values.ValueProvider;
import org.mule.runtime.extension.api.values.ValueResolvingException;

/**
 * Abstract super class for a {@link ValueProvider} that populates a set of {@link Value}.
 */
public abstract class AbstractValueProvider implements ValueProvider {

  @Config
  protected CitizenHttpConfiguration config;

  @Parameter
  private String exampleResponse;

  /**
   * {@inheritDoc}
   */
  public Set<Value> resolve() throws ValueResolvingException {
    // Parse failures surface as ValueResolvingException so the tooling reports a bad example
    // response instead of crashing; only JsonProcessingException is caught here.
    try {
      final Set<Value> values = new HashSet<>();
      // The tree is read before the null check on exampleResponse, so the null guard below only
      // protects against a parse that returned a node.
      JsonNode exampleResponseNode = config.getObjectMapper().readTree(exampleResponse);
      // Empty objects, empty arrays and JSON null all yield an empty set rather than an error.
      if (exampleResponse != null && !exampleResponseNode.isEmpty() && !exampleResponseNode.isNull()) {

        // A top-level scalar such as a bare string or number matches neither branch and also
        // yields an empty set.
        if (exampleResponseNode.isArray()) {
          // Paths start empty at the root, so nested fields build up as "a.b." prefixes from here.
          handleArrayNode((ArrayNode) exampleResponseNode, values, "");
        } else if (exampleResponseNode.isObject()) {
          handleJsonNode(exampleResponseNode, values, "");
        }
      }
      // Values live in a HashSet, so a path reached twice is listed once and the order is not
      // preserved.
      return values;
    } catch (JsonProcessingException e) {
      throw new ValueResolvingException("Invalid example response field specified.",
                                        FailureCode.INVALID_METADATA_KEY.getName(), e);
    }
  }

  /**
   * Handles a {@link com.fasterxml.jackson.databind.node.ObjectNode} and adds the values resulting from the process, if any, to
   * the provided set of {@link Value}.
   *
   * @param node         The node to be handled.
   * @param values       Provided set to be filled with the resulting {@link Value}.
   * @param nestedPath   Path to the top node.
   */
  protected abstract void handleJsonNode(JsonNode node, final Set<Value> values,
                                         final String nestedPath);

  /**
   * Handles a {@link com.fasterxml.jackson.databind.node.ArrayNode} and adds the values resulting from the process, if any, to
   * the provided set of {@link Value}.
   *
   * @param arrayNode    The node to be handled.
   * @param values       Provided set to be filled with the resulting {@link Value}.
   * @param nestedPath   Path to the top node.
   */
  protected abstract void handleArrayNode(ArrayNode arrayNode, final Set<Value> values,
                                          final String nestedPath);

  /**
   * Transforms the display name of the a {@link Value}.
   *
   * @param displayNameParts     The parts of the display name.
   * @param displayNameBuilder   The builder that will hold all {@code displayNameParts}.
   * @return A {@link String} that represents the complete display name.
   */
  protected abstract String transformDisplayName(String[] displayNameParts, StringBuilder displayNameBuilder);
}
