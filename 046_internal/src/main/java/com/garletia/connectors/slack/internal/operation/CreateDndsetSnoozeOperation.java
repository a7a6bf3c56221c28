/*
 * Sends a POST with a caller-supplied body to the dnd.setSnooze path under the connection's base
 * URI, and returns the response through a completion callback. The operation method puts a fixed
 * path, the request parameters and the primary content into a RestRequestBuilder. It labels the
 * body as form-urlencoded and asks for JSON back, then passes the builder to doRequest, inherited
 * from SlackRestOperation, together with the configuration, the override timeout, the streaming
 * helper and the callback.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateDndsetSnoozeInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateDndsetSnoozeOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Keeps no per-call state in fields; the content, parameters and overrides are all method
 * arguments.
 */
public class CreateDndsetSnoozeOperation extends SlackRestOperation {

  /**
   * A single static MULTIMAP format applied to every builder this operation creates, so query
   * parameters are formatted the same way on each call.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The content parameter is marked primary, so it is the operation's main input; its input type
   * comes from the input metadata resolver. The output arrives through the callback as a stream
   * plus HTTP attributes, described by the output resolver and the JSON MediaType.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Dnd set Snooze")
  @Summary("Turns on Do Not Disturb mode for the current user, or changes its duration.")
  @MediaType("application/json")
  @OutputResolver(output = CreateDndsetSnoozeOutputMetadataResolver.class)
  public void createDndsetSnooze(@Config RestConfiguration config,
                                 @Connection RestConnection connection,
                                 @Content(primary = true) @DisplayName("Content") @TypeResolver(
                                     CreateDndsetSnoozeInputMetadataResolver.class) TypedValue<InputStream> dndsetSnoozeContent,
                                 @ParameterGroup(
                                     name = "Request Parameters") EntityRequestParameters parameters,
                                 @ParameterGroup(
                                     name = "Connector Overrides") ConfigurationOverrides overrides,
                                 StreamingHelper streamingHelper,
                                 CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // A fixed relative path; the builder combines it with connection.getBaseUri() taken from the
    // live connection.
    final String requestPath = "/dnd.setSnooze";

    // The content-type is set literally to form-urlencoded whatever the content's own media type
    // is, so the supplied stream has to be encoded that way already. setBody attaches the content
    // using the streaming type chosen in the overrides.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/x-www-form-urlencoded").addHeader("accept", "application/json")
            .setBody(dndsetSnoozeContent, overrides.getStreamingType());

    // The timeout comes from the overrides in milliseconds; doRequest receives the streaming
    // helper and callback so that it can deliver the response body.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),

              streamingHelper, callback);
  }
}
