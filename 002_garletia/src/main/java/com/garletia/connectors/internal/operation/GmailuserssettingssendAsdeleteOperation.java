/*
 * Defines a connector operation that deletes one send-as alias with an HTTP DELETE whose path
 * names both the user and the alias. Two precompiled patterns fill the path template in sequence.
 * A request is then built with no body and no accept header, and it is handed to the inherited
 * doVoidRequest, which, unlike the other operations, is called without the config. The declared
 * output is text/plain, and the callback is typed to a String result rather than an InputStream.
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

public class GmailuserssettingssendAsdeleteOperation extends BaseRestOperation {

  private final static Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
  /**
   * Second placeholder, escaped the same way as the first, because a bare '{' would begin a regex
   * quantifier.
   */
  private final static Pattern SEND_AS_EMAIL_URI_PARAM_PATTERN = Pattern.compile("\\{sendAsEmail}");
  /**
   * Keeps one query parameter format for every request this operation sends.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete SendAs Alias")
  @Summary("Deletes the specified send-as alias. Revokes any verification that may have been required for using it. This method is only available to service account clients that have been delegated domain-wide authority.")
  @MediaType("text/plain")
  public void gmailuserssettingssendAsdelete(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("User Id") @Summary("User's email address. The special value \"me\" can be used to indicate the authenticated user.") String userIdUriParam,
      @DisplayName("Send As Email") @Summary("The send-as alias to be deleted.") String sendAsEmailUriParam,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {
    String requestPath = "/gmail/v1/users/{userId}/settings/sendAs/{sendAsEmail}";
    // The user id is substituted first. With the user id "me", the path becomes
    // "/gmail/v1/users/me/settings/sendAs/{sendAsEmail}", and the alias placeholder is still
    // present for the next step.
    requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);
    // This runs on the already updated path, so any "{sendAsEmail}" text that came in through the
    // user id is replaced as well. '$' and '\' in the alias are read as replacement syntax.
    requestPath =
        SEND_AS_EMAIL_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(sendAsEmailUriParam);

    // No accept or content-type header is set, because the call sends no body and its output is
    // declared as plain text.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // This is the void variant of the request helper; it takes the connection, builder,
    // millisecond timeout, streaming helper and the String-typed callback, but no config.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper,
        callback);
  }

}
