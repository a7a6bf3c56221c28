/*
 * Updates one send-as alias of a user by sending a PATCH with a JSON body and passes the JSON
 * reply back through a completion callback. The operation fills two path placeholders in a fixed
 * order, user id first and alias second. It builds the request from the connection's base URI and
 * the entity request parameters, declares JSON for both request and response, and attaches the
 * body using the streaming type chosen in the overrides. Finally it calls the inherited doRequest.
 * The only state shared between calls is the static patterns and the query format.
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
import com.garletia.connectors.internal.metadata.GmailuserssettingssendAspatchInputMetadataResolver;
import com.garletia.connectors.internal.metadata.GmailuserssettingssendAspatchOutputMetadataResolver;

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

/**
 * This class is a container for operations, every public method in this class will be taken as an extension operation.
 */
public class GmailuserssettingssendAspatchOperation extends BaseRestOperation {

  /**
   * The escaped opening brace makes the pattern match the literal {userId} placeholder instead of
   * being parsed as a regex quantifier.
   */
  private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
  /**
   * Runs after the user id pattern, on the path the user id step has already partly filled.
   */
  private static final Pattern SEND_AS_EMAIL_URI_PARAM_PATTERN = Pattern.compile("\\{sendAsEmail}");

  /**
   * Query parameter layout given to each builder in this class.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Patch SendAs Alias
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Patch SendAs Alias")
  @Summary("Patch the specified send-as alias.")
  @MediaType("application/json")
  @OutputResolver(output = GmailuserssettingssendAspatchOutputMetadataResolver.class)
  public void gmailuserssettingssendAspatch(
                                            @Config RestConfiguration config,
                                            @Connection RestConnection connection,
                                            @DisplayName("User Id") @Summary("User's email address. The special value \"me\" can be used to indicate the authenticated user.") String userIdUriParam,
                                            @DisplayName("Send As Email") @Summary("The send-as alias to be updated.") String sendAsEmailUriParam,
                                            @Content(primary = true) @DisplayName("Body") @Summary("Settings associated with a send-as alias, which can be either the primary login address associated with the account or a custom \"from\" address. Send-as aliases correspond to the \"Send Mail As\" feature in the web interface.") @TypeResolver(GmailuserssettingssendAspatchInputMetadataResolver.class) TypedValue<InputStream> gmailuserssettingssendAspatchBody,
                                            @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                            StreamingHelper streamingHelper,
                                            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/gmail/v1/users/{userId}/settings/sendAs/{sendAsEmail}";

    // Matcher.replaceAll treats the value as a replacement string, so any '$' or '\' in the user
    // id is read as a group reference or escape, not as literal text.
    requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);
    // Replacement works on the running string, so a user id that contains the text {sendAsEmail}
    // would be replaced again here. With userId "me" and sendAsEmail "alias1", the result is
    // /gmail/v1/users/me/settings/sendAs/alias1.
    requestPath = SEND_AS_EMAIL_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(sendAsEmailUriParam);


    // PATCH carries a body, so the builder takes the entity form of the request parameters, unlike
    // the GET and DELETE operations.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PATCH, parameters);
    builder.setQueryParamFormat(QUERY_PARAM_FORMAT);
        // The body stream is attached with the overrides' streaming type. doRequest follows on the
        // same line and runs only after the whole chain has finished, so both headers and the body
        // are in place when the request goes out.
        builder
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(gmailuserssettingssendAspatchBody, overrides.getStreamingType());    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),streamingHelper, callback);
  }
}
