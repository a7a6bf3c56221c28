/*
 * Exposes one Mule operation that sends a GET request to /team.info under the connection's base
 * URI and returns the response asynchronously. The method builds a RestRequestBuilder from the
 * connection, the fixed path and the caller's request parameters. It then adds a JSON accept
 * header and the optional team query value. Finally it hands the builder to the inherited
 * doRequest, together with the configuration, the override timeout, the streaming helper and the
 * completion callback.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetTeaminfoOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Extends SlackRestOperation, which supplies the doRequest call that receives the finished
 * builder.
 */
public class GetTeaminfoOperation extends SlackRestOperation {

  /**
   * One static format shared by every request this class builds; it is applied through
   * setQueryParamFormat before any query value is added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns nothing: the InputStream body and HttpResponseAttributes reach the flow only through
   * the callback given to doRequest. The team parameter is optional and is forwarded exactly as
   * received, so it is null when the user leaves it unset.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Team info")
  @Summary("Gets information about the current team.")
  @MediaType("application/json")
  @OutputResolver(output = GetTeaminfoOutputMetadataResolver.class)
  public void getTeaminfo(@Config RestConfiguration config,
                                            @Connection RestConnection connection,
                                            @Optional
                                            @DisplayName("team")
                                            @Summary("Team to get info on. If omitted, returns information about the current team.")
                                            String team,
                                            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                            StreamingHelper streamingHelper,
                                            CompletionCallback<InputStream,HttpResponseAttributes> callback
                                            ) {
    // Relative path, given to the builder together with connection.getBaseUri(); nothing is
    // substituted into it.
    String requestPath = "/team.info";
    // setQueryParamFormat runs first in the chain, so the format is already on the builder when
    // team is added. The caller's parameters group is passed into the same constructor, so its
    // values travel alongside the ones added here.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
       .addHeader("accept", "application/json")
       .addQueryParam("team", team);
    // The response timeout comes from the Connector Overrides group on this call, read in
    // milliseconds. Config and connection go to doRequest as well, so the request is built and
    // sent against the same connection.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
