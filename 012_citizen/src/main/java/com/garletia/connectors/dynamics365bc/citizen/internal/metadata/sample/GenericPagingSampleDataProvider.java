/*
 * Builds sample output for a list operation by reading one page of an entity through
 * ListPagingProvider, wrapped in CitizenPagingProviderWrapper. When expandable properties are
 * given, each record's last expanded collection is cut down to its first element by a DataWeave
 * expression. Any failure while paging or transforming becomes a CONNECTION_FAILURE
 * SampleDataException, and an empty page becomes NO_DATA_AVAILABLE.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.metadata.sample;

import com.garletia.connectors.dynamics365bc.citizen.internal.builder.ExpandableEntityParamsBuilder;
import com.garletia.connectors.dynamics365bc.citizen.internal.config.CitizenMicrosoftDynamics365Configuration;
import com.garletia.connectors.dynamics365bc.citizen.internal.operation.CitizenPagingProviderWrapper;
import com.garletia.connectors.dynamics365bc.internal.connection.MicrosoftRestConnection;
import com.garletia.connectors.dynamics365bc.internal.model.CommonQueryParameters;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectors.dynamics365bc.internal.operation.pagination.ListPagingProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.sdk.api.annotation.param.Config;
import org.mule.sdk.api.annotation.param.Connection;
import org.mule.sdk.api.annotation.param.Parameter;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.data.sample.SampleDataProvider;
import org.mule.sdk.api.runtime.operation.Result;

public class GenericPagingSampleDataProvider implements SampleDataProvider<Collection<TypedValue<String>>, Void> {

  /**
   * Same template as the single-entity provider: it removes the named key and re-adds it holding
   * only its first element.
   */
  private static final String NESTED_ARRAY_EXPRESSION = "#[output application/json --- payload - '%s' ++ { %s: [payload.%s[0]]}]";

  @Connection
  private MicrosoftRestConnection connection;
  @Config
  private CitizenMicrosoftDynamics365Configuration config;
  @Parameter
  private String companyId;
  private String entity;
  /**
   * Properties passed for expansion; null when the one-argument constructor was used.
   */
  private List<String> expandableProperties;

  public GenericPagingSampleDataProvider(String entity) {
    this.entity = entity;
  }

  public GenericPagingSampleDataProvider(String entity, List<String> expandableProperties) {
    this.entity = entity;
    this.expandableProperties = expandableProperties;
  }

  @Override
  public String getId() {
    return this.getClass().getSimpleName();
  }

  @Override
  public Result<Collection<TypedValue<String>>, Void> getSample() throws SampleDataException {

    // A null property list is replaced by an empty list for the builder, so no expansion is
    // requested.
    ListPagingProvider provider = new ListPagingProvider(config.getSpecialist(), new CommonQueryParameters(),
                                                         new NonEntityRequestParameters(), companyId,
                                                         new ExpandableEntityParamsBuilder()
                                                             .withEntity(entity)
                                                             .withExpandQueryParams(
                                                                                    expandableProperties != null ? expandableProperties
                                                                                        : Collections.emptyList())
                                                             .build(),
                                                         1);

    // Only the first page is read; further pages are never requested.
    CitizenPagingProviderWrapper wrapper = new CitizenPagingProviderWrapper((PagingProvider) provider);
    List<TypedValue<String>> results;

    try {
      List<TypedValue<String>> page = wrapper.getPage(connection);
      // Only the last property is trimmed, e.g. salesOrderLines for the sales order subclass.
      String expandProp = expandableProperties != null ? expandableProperties.get((expandableProperties.size() - 1)) : null;

      results = page.stream()
          .map(entity -> {
            // Inside this lambda, entity is the page record and not the entity-name field used in
            // the error message below.
            if (expandProp != null) {
              String nesterArrayExpFormatted = String.format(NESTED_ARRAY_EXPRESSION, expandProp, expandProp, expandProp);
              // Each record is transformed separately, with one expression evaluation per record.
              return connection.<String>applyExpression(nesterArrayExpFormatted, entity);
            } else {
              return entity;
            }
          }).collect(Collectors.toList());
    } catch (Exception e) {
      // Catches every exception, including runtime ones from the expression, and keeps it as the
      // cause.
      throw new SampleDataException("Failed to retrieve results.", "CONNECTION_FAILURE", e);
    }

    // Unlike the single-entity provider, an empty page is an error here rather than an empty
    // result.
    if (!results.isEmpty()) {
      return Result.<Collection<TypedValue<String>>, Void>builder().output(results).build();
    } else {
      throw new SampleDataException(String.format("No data for entity %s.", entity), "NO_DATA_AVAILABLE");
    }
  }
}
