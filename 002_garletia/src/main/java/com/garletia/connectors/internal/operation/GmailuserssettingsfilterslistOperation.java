/*
 * Lists the message filters of a Gmail account with a GET to users/{userId}/settings/filters, the
 * same path the create operation POSTs to. The method fills the user id into the fixed template.
 * It then builds a JSON-accepting request on the connection's base URI with the caller's request
 * parameters and the shared MULTIMAP query format, and passes it to the inherited doRequest, whose
 * result reaches the flow through the callback.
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
import com.garletia.connectors.internal.metadata.GmailuserssettingsfilterslistOutputMetadataResolver;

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
 * Performs gmailUsersSettingsFiltersList method operation
 */
public class GmailuserssettingsfilterslistOperation extends BaseRestOperation {

  /**
   * Matches the literal {userId} placeholder, with the brace escaped for the regex engine.
   */
  private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Takes no filter id and no body; the list output resolver describes the JSON stream delivered
   * to callback.
   */
  @MediaType("application/json")
  @OutputResolver(output = GmailuserssettingsfilterslistOutputMetadataResolver.class)
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List Message Filters")
  @Summary("Lists the message filters of a Gmail user.")
  public void gmailuserssettingsfilterslist(@Config RestConfiguration config, @Connection RestConnection connection, @DisplayName("User Id") @Summary("User's email address. The special value \"me\" can be used to indicate the authenticated user.") String userIdUriParam,  @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback)
  {

    final String requestPath = "/gmail/v1/users/{userId}/settings/filters";

    String tempUri = requestPath;
    // For userId "me" the path becomes /gmail/v1/users/me/settings/filters. The value is neither
    // URL encoded nor escaped for replaceAll, which treats '$' and '\' as replacement syntax.
    tempUri = USER_ID_URI_PARAM_PATTERN.matcher(tempUri).replaceAll(userIdUriParam);

    // The base URI and the filled path reach the builder separately, and only an accept header is
    // added.
    final RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), tempUri, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");

    // The timeout, in milliseconds, comes from the Connector Overrides group for this call.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
