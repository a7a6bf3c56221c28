/*
 * Marks a reminder complete by sending a reminders.complete HTTP POST with the flow's JSON content
 * and completes asynchronously. The operation method builds a RestRequestBuilder from the
 * connection's base URI, the fixed path and the request parameters, then adds JSON content-type
 * and accept headers and the streamed body. Execution is delegated to the inherited doRequest with
 * a timeout and the completion callback. Both the streaming type for the body and the response
 * timeout are read from the per-call Connector Overrides group.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateReminderscompleteInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateReminderscompleteOutputMetadataResolver;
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
 * Exposes one connector operation; the actual request is run by the SlackRestOperation superclass
 * through doRequest.
 */
public class CreateReminderscompleteOperation extends SlackRestOperation {

  /**
   * Static and shared, so every invocation uses the same query parameter format for the Request
   * Parameters group.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


  /**
   * The result reaches the flow only through callback, which is passed unchanged to doRequest; the
   * metadata resolver classes describe the JSON input and output types for this operation.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Reminders complete")
  @Summary("Marks a reminder as complete.")
  @MediaType("application/json")
  @OutputResolver(output = CreateReminderscompleteOutputMetadataResolver.class)
  public void createReminderscomplete(@Config RestConfiguration config,
                             @Connection RestConnection connection,
                             @Content(primary = true) @DisplayName("Content") @TypeResolver(CreateReminderscompleteInputMetadataResolver.class) TypedValue<InputStream> reminderscompleteContent,
                             @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                             StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Relative endpoint path; the builder joins it to the connection's base URI, so the host
    // varies by connection while the path stays fixed.
    final String requestPath = "/reminders.complete";
    // content-type describes the JSON body and accept requests a JSON reply; setBody comes last
    // and takes its streaming type from the overrides, so the payload stream handling can change
    // per call.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("content-type", "application/json")
      .addHeader("accept", "application/json")
      .setBody(reminderscompleteContent, overrides.getStreamingType());

    // The timeout is taken in milliseconds from the same overrides, keeping every per-call setting
    // in one parameter group.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }


}
