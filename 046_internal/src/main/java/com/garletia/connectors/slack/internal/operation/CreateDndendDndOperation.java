/*
 * Sends a body-less POST to the dnd.endDnd path under the connection's base URI and returns the
 * reply through a completion callback. The one operation method builds a RestRequestBuilder from
 * the connection's base URI, a fixed path and the caller's request parameters. It then passes that
 * builder, the configuration and a per-call timeout to doRequest, inherited from
 * SlackRestOperation, which runs the request and completes the callback.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateDndendDndOutputMetadataResolver;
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

/**
 * Declares no per-call fields of its own; everything that varies between calls arrives as method
 * arguments, and sending the request is left to the parent class.
 */
public class CreateDndendDndOperation extends SlackRestOperation {

  /**
   * Every builder made here uses this one MULTIMAP query-parameter format; it is static and final,
   * so the format is the same for every call.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns void: the InputStream result and its HttpResponseAttributes travel only through the
   * callback, which goes to doRequest unchanged. Declared errors come from
   * RequestErrorTypeProvider, and the output type comes from the output metadata resolver.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Dnd end Dnd")
  @Summary("Ends the current user's Do Not Disturb session immediately.")
  @MediaType("application/json")
  @OutputResolver(output = CreateDndendDndOutputMetadataResolver.class)
  public void createDndendDnd(@Config RestConfiguration config,
                              @Connection RestConnection connection,
                              @ParameterGroup(
                                  name = "Request Parameters") NonEntityRequestParameters parameters,
                              @ParameterGroup(
                                  name = "Connector Overrides") ConfigurationOverrides overrides,
                              StreamingHelper streamingHelper,
                              CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // A relative path with a leading slash; the builder pairs it with connection.getBaseUri(), so
    // changing the base URI redirects the call without editing this string.
    final String requestPath = "/dnd.endDnd";

    // NonEntityRequestParameters carries no body, so only an accept header is set and no
    // content-type; accepting JSON matches the MediaType declared for the output.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json");


    // The timeout comes from the per-call overrides in milliseconds, not from config;
    // streamingHelper is passed on so the response stream can use the runtime's streaming support.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),

              streamingHelper, callback);
  }
}
