/*
 * Sends one GET for the options of a single context of a custom field and passes the streamed
 * response to the completion callback. The path template has two placeholders, which are filled in
 * turn: the field id is percent-encoded and the context id is written as its decimal text. The
 * builder then adds an accept header and four query parameters: optionId, onlyOptions, startAt and
 * maxResults. The inherited doRequest sends the request under the timeout from the overrides. Each
 * call returns one page; to move on, the caller changes startAt.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3FieldContextOptionByFieldIdContextIdOutputMetadataResolver;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GetRestApi3FieldContextOptionByFieldIdContextIdOperation extends BaseRestOperation {

  /**
   * Compiled once and shared by all calls. It matches the literal text {fieldId}.
   */
  private static final Pattern FIELD_ID_PATTERN = Pattern.compile("\\{fieldId}");

  /**
   * Matches the literal text {contextId}. It is applied only after the field id has been
   * substituted.
   */
  private static final Pattern CONTEXT_ID_PATTERN = Pattern.compile("\\{contextId}");

  /**
   * Handed to the builder so the query parameters are formatted in the multimap style.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Options For Context")
  @Summary("Returns a [paginated](#pagination) list of all custom field option for a context.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3FieldContextOptionByFieldIdContextIdOutputMetadataResolver.class)
  public void getRestApi3FieldContextOptionByFieldIdContextId(@Config RestConfiguration config,
                                                              @Connection RestConnection connection,
                                                              @DisplayName("Field Id") @Summary("The ID of the custom field.") String fieldId,
                                                              @DisplayName("Context Id") @Summary("The ID of the context.") Integer contextId,
                                                              @Optional @DisplayName("Option Id") @Summary("The ID of the option.") Integer optionId,
                                                              @Optional(
                                                                  defaultValue = "false") @DisplayName("Only Options") @Summary("Whether only options are returned.") boolean onlyOptions,
                                                              @Optional(
                                                                  defaultValue = "0") @DisplayName("Start At") @Summary("The index of the first item to return in a page of results (page offset).") Integer startAt,
                                                              @Optional(
                                                                  defaultValue = "100") @DisplayName("Max Results") @Summary("The maximum number of items to return per page.") Integer maxResults,
                                                              @ParameterGroup(
                                                                  name = "Request Parameters") NonEntityRequestParameters parameters,
                                                              @ParameterGroup(
                                                                  name = "Connector Overrides") ConfigurationOverrides overrides,
                                                              StreamingHelper streamingHelper,
                                                              CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/field/{fieldId}/context/{contextId}/option";
    // fieldId is percent-encoded as a single path segment; null throws.
    requestPath = FIELD_ID_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(fieldId));
    // No encoding is applied here, since an Integer renders as digits and an optional minus sign,
    // such as 10001. String.valueOf on a null Integer gives the text null, which would then sit in
    // the path.
    requestPath = CONTEXT_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(contextId));
    // optionId has no default, so leaving it out passes null. onlyOptions is a primitive, so it is
    // always sent, as "false" unless the caller sets it. maxResults defaults to 100 here, against
    // 50 in the sibling field-context operations, and startAt defaults to 0.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                               parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
                                   .addHeader("accept", "application/json")
                                   .addQueryParam("optionId", optionId != null ? String.valueOf(optionId) : null)
                                   .addQueryParam("onlyOptions", String.valueOf(onlyOptions))
                                   .addQueryParam("startAt", startAt != null ? String.valueOf(startAt) : null)
                                   .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null);
    // Nothing is returned. The callback given to doRequest carries the response body and its HTTP
    // attributes back to the flow.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
