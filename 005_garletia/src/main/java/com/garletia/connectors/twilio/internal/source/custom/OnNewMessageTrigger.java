/*
 * Polls the account's REST messages endpoint for delivered messages and emits each one as a
 * separate JSON item into the flow. Each poll builds the request path from the stored watermark,
 * sends it over the connection opened in doStart, parses and sorts the page, and hands each new
 * message to the poll context with a fresh TwilioWatermark. The SID set and last date sent are
 * plain fields of this instance and carry over between polls, while date and paging progress
 * travel in the watermark the runtime stores. doStart must run before poll, which uses the
 * connection field.
 */
package com.garletia.connectors.twilio.internal.source.custom;

import static org.mule.runtime.api.metadata.MediaType.APPLICATION_JSON;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.metadata.fixed.OutputJsonType;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.source.ClusterSupport;
import org.mule.runtime.extension.api.annotation.source.SourceClusterSupport;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.source.PollContext;
import org.mule.runtime.extension.api.runtime.source.PollingSource;
import org.mule.runtime.extension.api.runtime.source.SourceCallbackContext;
import org.mule.runtime.http.api.HttpConstants.Method;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Alias(value = "on-new-message-listener", description = "Initiates a flow when a new message is created")
@DisplayName("On new message trigger")
@Summary("Initiates a flow when new message event occurs.")
@OutputJsonType(schema = "schemas/on-trigger-schema.json")
@ClusterSupport(SourceClusterSupport.NOT_SUPPORTED)
@MediaType("application/json")
public class OnNewMessageTrigger extends PollingSource<InputStream, Void> {

  private static final Logger logger = LoggerFactory.getLogger(OnNewMessageTrigger.class);
  /**
   * PageSize caps one response at 200 messages, and the rest are reached through the next page
   * URI. The filter value is appended at the end, and getRequestBuilder fills in the {AccountSid}
   * placeholder.
   */
  private static final String PATH = "/2010-04-01/Accounts/{AccountSid}/Messages.json?PageSize=200&DateSent%3E=";
  private static final ObjectMapper objectMapper = new ObjectMapper()
      .setPropertyNamingStrategy(PropertyNamingStrategies.SNAKE_CASE);
  public static final String DELIVERED_STATUS = "delivered";

  @Config
  private RestConfiguration config;

  @Connection
  private ConnectionProvider<RestConnection> connectionProvider;
  private RestConnection connection;

  @Parameter
  @DisplayName("Account Sid")
  @Summary("The SID of the Account")
  private String accountSid;

  private final String now;
  // SIDs already emitted for the most recent date sent, used to avoid duplicates across polls
  private Set<String> lastWatermarkSids = ConcurrentHashMap.newKeySet();
  /**
   * Date sent text of the newest emitted message, compared as a plain string with each message's
   * date sent; it is null until the first emission.
   */
  private String lastMessageWatermark = null;

