/*
 * Polls a Gmail mailbox and emits each new message as a JSON stream. doStart opens a connection
 * and builds a GmailPagingProcessor from that connection, the configuration, this source as its
 * callback, and the after and query filters. Each poll hands the processor the last stored
 * watermark, and the processor calls back accept for every message to emit. accept serializes the
 * message and attaches its id and a GmailWatermark so the runtime can track progress between
 * polls. Rejected items are passed back to the processor, and doStop releases the connection taken
 * in doStart.
 */
package com.garletia.connectors.internal.source;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectors.internal.config.GmailConfiguration;
import com.garletia.connectors.internal.connection.ExtendedOAuthRestConnection;
import com.garletia.connectors.internal.metadata.GmailusersmessageslistOutputMetadataResolver;
import com.garletia.connectors.internal.source.dto.GmailMessage;
import com.garletia.connectors.internal.source.processor.GmailPagingProcessor;
import com.garletia.connectors.internal.source.processor.SourceComponent;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.source.ClusterSupport;
import org.mule.runtime.extension.api.annotation.source.SourceClusterSupport;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.source.PollContext;
import org.mule.runtime.extension.api.runtime.source.PollingSource;
import org.mule.runtime.extension.api.runtime.source.SourceCallbackContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This source enters the flow whenever a new email is received.
 */

@MediaType("application/json")
@DisplayName("On New Email")
@Alias("on-new-email-listener")
@ClusterSupport(SourceClusterSupport.NOT_SUPPORTED)
@Summary("Enters the flow whenever a new email is received.")
@MetadataScope(outputResolver = GmailusersmessageslistOutputMetadataResolver.class)
public class OnNewEmailSource extends PollingSource<InputStream, HttpResponseAttributes>
    implements SourceComponent<PollContext<InputStream, HttpResponseAttributes>> {

  protected static final Logger logger = LoggerFactory.getLogger(OnNewEmailSource.class);

  /**
   * Supplies the ObjectMapper that accept uses to serialize each message, and is also handed to
   * the processor.
   */
  @Config
  private GmailConfiguration config;

  @Connection
  private ConnectionProvider<ExtendedOAuthRestConnection> connectionProvider;

  /**
   * Obtained in doStart and released in doStop. The processor holds this same instance for its
   * requests.
   */
  private ExtendedOAuthRestConnection connection;

  /**
   * Date from which (including) the emails will be polled
   */
  @Parameter
  @Optional
  @DisplayName("After")
  @Summary("Date from which (including) the emails will be polled. The format of date is yyyy/mm/dd")
  @Example("2021/7/2")
  private String after;

  /**
   * The Gmail search phrase such as "in:label", "from:foo@bar.com"
   */
  @Parameter
  @Optional(defaultValue = "")
  @DisplayName("Search Query")
  @Summary("Search phrase such as \"in:label\", \"from:foo@bar.com\"")
  @Example("from:foo@bar.com")
  private String query;

  /**
   * Created in doStart, so poll and onRejectedItem depend on doStart having run first.
   */
  private GmailPagingProcessor<PollContext<InputStream, HttpResponseAttributes>> processor;

  @Override
  protected void doStart() throws MuleException {
    connection = connectionProvider.connect();
    // Passing this lets the processor call back accept and getId on this source.
    processor = new GmailPagingProcessor<>(connection, config, this, after, query);
  }

  @Override
  protected void doStop() {
    connectionProvider.disconnect(connection);
  }

  @Override
  public void poll(PollContext<InputStream, HttpResponseAttributes> pollContext) {
    // On the first poll no watermark is stored, so the processor receives null. Otherwise the
    // runtime's last watermark is cast back to GmailWatermark.
    processor.poll(pollContext, pollContext.getWatermark().map(w -> (GmailWatermark) w).orElse(null));
  }

  @Override
  public void onRejectedItem(Result<InputStream, HttpResponseAttributes> result, SourceCallbackContext callbackContext) {
    // The rejected output is the JSON stream built in accept, handed back to the processor to
    // handle.
    processor.handleRejectItem(result.getOutput());
  }

  @Override
  public void onConnectionException(PollContext<InputStream, HttpResponseAttributes> context, ConnectionException exception) {
    // Forwards the failure to the poll context, so the runtime deals with the broken connection.
    context.onConnectionException(exception);
  }

  @Override
  public void accept(PollContext<InputStream, HttpResponseAttributes> context, GmailMessage gmailMessage,
                     GmailWatermark watermark,
                     java.util.Optional<HttpResponseAttributes> httpResponseAttributes) {
    // Each accepted item carries the JSON result and the Gmail message id, which the runtime uses
    // to recognize an item it has already seen. It also carries the watermark, which the runtime
    // orders through GmailWatermark's compareTo.
    PollContext.PollItemStatus itemStatus = context.accept(pollItem -> {
      try {
        Result<InputStream, HttpResponseAttributes> itemResult = Result.<InputStream, HttpResponseAttributes>builder()
            .output(new ByteArrayInputStream(config.getObjectMapper().writeValueAsBytes(gmailMessage)))
            .mediaType(org.mule.runtime.api.metadata.MediaType.APPLICATION_JSON)
            .attributes(httpResponseAttributes.orElse(null))
            .build();
        pollItem.setResult(itemResult);
        pollItem.setId(gmailMessage.getId());
        pollItem.setWatermark(watermark);
      } catch (JsonProcessingException e) {
        // When serialization fails, the item gets no result, id or watermark, and only this
        // warning is recorded.
        logger.warn("Trigger '{}': Exception while serializing MuleMessage into bytes in poll consumer: '{}'",
                    getId(), e.getMessage(), e);
      }
    });
    // The returned status shows whether the runtime took the item; here it is only logged.
    if (logger.isDebugEnabled()) {
      logger.debug("Item {} {} processing result - {}", gmailMessage.getId(), gmailMessage.getInternalDate(),
                   itemStatus.name());
    }
  }

  @Override
  public String getId() {
    // Returns "OnNewEmailSource", which names the trigger in the warning logged by accept.
    return this.getClass().getSimpleName();
  }
}
