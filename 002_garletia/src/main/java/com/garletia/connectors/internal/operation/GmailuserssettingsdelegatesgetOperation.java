/*
 * Retrieves one delegate of a Gmail account with a GET to
 * users/{userId}/settings/delegates/{delegateEmail}. The operation method fills both placeholders
 * in the fixed path template from its two string parameters. It then hands the filled path, the
 * connection's base URI and the caller's request parameters to a RestRequestBuilder, and passes
 * the builder to the inherited doRequest, which completes through the supplied callback. The
 * compiled patterns and the query format are static and shared by every call.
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
import com.garletia.connectors.internal.metadata.GmailuserssettingsdelegatesgetOutputMetadataResolver;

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
 * Performs gmailUsersSettingsDelegatesGet method operation
 */
public class GmailuserssettingsdelegatesgetOperation extends BaseRestOperation {

  /**
   * Each pattern matches its placeholder literally, braces included; the brace is escaped because
   * an unescaped '{' opens a regex quantifier.
   */
  private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
  private static final Pattern DELEGATE_EMAIL_URI_PARAM_PATTERN = Pattern.compile("\\{delegateEmail}");
  /**
   * Handed to every builder this class creates, so query parameters from the request parameter
   * group are laid out in the builder's MULTIMAP format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Nothing is returned directly: the response stream and its HTTP attributes reach the flow
   * through callback. The JSON media type and the output resolver describe that stream, and
   * request failures are reported under the error types RequestErrorTypeProvider supplies.
   */
  @MediaType("application/json")
  @OutputResolver(output = GmailuserssettingsdelegatesgetOutputMetadataResolver.class)
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Account Delegate")
  @Summary("Gets the specified delegate. Note that a delegate user must be referred to by their primary email address, and not an email alias. This method is only available to service account clients that have been delegated domain-wide authority.")
  public void gmailuserssettingsdelegatesget(@Config RestConfiguration config, @Connection RestConnection connection, @DisplayName("User Id") @Summary("User's email address. The special value \"me\" can be used to indicate the authenticated user.") String userIdUriParam, @DisplayName("Delegate Email") @Summary("The email address of the user whose delegate relationship is to be retrieved.")  String delegateEmailUriParam, @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback)
  {

    final String requestPath = "/gmail/v1/users/{userId}/settings/delegates/{delegateEmail}";

    String tempUri = requestPath;
    tempUri = USER_ID_URI_PARAM_PATTERN.matcher(tempUri).replaceAll(userIdUriParam);
    tempUri = DELEGATE_EMAIL_URI_PARAM_PATTERN.matcher(tempUri).replaceAll(delegateEmailUriParam);

    // The builder receives the base URI and the filled path separately. Only an accept header is
    // added because this GET carries no body.
    final RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), tempUri, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");

    // The response timeout, in milliseconds, comes from the Connector Overrides group for this
    // call alone.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
