/*
 * Sends a POST that creates a draft for a mailbox user. The single method fills the user id into
 * the path template and builds a request carrying the caller's JSON body and any extra request
 * parameters. It then hands the request and the callback to the inherited doRequest, and the
 * outcome reaches the caller through that callback as a response stream with HTTP attributes.
 * Output metadata comes from the create-draft output resolver, and the body's input type comes
 * from the create-draft input resolver.
 */
package com.garletia.connectors.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.internal.metadata.CreateDraftInputMetadataResolver;
import com.garletia.connectors.internal.metadata.CreateDraftOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class CreateDraftOperation
    extends BaseRestOperation {

  /**
   * Matches the literal {userId} placeholder; the opening brace is escaped so the regex reads it
   * literally rather than as a quantifier.
   */
  private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
  /**
   * Query parameter layout handed to every request this class builds.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Errors are declared through RequestErrorTypeProvider; the method is void and delivers its
   * result, an InputStream with HttpResponseAttributes, only through the callback.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Draft")
  @Summary("Creates a new draft with the `DRAFT` label.")
  @MediaType(value = "application/json")
  @OutputResolver(output = CreateDraftOutputMetadataResolver.class)
  public void createDraft(@Config RestConfiguration config,
                          @Connection RestConnection connection,
                          @DisplayName("User Id") @Summary("The user's email address. The special value `me` can be used to indicate the authenticated user.") String userIdUriParam,
                          @Content(
                              primary = true) @DisplayName("Body") @Summary("A draft email in the user's mailbox.") @TypeResolver(
                                  CreateDraftInputMetadataResolver.class) TypedValue<InputStream> createDraftBody,
                          @ParameterGroup(
                              name = "Request Parameters") EntityRequestParameters parameters,
                          @ParameterGroup(
                              name = "Connector Overrides") ConfigurationOverrides overrides,
                          StreamingHelper streamingHelper,
                          CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path is relative to connection.getBaseUri(), which the builder receives separately.
    String requestPath = "/gmail/v1/users/{userId}/drafts";


    // Example: userIdUriParam "me" turns the template into /gmail/v1/users/me/drafts; the template
    // holds one placeholder, so one substitution happens.
    requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);

    // The body is sent as JSON and the response is asked for as JSON; the streaming
    // type from the overrides decides how the body stream is consumed.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(createDraftBody, overrides.getStreamingType());

    // The response timeout from the overrides goes in as milliseconds, and the callback's
    // InputStream type means the response body is handed back as a stream.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);


  }
}
