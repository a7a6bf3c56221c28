/*
 * Creates a Slack reminder through the Web API method reminders.add by posting a JSON body built
 * in this method. The message stream is read fully and decoded with the configured charset. It is
 * put under text, reminderAt goes under time, and userId goes under user only when one is
 * supplied. The body is sent as a POST with JSON content-type and accept headers through the
 * inherited doVoidRequest, and its callback carries a String rather than a stream.
 * mapToCitizenOutput is overridden only to meet the base class contract.
 */
package com.garletia.connectors.slack.internal.operation.citizen;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.citizen.CitizenSimpleInputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.citizen.provider.UserIdValueProvider;
import com.garletia.connectors.slack.internal.operation.util.CitizenRestOperation;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

import org.json.JSONObject;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.IOUtils;
import org.mule.runtime.extension.api.annotation.Ignore;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.values.OfValues;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Holds only an immutable constant; each call builds its own JSONObject and builder, so calls
 * share no mutable state.
 */
public class SendAReminderCitizenSideCarOperations extends CitizenRestOperation {

  /**
   * MULTIMAP query format, matching the user lookups. Here it only affects any query parameters
   * coming from the request parameters group, since the reminder fields go in the body.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * No MediaType or OutputResolver is declared, in line with the void-style request and the String
   * callback. The reminder message is the primary content, and reminderAt is a free-form string
   * that is not parsed or checked here.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Send a reminder")
  @Summary("Creates a reminder.")
  @Ignore
  public void sendAReminderCitizen(@Config RestConfiguration config,
                                   @Connection RestConnection connection,
                                   @Content(
                                       primary = true) @DisplayName("Reminder Message") @TypeResolver(
                                           CitizenSimpleInputMetadataResolver.class) TypedValue<InputStream> reminderMessage,
                                   @DisplayName("Reminder At") String reminderAt,
                                   @Optional @OfValues(
                                       UserIdValueProvider.class) String userId,
                                   @ParameterGroup(
                                       name = "Request Parameters") EntityRequestParameters parameters,
                                   @ParameterGroup(
                                       name = "Connector Overrides") ConfigurationOverrides overrides,
                                   StreamingHelper streamingHelper,
                                   CompletionCallback<String, HttpResponseAttributes> callback) {

    // Slack method path; it is joined to the connection's base URI by the builder below.
    final String requestPath = "/reminders.add";


    // The body is assembled by hand rather than by a CitizenUtil helper, so the JSON keys used
    // here are the whole contract with Slack for this call.
    JSONObject jsonContent = new JSONObject();

    // Omitting user instead of writing null keeps the key out of the body, so Slack uses its own
    // default target. For example, with no userId, the message Stand up and reminderAt in 5
    // minutes, the body holds only text and time.
    if (userId != null) {
      jsonContent.put("user", userId);
    }

    // IOUtils.toByteArray drains the whole stream into memory, so the message can be read only
    // once and a very large message is held fully in memory. The configured charset decides how
    // those bytes become text.
    jsonContent.put("text", new String(IOUtils.toByteArray(reminderMessage.getValue()), config.getCharset()));
    // The time value is passed through as given; Slack, not this code, interprets the format.
    jsonContent.put("time", reminderAt);

    // Serialising the JSON to a string is what allows the body to be wrapped in a
    // ByteArrayInputStream, which can be read and replayed.
    String jsonString = jsonContent.toString();

    // The builder is given two headers, JSON content-type and JSON accept, and the serialised body
    // is set last. Its streaming type comes from the overrides, so this call's overrides control
    // how the body is buffered.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("Content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(TypedValue.of(new ByteArrayInputStream(jsonString.getBytes())), overrides.getStreamingType());

    // doVoidRequest is called without config, unlike doRequest in the other operations, and
    // receives the String-typed callback, so this path does not use mapToCitizenOutput.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

  /**
   * This override exists only because CitizenRestOperation declares it; doVoidRequest is the path
   * this operation actually takes.
   */
  @Override
  protected ByteArrayInputStream mapToCitizenOutput(Map<String, Object> jsonMap) {
    // this operation returns void response so no mapping is required.
    return null;
  }
}
