/*
 * Deletes a reminder by sending a reminders.delete HTTP POST with the flow's JSON body, with the
 * reply delivered asynchronously. The method fills a RestRequestBuilder with the connection's base
 * URI, the fixed path, the caller's request parameters, JSON headers and the body stream. It then
 * passes the builder to the inherited doRequest along with the configuration, connection, a
 * per-call timeout, the streaming helper and the completion callback. The Connector Overrides
 * group decides both the body streaming type and how long to wait for a response.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateRemindersdeleteInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateRemindersdeleteOutputMetadataResolver;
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
 * Holds one connector operation whose request is executed by doRequest from SlackRestOperation.
 */
public class CreateRemindersdeleteOperation extends SlackRestOperation {

  /**
   * A single constant shared by all calls, so query parameters are always formatted the same way
   * for this endpoint.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


  /**
   * No value is returned; callback is forwarded to doRequest, and the parameter
   * reminderscompleteContent supplies the JSON body that is sent to the delete endpoint.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Reminders delete")
  @Summary("Deletes a reminder.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRemindersdeleteOutputMetadataResolver.class)
  public void createRemindersdelete(@Config RestConfiguration config,
                             @Connection RestConnection connection,
                             @Content(primary = true) @DisplayName("Content") @TypeResolver(CreateRemindersdeleteInputMetadataResolver.class) TypedValue<InputStream> reminderscompleteContent,
                             @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                             StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Endpoint path that the builder resolves against connection.getBaseUri().
    final String requestPath = "/reminders.delete";
    // Headers go on before the body; setBody uses the overrides' streaming type, so how
    // reminderscompleteContent is streamed can be set for each call.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("content-type", "application/json")
      .addHeader("accept", "application/json")
      .setBody(reminderscompleteContent, overrides.getStreamingType());

    // The response timeout in milliseconds comes from the same overrides, and config and
    // connection go to doRequest alongside the builder, which received only the base URI from the
    // connection.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }


}