  /**
   * Captures the creation time in UTC to the second, ending in Z for the zero offset. The first
   * poll without a watermark then asks only for messages sent from that moment on.
   */
  public OnNewMessageTrigger() {
    now = LocalDateTime.now().atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC)
        .format(DateTimeFormatter.ofPattern("uuuu-MM-dd'T'HH:mm:ssX"));
  }

  /**
   * Closes the output stream of an item the runtime turned down, since no flow will read it.
   */
  @Override
  public void onRejectedItem(Result<InputStream, Void> result, SourceCallbackContext callbackContext) {
    if (result.getOutput() != null) {
      RestSdkUtils.closeStream(result.getOutput());
    }
    logger.debug("Entry has been rejected for processing: {}", result.getOutput());
  }

  @Override
  public void poll(PollContext<InputStream, Void> pollContext) {
    int timeout = (int) config.getResponseTimeoutUnit().toMillis(config.getResponseTimeout());
    // Empty when no watermark is stored, in which case the path falls back to the creation time.
    Optional<TwilioWatermark> oldWatermark = pollContext.getWatermark().map(TwilioWatermark.class::cast);
    try {

      // A stored next page URI wins, so a multi-page result is walked before the date filter moves
      // on; otherwise the filter restarts at the highest date already requested, and messages of
      // that second already emitted are dropped by SID.
      String path = oldWatermark.map(twilioWatermark -> twilioWatermark.getNextPageUri() != null
          ? twilioWatermark.getNextPageUri()
          : PATH + twilioWatermark.getDateSentRequest().toString()).orElse(PATH + now);

      // Blocks until the response arrives; a failed request surfaces as ExecutionException and an
      // interrupt as InterruptedException, both handled below.
      InputStream response = connection
          .request(getRequestBuilder(path), timeout, APPLICATION_JSON, null)
          .get().getOutput();
      ResponseMessages responseMessages = objectMapper.readValue(response, ResponseMessages.class);
      List<Message> messages = responseMessages.getMessages();
      // This response's page number is stored in each watermark and read later by
      // TwilioWatermark.compareTo.
      Integer page = responseMessages.getPage();

      // Messages are ordered with Message as the comparator, so dates sent rise through the loop
      // below.
      messages
          .sort(new Message());
      for (Message message : messages) {
        // Only messages whose status is "delivered" are emitted, and a SID already emitted for the
        // newest date sent, where the next query starts again, is dropped as a repeat.
        if (lastWatermarkSids.contains(message.getSid()) || !message.getStatus().equals(DELIVERED_STATUS)) {
          logger.debug("Message with SID: {} skipped. Already processed", message.getSid());
          continue;
        }
        // A newer date starts a fresh SID set; older dates no longer come back under the date
        // filter.
        if (!message.getDateSent().equals(lastMessageWatermark)) {
          lastMessageWatermark = message.getDateSent();
          lastWatermarkSids = ConcurrentHashMap.newKeySet();
        }
        // Recorded before the item is accepted, so the same SID met again at this date sent, in
        // this poll or a later one, is skipped.
        lastWatermarkSids.add(message.getSid());
        logger.debug("Message with SID {} and date sent: {} adding to the persistent structure.", message.getSid(),
            message.getDateSent());

        Result<InputStream, Void> result = Result
            .<InputStream, Void>builder()
            .output(new ByteArrayInputStream(objectMapper.writeValueAsBytes(Response.fromMessage(message))))
            .build();

        // Each item carries its own watermark: its date sent, this response's next page URI and
        // page, and the previous highest requested date. With no old watermark, Instant.MIN is
        // passed and TwilioWatermark.of raises it to the message's date; for example, a first
        // message sent at 10:00:05 makes the next poll filter from that second.
        pollContext.accept(item -> {
          item.setResult(result);
          item.setWatermark(TwilioWatermark.of(message.getDateSent(),
              responseMessages.getNextPageUri(),
              page,
              oldWatermark.map(TwilioWatermark::getDateSentRequest).orElse(Instant.MIN)));
          item.setId(message.getSid());
        });
      }

    } catch (ExecutionException | IOException e) {
      // Request and JSON parsing failures are both reported to the runtime as connection problems
      // instead of being thrown.
      pollContext.onConnectionException(new ConnectionException(e));
    } catch (InterruptedException e) {
      // Restores the interrupt flag that catching cleared, so the polling thread still sees it.
      Thread.currentThread().interrupt();
      pollContext.onConnectionException(new ConnectionException(e));
    }
  }

  @Override
  protected void doStart() throws MuleException {
    // Opened once and reused by every poll until doStop releases it.
    connection = connectionProvider.connect();
  }

  @Override
  protected void doStop() {
    connectionProvider.disconnect(connection);
  }

  private RestRequestBuilder getRequestBuilder(String path) {
    // A stored next page URI is also used as the whole path; when it holds no placeholder the
    // replace leaves it unchanged. The result is resolved against the connection's base URI.
    String pathTemplate = path.replace("{AccountSid}", accountSid);
    return new RestRequestBuilder(connection.getBaseUri(), pathTemplate, Method.GET);
  }

}
