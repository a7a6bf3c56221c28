/*
 * Fetches one Gmail thread by sending GET /gmail/v1/users/{userId}/threads/{id} through the shared
 * REST base class. The method fills both path placeholders from its parameters. It then builds a
 * RestRequestBuilder on the connection's base URI with the shared request parameters and the
 * optional format query value. Finally it hands the builder to doVoidRequest, with the response
 * timeout taken from the connector overrides. The compiled patterns and the query format are
 * static, so every call shares them.
 */
package com.garletia.connectors.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.api.metadata.GmailusersthreadsgetOperationFormatQueryParamEnum;

import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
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

/**
 * Get Thread: GET /gmail/v1/users/{userId}/threads/{id} (Gmail API v1).
 */
public class GmailusersthreadsgetOperation extends BaseRestOperation {

  /**
   * The opening brace is escaped because in Java regex an unescaped `{` would be read as the start
   * of a quantifier; with the escape, only the literal text {userId} matches.
   */
  private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
  private static final Pattern ID_URI_PARAM_PATTERN = Pattern.compile("\\{id}");
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Thread")
  @Summary("Gets the specified thread.")
  @MediaType("text/plain")
  public void gmailusersthreadsget(@Config RestConfiguration config,
                                   @Connection RestConnection connection,
                                   @DisplayName("User Id") @Summary("The user's email address. The special value `me` can be used to indicate the authenticated user.") String userIdUriParam,
                                   @DisplayName("Id") @Summary("The ID of the resource.") String idUriParam,
                                   @Optional @DisplayName("Format") @Summary("The format to return the messages in.") GmailusersthreadsgetOperationFormatQueryParamEnum formatQueryParam,
                                   @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                   @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                   StreamingHelper streamingHelper,
                                   CompletionCallback<String, HttpResponseAttributes> callback) {
    String requestPath = "/gmail/v1/users/{userId}/threads/{id}";
    // Matcher.replaceAll reads its argument as a replacement string, so a `$` or backslash in the
    // user id is treated as a group reference or escape rather than copied. A plain id such as
    // `me` goes in unchanged, giving /gmail/v1/users/me/threads/{id}.
    requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);
    // This pass runs on the path after the first substitution, so a user id that itself contained
    // the text {id} would be replaced here as well.
    requestPath = ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(idUriParam);
    // When no format is chosen, the value added for `format` is null; otherwise the enum's
    // getValue supplies the text that is sent.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addQueryParam("format", formatQueryParam != null ? formatQueryParam.getValue() : null);
    // Unlike the sibling thread operations, this one passes no configuration and reports through a
    // callback typed to String, which matches the text/plain media type declared on the method.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
