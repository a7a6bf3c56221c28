/*
 * Builds a paged GET on the field configuration scheme project endpoint and returns a paging
 * provider instead of a single response. The operation method sends nothing itself. It wraps the
 * request setup in a factory lambda and hands that to OffsetPagingProvider. The provider also
 * receives the startAt offset and the "#[payload.values]" item expression, which it evaluates with
 * the injected expression language. The response media type and timeout are resolved once, when
 * the provider is created.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.paging.OffsetPagingProvider;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3FieldconfigurationschemeProjectPagingMetadataResolver;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Get Field Configuration Scheme Project Mapping
 * <p>
 * <b>Path</b>: /rest/api/3/fieldconfigurationscheme/project<br>
 * <b>Method</b>: get<br>
 * <b>API Version</b>: 3<br>
 */
public class GetRestApi3FieldconfigurationschemeProjectOperation extends BaseRestOperation {

  /**
   * Every builder the factory creates gets this format, so all pages share one query parameter
   * layout.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Injected by the runtime and not used in this class directly; it is passed to the paging
   * provider along with the item expression.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Field Configuration Scheme Project Mapping")
  @Summary("Returns a [paginated](#pagination) list of field configuration schemes and, for each scheme, a list of the projects that use it.")
  @OutputResolver(output = GetRestApi3FieldconfigurationschemeProjectPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> getRestApi3FieldconfigurationschemeProject(@Config RestConfiguration config,
      @Optional(defaultValue = "0") @DisplayName("Start At") @Summary("The index of the first item to return in a page of results (page offset).") Integer startAt,
      @Optional(defaultValue = "50") @DisplayName("Max Results") @Summary("The maximum number of items to return per page.") Integer maxResults,
      @DisplayName("Project Id") @Summary("The list of project IDs. To include multiple projects, separate IDs with ampersand: `projectId=10000&projectId=10001`.") List<Integer> projectIds,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper) {
    // Captures the operation's arguments; each call builds a new builder, so nothing built for one
    // page is reused for the next.
    Function<RestConnection, RestRequestBuilder> requestFactory = (connection) -> {
      String requestPath = "/rest/api/3/fieldconfigurationscheme/project";
      // startAt is not added here because the provider owns the offset. An unset maxResults is
      // passed as null rather than the text "null" that String.valueOf would give. Null project
      // IDs are dropped and the rest converted to strings, so [10000, null, 10001] becomes
      // ["10000", "10001"] under the single name projectId.
      RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
          .setQueryParamFormat(QUERY_PARAM_FORMAT)
          .addHeader("accept", "application/json")
          .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null)
          .addQueryParams("projectId", projectIds.stream().filter(Objects::nonNull).map(v -> String.valueOf(v)).collect(Collectors.toList()));
      return builder;
    };
    // "startAt" names the offset query parameter, and startAt is its first value.
    // "#[payload.values]" selects the items from each page body.
    return new OffsetPagingProvider("startAt", startAt, requestFactory, expressionLanguage, streamingHelper, "#[payload.values]", resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());
  }
}
