/*
 * Fetches one S/MIME config of a send-as alias with a GET and passes the streamed JSON reply back
 * through a completion callback. The operation fills the user id, alias and config id into the
 * path template in that order. It builds the request from the connection's base URI and the
 * non-entity request parameters, sets the query format and an accept header, and then calls the
 * inherited doRequest with the response timeout from the overrides. The only state shared between
 * calls is the compiled static patterns and the query format.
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
import com.garletia.connectors.internal.metadata.GmailuserssettingssendAssmimeInfogetOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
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
public class GmailuserssettingssendAssmimeInfogetOperation extends BaseRestOperation {

  /**
   * The escaped opening brace makes the regex match the literal {userId} text instead of starting
   * a quantifier.
   */
  private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
  /**
   * Matches {sendAsEmail}; used only after the user id has been filled in.
   */
  private static final Pattern SEND_AS_EMAIL_URI_PARAM_PATTERN = Pattern.compile("\\{sendAsEmail}");
  /**
   * Includes both braces and is case-sensitive, so it cannot match inside {userId}; only the final
   * segment placeholder is hit.
   */
  private static final Pattern ID_URI_PARAM_PATTERN = Pattern.compile("\\{id}");

  /**
   * Query parameter layout handed to each builder in this class.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Get SendAs Alias S/MIME Config
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get SendAs Alias S/MIME Config")
  @Summary("Gets the specified S/MIME config for the specified send-as alias.")
  @MediaType("application/json")
  @OutputResolver(output = GmailuserssettingssendAssmimeInfogetOutputMetadataResolver.class)
  public void gmailuserssettingssendAssmimeInfoget(
                                                   @Config RestConfiguration config,
                                                   @Connection RestConnection connection,
                                                   @DisplayName("User Id") @Summary("The user's email address. The special value `me` can be used to indicate the authenticated user.") String userIdUriParam,
                                                   @DisplayName("Send As Email") @Summary("The email address that appears in the \"From:\" header for mail sent using this alias.") String sendAsEmailUriParam,
                                                   @DisplayName("S/MIME Info Id") @Summary("The immutable ID for the SmimeInfo.") String idUriParam,
                                                   @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                   @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                   StreamingHelper streamingHelper,
                                                   CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Has the same template as the delete operation; only the HTTP method, the headers and the
    // request call differ.
    String requestPath = "/gmail/v1/users/{userId}/settings/sendAs/{sendAsEmail}/smimeInfo/{id}";

    // Values go through Matcher.replaceAll as replacement strings, so a '$' or '\' in any of them
    // is read as a group reference or escape rather than literal text.
    requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);
    // Each step works on the string the previous step produced, so an earlier value that contains
    // a later placeholder's text would be substituted too.
    requestPath = SEND_AS_EMAIL_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(sendAsEmailUriParam);
    // For "me", "alias1" and "cfg1", the result is
    // /gmail/v1/users/me/settings/sendAs/alias1/smimeInfo/cfg1.
    requestPath = ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(idUriParam);


    // GET has no entity, hence the non-entity request parameters.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters);
    // Applied before the builder is handed on, so the request uses this query format.
    builder.setQueryParamFormat(QUERY_PARAM_FORMAT);
        builder
            .addHeader("accept", "application/json");

    // Unlike the delete operation, this passes config, and the callback carries an InputStream
    // payload along with the response attributes.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),streamingHelper, callback);
  }
}
