/*
 * Creates a reminder by sending a reminders.add HTTP POST with a JSON body taken from the flow,
 * and delivers the reply asynchronously. The operation method populates a RestRequestBuilder with
 * the connection's base URI, the fixed path, the caller's request parameters, JSON headers and the
 * streamed body. It then calls the inherited doRequest with a per-call response timeout and the
 * completion callback. Unlike a plain operation it also declares a sample data provider, so
 * design-time tooling can show example output without a live call.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateRemindersaddInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateRemindersaddOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;
import com.garletia.connectors.slack.internal.sampledata.AddReminderSampleDataProvider;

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
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * Holds one connector operation; the request is executed by doRequest, inherited from
 * SlackRestOperation.
 */
public class CreateRemindersaddOperation extends SlackRestOperation {

  /**
   * Shared static format applied to every call's query parameters from the Request Parameters
   * group.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Add Reminder")
  @Summary("Creates a reminder.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRemindersaddOutputMetadataResolver.class)
  @SampleData(AddReminderSampleDataProvider.class)
  public void createRemindersadd(@Config RestConfiguration config,
                             @Connection RestConnection connection,
                             @Content(primary = true) @DisplayName("Content") @TypeResolver(CreateRemindersaddInputMetadataResolver.class) TypedValue<InputStream> remindersaddContent,
                             @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                             StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Endpoint path resolved by the builder against connection.getBaseUri().
    final String requestPath = "/reminders.add";
    // The header name is spelled Content-type here; HTTP header names are case-insensitive, so it
    // names the same header the sibling operations add in lowercase. The body is attached last
    // with the overrides' streaming type.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("Content-type", "application/json")
      .addHeader("accept", "application/json")
      .setBody(remindersaddContent, overrides.getStreamingType());

    // The response timeout in milliseconds and the streaming helper both go to doRequest, so
    // per-call overrides apply to both sending and waiting.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }


}
