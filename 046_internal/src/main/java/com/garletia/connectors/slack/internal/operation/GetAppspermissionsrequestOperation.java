/*
 * Sends a GET to "/apps.permissions.request" with two required query values, a comma-separated
 * scope list and a trigger id. The method builds a RestRequestBuilder from the connection's base
 * URI and the request-parameter group, then adds a JSON accept header and the two values. It
 * passes the builder to the inherited doRequest together with the configuration, the override
 * timeout and the streaming helper. The CompletionCallback then receives the response stream and
 * its attributes.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetAppspermissionsrequestOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

import java.io.InputStream;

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

public class GetAppspermissionsrequestOperation extends SlackRestOperation {

  /**
   * Static query-parameter format shared by every request this class builds.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Apps permissions request")
  @Summary("Allows an app to request additional scopes")
  @MediaType("application/json")
  @OutputResolver(output = GetAppspermissionsrequestOutputMetadataResolver.class)
  public void getAppspermissionsrequest(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("scopes") @Summary("Comma-separated list of scopes to request") String scopes,
      @DisplayName("Trigger id") @Summary("Token used to trigger the permissions API") String triggerId,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/apps.permissions.request";
    // triggerId is sent as "trigger_id" in the query string, while scopes keeps its name.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addQueryParam("scopes", scopes)
        .addQueryParam("trigger_id", triggerId);

    // doRequest receives the builder only after every value is added, so this method appends
    // nothing once the request has started.
    this.doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
