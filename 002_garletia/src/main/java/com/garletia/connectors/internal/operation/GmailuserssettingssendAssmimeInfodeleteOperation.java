/*
 * Deletes one S/MIME config of a send-as alias by sending a DELETE with no body and no accept
 * header to a path with three placeholders. The operation fills the user id, alias and config id
 * in that order, builds the request from the connection's base URI and non-entity parameters, and
 * sets the query format. It then hands the request to the inherited doVoidRequest. Unlike
 * doRequest in the other operations, doVoidRequest is not passed the configuration object, and it
 * completes a callback typed for a String payload, which matches the text/plain media type this
 * operation declares.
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

import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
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
public class GmailuserssettingssendAssmimeInfodeleteOperation extends BaseRestOperation {

  /**
   * Matches the literal {userId} placeholder; only the opening brace needs escaping.
   */
  private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
  /**
   * Matches {sendAsEmail} and is applied after the user id step.
   */
  private static final Pattern SEND_AS_EMAIL_URI_PARAM_PATTERN = Pattern.compile("\\{sendAsEmail}");
  /**
   * Case-sensitive and includes both braces, so it matches only the trailing {id} placeholder and
   * never the end of {userId}. It is applied last, after the other two placeholders are filled.
   */
  private static final Pattern ID_URI_PARAM_PATTERN = Pattern.compile("\\{id}");

  /**
   * Query parameter layout shared by every request this class builds.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Delete SendAs Alias S/MIME Config
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete SendAs Alias S/MIME Config")
  @Summary("Deletes the specified S/MIME config for the specified send-as alias.")
  @MediaType("text/plain")
  public void gmailuserssettingssendAssmimeInfodelete(
                                                      @Config RestConfiguration config,
                                                      @Connection RestConnection connection,
                                                      @DisplayName("User Id") @Summary("The user's email address. The special value `me` can be used to indicate the authenticated user.") String userIdUriParam,
                                                      @DisplayName("Send As Email") @Summary("The email address that appears in the \"From:\" header for mail sent using this alias.") String sendAsEmailUriParam,
                                                      @DisplayName("S/MIME Info Id") @Summary("The immutable ID for the SmimeInfo.") String idUriParam,
                                                      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                      StreamingHelper streamingHelper,
                                                      CompletionCallback<String, HttpResponseAttributes> callback) {

    String requestPath = "/gmail/v1/users/{userId}/settings/sendAs/{sendAsEmail}/smimeInfo/{id}";

    // The user id is used as a regex replacement string, so a '$' or '\' in it is read as a group
    // reference or escape rather than copied literally.
    requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);
    // Substitution runs on the current path, so a user id containing the text {sendAsEmail} would
    // be replaced again by this step.
    requestPath = SEND_AS_EMAIL_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(sendAsEmailUriParam);
    // With "me", "alias1" and "cfg1", the three steps give
    // /gmail/v1/users/me/settings/sendAs/alias1/smimeInfo/cfg1.
    requestPath = ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(idUriParam);


    // DELETE sends no entity, so non-entity parameters are used and no content-type header is
    // added.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters);
    builder.setQueryParamFormat(QUERY_PARAM_FORMAT);

    // The response timeout comes from the overrides; the callback receives a String payload and
    // the response attributes.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(),streamingHelper, callback);
  }
}
