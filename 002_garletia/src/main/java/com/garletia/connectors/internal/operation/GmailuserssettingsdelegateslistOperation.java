/*
 * Lists the delegates of a Gmail account with a GET to users/{userId}/settings/delegates. The
 * single operation method substitutes the user id into the fixed path. It then builds a
 * JSON-accepting request on the connection's base URI with the caller's request parameters and the
 * shared MULTIMAP query format, and hands it to the inherited doRequest, whose result arrives
 * through the callback.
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
import com.garletia.connectors.internal.metadata.GmailuserssettingsdelegateslistOutputMetadataResolver;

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
 * Performs gmailUsersSettingsDelegatesList method operation
 */
public class GmailuserssettingsdelegateslistOperation extends BaseRestOperation {

  /**
   * Matches the literal {userId} placeholder; the brace is escaped because an unescaped '{' opens
   * a regex quantifier.
   */
  private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Has no body parameter, matching the GET it sends. The list output resolver describes its JSON
   * output stream, which is delivered through callback rather than returned.
   */
  @MediaType("application/json")
  @OutputResolver(output = GmailuserssettingsdelegateslistOutputMetadataResolver.class)
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List Account Delegates")
  @Summary("Lists the delegates for the specified account. This method is only available to service account clients that have been delegated domain-wide authority.")
  public void gmailuserssettingsdelegateslist(@Config RestConfiguration config, @Connection RestConnection connection, @DisplayName("User Id") @Summary("User's email address. The special value \"me\" can be used to indicate the authenticated user.") String userIdUriParam, @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback)
  {

    final String requestPath = "/gmail/v1/users/{userId}/settings/delegates";

    String tempUri = requestPath;
    // With userId "me" the path becomes /gmail/v1/users/me/settings/delegates. The value is
    // inserted without URL encoding, and replaceAll reads '$' or '\' in it as replacement syntax.
    tempUri = USER_ID_URI_PARAM_PATTERN.matcher(tempUri).replaceAll(userIdUriParam);

    // The builder takes the base URI and the path separately. Only an accept header is set, since
    // nothing is sent in the body.
    final RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), tempUri, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");

    // The response timeout is read in milliseconds from the Connector Overrides group for this
    // call alone.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
