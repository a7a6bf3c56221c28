/*
 * Builds one sample trigger event from the connected mailbox. getSample lists messages, takes the
 * id of the first entry, fetches that message, converts it to Message and serializes it with the
 * config's ObjectMapper. The result therefore has the JSON shape of the listener's events, and it
 * carries the HTTP attributes of the second request. Request and JSON failures are wrapped as
 * SampleDataException with the code CONNECTION_FAILURE. The two static builders create both GET
 * requests, and the setters let tests inject the connection and configuration that the runtime
 * otherwise injects.
 */
package com.garletia.connectors.internal.source.sidecar.sampledata;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.annotations.VisibleForTesting;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestException;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RequestStreamingUtils;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.internal.config.GmailConfiguration;
import com.garletia.connectors.internal.source.Message;
import com.garletia.connectors.internal.source.dto.GmailMessage;
import com.garletia.connectors.internal.source.dto.GmailMessageId;
import com.garletia.connectors.internal.source.dto.ListGmailMessagesResponse;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Optional;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.data.sample.SampleDataProvider;
import org.mule.sdk.api.runtime.operation.Result;

public class TriggerMessageSampleDataProvider implements SampleDataProvider<InputStream, HttpResponseAttributes> {

  /**
   * Relative to the connection's base URI; lists message ids without bodies.
   */
  private static final String MESSAGES_PATH = "/gmail/v1/users/me/messages";
  /**
   * The message id fills %s, so id abc gives /gmail/v1/users/me/messages/abc.
   */
  private static final String MESSAGE_ID_PATH = "/gmail/v1/users/me/messages/%s";

  @Connection
  private RestConnection connection;
  @Config
  private GmailConfiguration config;

  public TriggerMessageSampleDataProvider() {}

  @Override
  public String getId() {
    return this.getClass().getSimpleName();
  }

  @Override
  public Result<InputStream, HttpResponseAttributes> getSample() throws SampleDataException {
    try {
      // The same mapper reads both responses and writes the sample, keeping its settings
      // consistent with the listener.
      ObjectMapper objectMapper = config.getObjectMapper();

      // The whole list response is read into a string before parsing.
      String listMessagesPayload = RequestStreamingUtils.doRequestAndConsumeString(connection, config,
                                                                      getMessagesRestRequestBuilder(connection),
                                                                      MediaType.APPLICATION_JSON).getOutput();
      // A null messages list raises a SampleDataException reporting an empty inbox; otherwise the
      // first listed id is used.
      String lastEmailId = Optional
          .ofNullable(objectMapper.readValue(listMessagesPayload, ListGmailMessagesResponse.class).getMessages())
          .map(messages -> messages.get(0))
          .map(GmailMessageId::getId)
          .orElseThrow(() -> new SampleDataException("Failed to get sample data, no messages in inbox.",
                                                     "CONNECTION_FAILURE"));

      // The full message JSON is needed here because the list response carries ids only.
      org.mule.runtime.extension.api.runtime.operation.Result<String, HttpResponseAttributes> messagePayload =
          RequestStreamingUtils.doRequestAndConsumeString(connection, config,
                                    getMessageIdRestRequestBuilder(connection, lastEmailId), MediaType.APPLICATION_JSON);

      // Parses the message, maps it to Message and serializes the result, then attaches the
      // attributes of this second request, or null when there are none.
      return Result.<InputStream, HttpResponseAttributes>builder()
          .output(new ByteArrayInputStream(objectMapper
              .writeValueAsBytes(Message.from(objectMapper.readValue(messagePayload.getOutput(), GmailMessage.class))))).mediaType(
                                                                                                                                  MediaType.APPLICATION_JSON)
          .attributes(messagePayload.getAttributes().orElse(null))
          .build();
    } catch (RequestException e) {
      // Any request failure from either call is reported with the same message and code.
      throw new SampleDataException("Failed to get sample data", "CONNECTION_FAILURE", e);
    } catch (JsonProcessingException e) {
      // Covers both parsing the responses and writing the sample payload.
      throw new SampleDataException("Failed to process json output while resolving sample data.", "CONNECTION_FAILURE",
                                    e);
    }
  }

  /**
   * Public and static so the request can be built without a provider instance; it asks for JSON
   * through the accept header.
   */
  public static RestRequestBuilder getMessagesRestRequestBuilder(RestConnection connection) {
    return new RestRequestBuilder(connection.getBaseUri(), MESSAGES_PATH, HttpConstants.Method.GET,
                                  new EntityRequestParameters())
                                      .addHeader("accept", "application/json");
  }

  /**
   * The id is inserted into the path unencoded by String.format.
   */
  public static RestRequestBuilder getMessageIdRestRequestBuilder(RestConnection connection, String messageId) {
    return new RestRequestBuilder(connection.getBaseUri(), String.format(MESSAGE_ID_PATH, messageId), HttpConstants.Method.GET,
                                  new EntityRequestParameters())
                                      .addHeader("accept", "application/json");
  }

  // test helper

  @VisibleForTesting
  public void setConnection(RestConnection connection) {
    // Lets tests supply the connection that the Connection annotation would otherwise inject.
    this.connection = connection;
  }

  @VisibleForTesting
  public void setConfig(GmailConfiguration config) {
    // Lets tests supply the configuration, including its ObjectMapper.
    this.config = config;
  }
}
