/*
 * Requests "/apps.permissions.info" with GET and takes no inputs of its own, so only the shared
 * request-parameter group, the JSON accept header and the override timeout shape the call. The
 * method builds a RestRequestBuilder on the connection's base URI and hands it to the inherited
 * doRequest with the configuration and the streaming helper. It then completes through the
 * CompletionCallback, which receives the response stream and its HTTP attributes.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetAppspermissionsinfoOutputMetadataResolver;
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

public class GetAppspermissionsinfoOperation extends SlackRestOperation {

  /**
   * Set on the builder even though this method adds no query values of its own, which keeps the
   * builder setup the same as in the other operations.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * A void return with a CompletionCallback makes this a non-blocking operation: the method ends
   * once the request is started, and the outcome arrives through the callback.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Apps permissions info")
  @Summary("Returns the list of permissions this app has on a team.")
  @MediaType("application/json")
  @OutputResolver(output = GetAppspermissionsinfoOutputMetadataResolver.class)
  public void getAppspermissionsinfo(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/apps.permissions.info";
    // The builder starts from the connection's base URI, so the operation targets whatever host
    // the connection is configured for.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");

    // The response timeout is taken from the "Connector Overrides" group on each call.
    this.doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
