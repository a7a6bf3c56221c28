/*
 * Builds a search query for organizations from up to four optional filters and hands it to a
 * shared search helper, which returns a paging provider of JSON strings. The query text opens with
 * the object type term, and each filter follows it through TransformUtils.appendToQuery with the
 * colon operator. The finished string goes to the helper together with the request parameters, the
 * connector overrides, the streaming helper and the injected expression language. The helper's
 * provider is returned to the caller as is.
 */
package com.garletia.connectors.zendesk.internal.operation.sidecar;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectors.zendesk.internal.metadata.sidecar.SearchOrganizationsCitizenPagingMetadataResolver;
import com.garletia.connectors.zendesk.internal.operation.sidecar.paging.GetSearchJsonCitizenOperation;
import com.garletia.connectors.zendesk.internal.operation.sidecar.sampledata.SearchOrganizationsSampleDataProvider;
import com.garletia.connectors.zendesk.internal.utils.TransformUtils;

import javax.inject.Inject;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.Ignore;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * Holds one injected field and no other state of its own. Each call builds its query in a local
 * builder and creates its own search helper, so separate calls share nothing but the injected
 * field.
 */
public class SearchOrganizationsCitizenOperation {

  /**
   * Set by the runtime through injection and never read in this class except to be forwarded to
   * the search helper. It must therefore be injected before the operation is invoked.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Searches for organizations based on the user search terms and returns
   * a list of organizations that match the search terms.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Search Organizations")
  @Summary("Searches for organizations based on the user search terms and returns a list of organizations that match the search terms.")
  @OutputResolver(output = SearchOrganizationsCitizenPagingMetadataResolver.class)
  @SampleData(value = SearchOrganizationsSampleDataProvider.class)
  @Ignore
  public PagingProvider<RestConnection, TypedValue<String>> searchOrganizationsCitizen(@Config RestConfiguration config,
                                                                                       /*
                                                                                        * Query Parameters
                                                                                        */
                                                                                       @DisplayName("Name") @Summary(value = "Name of the organization.") @Optional String name,
                                                                                       @DisplayName("Tags") @Summary(value = "Tags on the organization.") @Optional String tags,
                                                                                       @DisplayName("Notes") @Summary(value = "Notes on the organization.") @Optional String notes,
                                                                                       @DisplayName("Details") @Summary(value = "Details about the organization.") @Optional String details,
                                                                                       /*
                                                                                        * General Parameters
                                                                                        */
                                                                                       @ParameterGroup(
                                                                                           name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                       @ParameterGroup(
                                                                                           name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                       StreamingHelper streamingHelper) {

    // The builder starts with the type term, so every query this method produces names
    // organizations as the object type, and all filter terms come after it.
    StringBuilder searchOrganizationsQuery = new StringBuilder("type:organization");

    // Each call adds one term made of the given key, operator and value. The key strings here, not
    // the Java parameter names, are what the search receives. The order of these four calls sets
    // the order of terms in the query text.
    TransformUtils.appendToQuery(searchOrganizationsQuery, ":", "name", name);
    TransformUtils.appendToQuery(searchOrganizationsQuery, ":", "tags", tags);
    TransformUtils.appendToQuery(searchOrganizationsQuery, ":", "notes", notes);
    TransformUtils.appendToQuery(searchOrganizationsQuery, ":", "details", details);

    // A new helper is created on every call and used only for this one search. It is constructed
    // here rather than injected, and it receives the expression language only as an argument.
    GetSearchJsonCitizenOperation getSearchJsonCitizenOperation = new GetSearchJsonCitizenOperation();

    // The two nulls and the 1 are fixed for every call made from here, so users of this operation
    // cannot change them. Only the query text, the request parameters and the overrides vary from
    // call to call. The helper's paging provider is returned without change.
    return getSearchJsonCitizenOperation.search(config,
                                                searchOrganizationsQuery.toString(),
                                                null,
                                                null,
                                                1,
                                                parameters,
                                                overrides,
                                                streamingHelper,
                                                expressionLanguage);
  }

}
