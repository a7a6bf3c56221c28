package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3FieldContextByFieldIdOutputMetadataResolver;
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

/**
 * Returns a [paginated](#pagination) list of contexts for a custom field.
 */
public class GetRestApi3FieldContextByFieldIdOperation extends BaseRestOperation {

  /**
   * Literal match for "{fieldId}". The escaped brace stops the regex from treating it as a
   * quantifier.
   */
  private static final Pattern FIELD_ID_PATTERN = Pattern.compile("\\{fieldId}");

  /**
   * Query parameters for this operation use the MULTIMAP format, so the repeated contextId values
   * below can share one key.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns a [paginated](#pagination) list of contexts for a custom field.
   * 
   * @param config The configuration instance associated with the operation.
   * @param connection The connection instance assigned by the Mule runtime.
   * @param fieldId The ID of the custom field.
   * @param isAnyIssueType Whether to return contexts that apply to all issue types.
   * @param isGlobalContext Whether to return contexts that apply to all projects.
   * @param contextIds The list of context IDs. To include multiple contexts, separate IDs with ampersand: `contextId=10000&contextId=10001`.
   * @param startAt The index of the first item to return in a page of results (page offset).
   * @param maxResults The maximum number of items to return per page.
   * @param parameters Query and header parameters
   * @param overrides Configuration overrides for this operation
   * @param streamingHelper Mechanism for streaming content into and out of the operation
   * @param callback An object used to return the response of the operation
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Contexts For Field")
  @Summary("Returns a [paginated](#pagination) list of [ contexts](https://confluence.atlassian.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetRestApi3FieldContextByFieldIdOutputMetadataResolver.class)
  public void getRestApi3FieldContextByFieldId(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Field Id") @Summary("The ID of the custom field.") String fieldId,
      @Optional @DisplayName("Is Any Issue Type") @Summary("Whether to return contexts that apply to all issue types.") boolean isAnyIssueType,
      @Optional @DisplayName("Is Global Context") @Summary("Whether to return contexts that apply to all projects.") boolean isGlobalContext,
      @Optional @NullSafe @DisplayName("Context Id") @Summary("The list of context IDs. To include multiple contexts, separate IDs with ampersand: `contextId=10000&contextId=10001`.") List<Integer> contextIds,
      @Optional(defaultValue = "0") @DisplayName("Start At") @Summary("The index of the first item to return in a page of results (page offset).") Integer startAt,
      @Optional(defaultValue = "50") @DisplayName("Max Results") @Summary("The maximum number of items to return per page.") Integer maxResults,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The path template has one placeholder, which is filled from fieldId.
    String requestPath = "/rest/api/3/field/{fieldId}/context";

    // fieldId is percent-encoded as a single path segment, and a null fieldId throws
    // NullPointerException.
    requestPath =
        FIELD_ID_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(fieldId));

    // The two booleans are primitives, so they are always sent, as "false" when not set. The
    // @NullSafe list is never null, which lets the stream run without a check. Null elements are
    // dropped and the rest become repeated contextId values; for example, [10000, null, 10001]
    // yields contextId "10000" and "10001". startAt and maxResults are converted only when
    // non-null, and default to "0" and "50".
    RestRequestBuilder builder =
        new RestRequestBuilder(
            connection.getBaseUri(),
            requestPath,
            HttpConstants.Method.GET,
            parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")
                .addQueryParam(
                    "isAnyIssueType",
                    String.valueOf(isAnyIssueType))
                .addQueryParam(
                    "isGlobalContext",
                    String.valueOf(isGlobalContext))
                .addQueryParams(
                    "contextId",
                    contextIds.stream()
                        .filter(Objects::nonNull)
                        .map(v -> String.valueOf(v))
                        .collect(Collectors.toList()))
                .addQueryParam("startAt", startAt != null ? String.valueOf(startAt) : null)
                .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null);

    // The timeout comes from the overrides in milliseconds, and the response is returned through
    // the callback.
    doRequest(
        config,
        connection,
        builder,
        overrides.getResponseTimeoutAsMillis(),
        streamingHelper,
        callback);

  }
}
