/*
 * Polling trigger that turns Gmail messages into JSON flow events. doStart opens a connection and
 * builds a GmailPagingProcessor from that connection, the configuration, the current epoch second
 * and the optional search query. This object is passed to the processor as its SourceComponent, so
 * accept, createHttpRequest and getId serve as its callbacks. Each poll hands the context and any
 * stored watermark to the processor. accept converts one GmailMessage to a Message, serializes it
 * with the config's ObjectMapper and registers it with the poll context. Rejected items go back to
 * the processor, and doStop releases the connection opened at start.
 */
package com.garletia.connectors.internal.source.sidecar;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectors.internal.config.GmailConfiguration;
import com.garletia.connectors.internal.connection.ExtendedOAuthRestConnection;
import com.garletia.connectors.internal.metadata.sidecar.OnNewEmailSourceOutputMetadataResolver;
import com.garletia.connectors.internal.source.GmailWatermark;
import com.garletia.connectors.internal.source.Message;
import com.garletia.connectors.internal.source.dto.GmailMessage;
import com.garletia.connectors.internal.source.processor.GmailPagingProcessor;
import com.garletia.connectors.internal.source.processor.SourceComponent;
import com.garletia.connectors.internal.source.sidecar.sampledata.TriggerMessageSampleDataProvider;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.time.Instant;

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
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;
import org.mule.sdk.api.annotation.Ignore;
import org.mule.sdk.api.annotation.data.sample.SampleData;
import org.mule.sdk.api.annotation.source.ClusterSupport;
import org.mule.sdk.api.annotation.source.SourceClusterSupport;
import org.mule.sdk.api.runtime.operation.Result;
import org.mule.sdk.api.runtime.source.PollContext;
import org.mule.sdk.api.runtime.source.PollingSource;
import org.mule.sdk.api.runtime.source.SourceCallbackContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Gmail message listener
 *
 */
@Ignore
@DisplayName("On New Email")
@Alias("on-new-email-citizen-listener")
@MediaType("application/json")
@ClusterSupport(SourceClusterSupport.NOT_SUPPORTED)
@Summary("Enters the flow whenever a new email is received.")
@SampleData(TriggerMessageSampleDataProvider.class)
@MetadataScope(outputResolver = OnNewEmailSourceOutputMetadataResolver.class)
public class OnNewEmailCitizenSource extends PollingSource<InputStream, HttpResponseAttributes>
    implements SourceComponent<PollContext<InputStream, HttpResponseAttributes>> {

  private static final Logger logger = LoggerFactory.getLogger(OnNewEmailCitizenSource.class);

  @Config
  private GmailConfiguration config;

  @Connection
  private ConnectionProvider<ExtendedOAuthRestConnection> connectionProvider;

  /**
   * Opened in doStart and released in doStop, so it is null until the source has started.
   */
  private ExtendedOAuthRestConnection connection;

  /**
   * Empty by default; the value is handed unchanged to the paging processor when the source
   * starts.
   */
  @Parameter
  @Optional(defaultValue = "")
  @DisplayName("Search Query")
  @Summary("Search phrase such as \"in:label\", \"from:foo@bar.com\"")
  @Example("from:foo@bar.com")
  private String query;

  /**
   * Created in doStart, so poll and onRejectedItem require the source to have started first.
   */
  private GmailPagingProcessor<PollContext<InputStream, HttpResponseAttributes>> processor;

  @Override
  protected void doStart() throws MuleException {
    this.connection = connectionProvider.connect();
    // The epoch second is converted to a decimal string and fixed once per start; an Instant 90.5
    // seconds after the epoch would pass "90".
    this.processor = new GmailPagingProcessor<>(connection, config, this,
        String.valueOf(Instant.now().getEpochSecond()), query);
  }

  @Override
  protected void doStop() {
    connectionProvider.disconnect(this.connection);
  }

  @Override
  public void poll(PollContext<InputStream, HttpResponseAttributes> pollContext) {
    // When nothing is stored yet, the processor receives null; any stored watermark is cast to
    // GmailWatermark, so only watermarks of that type may be saved.
    processor.poll(pollContext, (GmailWatermark) pollContext.getWatermark().orElse(null));
  }

  @Override
  public void onConnectionException(PollContext<InputStream, HttpResponseAttributes> context, ConnectionException exception) {
    // Hands the failure to the poll context so the runtime, not this source, decides how to
    // recover.
    context.onConnectionException(exception);
  }

  @Override
  public void accept(PollContext<InputStream, HttpResponseAttributes> context, GmailMessage gmailMessage, GmailWatermark watermark,
                     java.util.Optional<HttpResponseAttributes> httpResponseAttributes) {
    // The lambda fills in the poll item, and accept reports the status the runtime gave it; the
    // status is used only in the debug log below.
    PollContext.PollItemStatus itemStatus = context.accept(pollItem -> {
      Message message = Message.from(gmailMessage);
      try {
        // The mapped Message, not the raw GmailMessage, becomes the payload, which matches the
        // shape the sample data provider produces.
        byte[] payload = config.getObjectMapper().writeValueAsBytes(message);

        Result<InputStream, HttpResponseAttributes> itemResult = Result.<InputStream, HttpResponseAttributes>builder()
            .output(new ByteArrayInputStream(payload))
            .mediaType(org.mule.runtime.api.metadata.MediaType.APPLICATION_JSON)
            .attributes(httpResponseAttributes.orElse(null))
            .build();
        pollItem.setResult(itemResult);
        // The Gmail message id identifies the item to the poll context, and the watermark travels
        // with it.
        pollItem.setId(gmailMessage.getId());
        pollItem.setWatermark(watermark);
      } catch (JsonProcessingException e) {
        // A serialization failure leaves the item without result, id or watermark; only a warning
        // naming this trigger is logged.
        logger
            .warn("Trigger '{}': Exception while serializing MuleMessage into bytes in poll consumer: '{}'", getId(), e.getMessage(),
                  e);
      }
    });
    if (logger.isDebugEnabled()) {
      logger.debug("Item {} {} processing result - {}", gmailMessage.getId(), gmailMessage.getInternalDate(), itemStatus.name());
    }
  }

  @Override
  public void onRejectedItem(Result<InputStream, HttpResponseAttributes> result, SourceCallbackContext sourceCallbackContext) {
    // Only the output stream of the rejected result reaches the processor; the callback context is
    // not used.
    processor.handleRejectItem(result.getOutput());
  }

  @Override
  public String getId() {
    // The simple class name, which also labels this trigger in the warning logged by accept.
    return this.getClass().getSimpleName();
  }

  @Override
  public HttpRequest createHttpRequest(HttpRequestBuilder builder) {
    // The fields parameter limits each Gmail response to the id, the internal date and the listed
    // payload parts.
    return builder.addQueryParam("fields", "id,internalDate,payload(mimeType,filename,headers,body,parts)").build();
  }
}
