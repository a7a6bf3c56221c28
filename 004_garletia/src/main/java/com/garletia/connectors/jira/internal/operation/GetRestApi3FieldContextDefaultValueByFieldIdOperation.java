/*
 * Sends one GET for the default values of a custom field's contexts and passes the streamed
 * response to the completion callback instead of returning it. The method puts the encoded field
 * id into a path template and builds a request from the connection's base URI and the caller's
 * extra request parameters. It then adds an accept header and the query parameters, and the
 * inherited doRequest sends the request and handles the response. Each call fetches one page, so a
 * caller who wants more pages must call again with a different startAt.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3FieldContextDefaultValueByFieldIdOutputMetadataResolver;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GetRestApi3FieldContextDefaultValueByFieldIdOperation extends BaseRestOperation {

  /**
   * Compiled once and shared by every call. The opening brace is escaped so the regex reads
   * {fieldId} as literal text, and a closing brace that follows no quantifier needs no escape.
   */
  private static final Pattern FIELD_ID_PATTERN = Pattern.compile("\\{fieldId}");

  /**
   * Handed to the builder below. It decides how the contextId values, all filed under the one
   * name, are laid out in the query string.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Default Values")
  @Summary("Returns a [paginated](#pagination) list of defaults for a custom field.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3FieldContextDefaultValueByFieldIdOutputMetadataResolver.class)
  public void getRestApi3FieldContextDefaultValueByFieldId(@Config RestConfiguration config,
                                                           @Connection RestConnection connection,
                                                           @DisplayName("Field Id") @Summary("The ID of the custom field.") String fieldId,
                                                           @Optional @NullSafe @DisplayName("Context Id") @Summary("The IDs of the contexts.") List<Integer> contextIds,
                                                           @Optional(
                                                               defaultValue = "0") @DisplayName("Start At") @Summary("The index of the first item to return in a page of results (page offset).") Integer startAt,
                                                           @Optional(
                                                               defaultValue = "50") @DisplayName("Max Results") @Summary("The maximum number of items to return per page.") Integer maxResults,
                                                           @ParameterGroup(
                                                               name = "Request Parameters") NonEntityRequestParameters parameters,
                                                           @ParameterGroup(
                                                               name = "Connector Overrides") ConfigurationOverrides overrides,
                                                           StreamingHelper streamingHelper,
                                                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The template holds one placeholder, which is replaced on the next line before the builder
    // ever sees the path.
    String requestPath = "/rest/api/3/field/{fieldId}/context/defaultValue";
    // The field id is percent-encoded as a single path segment. A null fieldId fails here before
    // any request is built.
    requestPath = FIELD_ID_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(fieldId));
    // @NullSafe turns an omitted contextIds into an empty list, so the stream never runs on null.
    // Null elements are dropped and the rest become strings, so [10000, null, 10001] yields the
    // contextId values "10000" and "10001". startAt and maxResults fall back to 0 and 50 when
    // omitted. An explicit null reaches addQueryParam as null rather than as text.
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
                                   .addQueryParam("startAt", startAt != null ? String.valueOf(startAt) : null)
                                   .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null);
    // The response timeout comes from the per-operation overrides rather than the shared
    // configuration. The callback goes to doRequest, so the result reaches the flow through it and
    // not through a return value.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
