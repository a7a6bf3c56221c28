/*
 * Builds a paged listing of one custom field's context-to-project mappings as an
 * OffsetPagingProvider, not a single request. The provider calls the request factory with a
 * connection each time it needs a page, and it pulls that page's items out with the expression
 * #[payload.values]. The factory sets the path, accept header, contextId values and maxResults.
 * The startAt offset is handed to the provider as a parameter name plus a first value, and the
 * provider manages it from page to page. The injected expression language is what the provider
 * uses to evaluate the item expression.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3FieldContextProjectmappingByFieldIdPagingMetadataResolver;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GetRestApi3FieldContextProjectmappingByFieldIdOperation extends BaseRestOperation {

  /**
   * Compiled once for all calls. It matches the literal text {fieldId}, with the opening brace
   * escaped.
   */
  private static final Pattern FIELD_ID_PATTERN = Pattern.compile("\\{fieldId}");

  /**
   * Every page's request uses this format, so the repeated contextId values keep one layout
   * throughout the listing.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
  /**
   * Filled by the runtime's dependency injection. The operation passes it on to the provider
   * without using it itself.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Project Context Mapping")
  @Summary("Returns a [paginated](#pagination) list of context to project mappings for a custom field.")
  @OutputResolver(output = GetRestApi3FieldContextProjectmappingByFieldIdPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> getRestApi3FieldContextProjectmappingByFieldId(@Config RestConfiguration config,
                                                                                                           @DisplayName("Field Id") @Summary("The ID of the custom field.") String fieldId,
                                                                                                           @Optional @NullSafe @DisplayName("Context Id") @Summary("The list of context IDs. To include multiple context, separate IDs with ampersand: `contextId=10000&contextId=10001`.") List<Integer> contextIds,
                                                                                                           @Optional(
                                                                                                               defaultValue = "0") @DisplayName("Start At") @Summary("The index of the first item to return in a page of results (page offset).") Integer startAt,
                                                                                                           @Optional(
                                                                                                               defaultValue = "50") @DisplayName("Max Results") @Summary("The maximum number of items to return per page.") Integer maxResults,
                                                                                                           @ParameterGroup(
                                                                                                               name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                                           @ParameterGroup(
                                                                                                               name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                                           StreamingHelper streamingHelper) {
    // This lambda runs once per page request, not once per operation call. Its connection argument
    // comes from the provider, while fieldId, contextIds, maxResults and parameters are captured
    // from the call that created it.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      // Starting from the template on each call keeps every page's path identical, because the
      // substitution never acts on an already-filled path.
      String requestPath = "/rest/api/3/field/{fieldId}/context/projectmapping";
      // fieldId is percent-encoded as a single path segment; null fails here.
      requestPath = FIELD_ID_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(fieldId));
      // startAt is left out on purpose, since the provider supplies the offset under that name.
      // contextIds is never null because of @NullSafe, and null elements are removed, so [10000,
      // null, 10001] sends "10000" and "10001". maxResults (default 50) is the same on every page.
      RestRequestBuilder builder =
          new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                                 parameters)
                                     .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                     .addHeader("accept", "application/json")
                                     .addQueryParams("contextId",
                                                     contextIds.stream()
                                                         .filter(Objects::nonNull)
                                                         .map(String::valueOf)
                                                         .collect(Collectors.toList()))
                                     .addQueryParam("maxResults",
                                                    maxResults != null ? String.valueOf(maxResults) : null);
      return builder;
    };
    // The arguments are the offset's query name "startAt" and its first value (default 0), then
    // the factory, expression language and streaming helper. After those come the items expression
    // #[payload.values], the media type resolved from the configuration, and the response timeout
    // in milliseconds from the overrides.
    return new OffsetPagingProvider("startAt", startAt, requestFactory, expressionLanguage, streamingHelper, "#[payload.values]",
                                    resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());
  }

}
