/*
 * Offers choices for a field by listing the records of one entity in the chosen company and
 * pairing each record's id with the value of a configured field. resolve sends a GET that selects
 * only id and that field, and reads the body fully as a string. A DataWeave reduce then turns the
 * body into an id-to-field map. Subclasses fix the entity and the field in the constructor.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectors.dynamics365bc.citizen.internal.config.CitizenMicrosoftDynamics365Configuration;
import com.garletia.connectors.dynamics365bc.internal.connection.MicrosoftRestConnection;
import com.garletia.connectivity.rest.commons.internal.util.RequestStreamingUtils;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.util.LinkedHashMap;
import java.util.Set;
import java.util.stream.Collectors;

import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.values.ValueBuilder;
import org.mule.runtime.extension.api.values.ValueProvider;
import org.mule.runtime.extension.api.values.ValueResolvingException;
import org.mule.runtime.http.api.HttpConstants;

public class GenericEntityValueProvider implements ValueProvider {

  @Config
  CitizenMicrosoftDynamics365Configuration configuration;
  @Connection
  MicrosoftRestConnection connection;

  /**
   * Injected company id, placed into the companies({id}) path.
   */
  @Parameter
  private String companyId;

  /**
   * Built once per instance from field, since it does not vary between resolve calls.
   */
  private final String expression;

  private String entityName;
  private String field;

  public GenericEntityValueProvider(String entityName, String field) {
    // With field code and a body value of [{id: a, code: EUR}], the reduce yields {a: EUR}.
    expression = String.format("#[output java---payload.value reduce ((item, obj={}) -> obj ++ {(item.id): item.%s})]",
                               field);

    this.entityName = entityName;
    this.field = field;
  }


  @Override
  public Set<Value> resolve() throws ValueResolvingException {

    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), "/companies({id})/{entity}",
                                                        HttpConstants.Method.GET)
                                                            .addUriParam("id", companyId)
                                                            .addUriParam("entity", entityName)
                                                            .addQueryParam("$select", String.format("id, %s", field))
                                                            .addHeader("accept", "application/json");

    try {
      // The body is read fully into a string before the expression runs.
      Result<String, HttpResponseAttributes> result =
          RequestStreamingUtils.doRequestAndConsumeString(connection,
                                                          configuration.getSpecialist(), builder,
                                                          MediaType.JSON);

      LinkedHashMap<String, String> companyMap = (LinkedHashMap<String, String>)
          connection
              .applyExpression(expression,
                               new TypedValue<>(result.getOutput(), DataType.JSON_STRING))
              .getValue();

      // Map keys become value ids and map values become display names, e.g. id a shown as EUR.
      return companyMap.entrySet().stream()
          .map(entry -> ValueBuilder.newValue(entry.getKey()).withDisplayName(entry.getValue()).build())
          .collect(Collectors.toSet());

    } catch (MuleRuntimeException e) {
      // Only MuleRuntimeException is rewrapped with code UNKNOWN; other exceptions pass through as
      // they are.
      throw new ValueResolvingException("Unable to load entity types.", "UNKNOWN", e);
    }
  }
}
