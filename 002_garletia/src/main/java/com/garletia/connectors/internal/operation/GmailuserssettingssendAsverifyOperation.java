/*
 * Asks the service to send a verification email for one send-as alias, using a POST with no body.
 * The user id and the alias address are substituted in order into the path template. The builder
 * uses the connection's base URI, POST and the non-entity parameter group, and sets no headers.
 * doVoidRequest sends the request and passes a String result plus response attributes to the
 * callback. The three static constants are the only shared state.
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
 * Verify Send-As Alias: POST /gmail/v1/users/{userId}/settings/sendAs/{sendAsEmail}/verify (Gmail API v1).
 */
public class GmailuserssettingssendAsverifyOperation extends BaseRestOperation {

  /**
   * Literal {userId} matcher, compiled once for all calls.
   */
  private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
  /**
   * Literal {sendAsEmail} matcher, applied after the user id is in place.
   */
  private static final Pattern SEND_AS_EMAIL_URI_PARAM_PATTERN = Pattern.compile("\\{sendAsEmail}");
  /**
   * Query-parameter layout passed to the builder on each verify call.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Declares text/plain output with a String callback and no output resolver, so no response
   * schema is exposed. Errors are typed by RequestErrorTypeProvider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Verify Send-As Alias")
  @Summary("Sends a verification email to the specified send-as alias address. The verification status must be `pending`.")
  @MediaType("text/plain")
  public void gmailuserssettingssendAsverify(@Config RestConfiguration config,
                                             @Connection RestConnection connection,
                                             @DisplayName("User Id") @Summary("The user's email address. The special value `me` can be used to indicate the authenticated user.") String userIdUriParam,
                                             @DisplayName("Send As Email") @Summary("The email address that appears in the \"From:\" header for mail sent using this alias.") String sendAsEmailUriParam,
                                             @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                             StreamingHelper streamingHelper,
                                             CompletionCallback<String, HttpResponseAttributes> callback) {
    String requestPath = "/gmail/v1/users/{userId}/settings/sendAs/{sendAsEmail}/verify";
    // Matcher replacement rules apply: a '$' or '\' in the value is interpreted, and a null value
    // throws NullPointerException.
    requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);
    requestPath = SEND_AS_EMAIL_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(sendAsEmailUriParam);
    // No body is attached to this POST, so neither a content-type nor an accept header is added.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // doVoidRequest receives the timeout taken from the overrides but not config.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
