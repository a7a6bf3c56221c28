/*
 * Turns each Event Hubs EventData into a Mule Result pushed to the source callback. The body
 * becomes a byte stream, the media type is parsed from the event's content type, and
 * EventAttributes are copied from the event's fields and properties. Errors that end the
 * consumer's stream reach the callback as a ConnectionException.
 */
package com.garletia.connectors.azure.eventhubs.internal.source.eventhandler;

import com.azure.messaging.eventhubs.EventData;
import com.garletia.connectors.azure.eventhubs.api.EventAttributes;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.source.SourceCallback;

public class DefaultEventHandler implements EventHandler {

  private SourceCallback<InputStream, EventAttributes> sourceCallback;

  public DefaultEventHandler() {

  }

  public DefaultEventHandler(SourceCallback<InputStream, EventAttributes> sourceCallback) {
    this.sourceCallback = sourceCallback;
  }

  public SourceCallback<InputStream, EventAttributes> getSourceCallback() {
    return sourceCallback;
  }

  /**
   * The content type is parsed once for the result's media type and again for the attributes, so
   * both carry the same value, including the binary fallback.
   */
  @Override
  public void handle(EventData event) {
    sourceCallback.handle(Result.<InputStream, EventAttributes>builder()
                            .mediaType(solveMediaType(event.getContentType()))
                            .output(new ByteArrayInputStream(event.getBody()))
                            .attributes(buildEventAttributes(event))
                            .build());
  }

  @Override
  public void handleError(Throwable error) {
    // Wrapping the error as a ConnectionException passes it to the runtime's connection-failure
    // handling for this source.
    sourceCallback.onConnectionException(new ConnectionException(error));
  }

  private EventAttributes buildEventAttributes(EventData eventData) {
    return EventAttributes.Builder.newInstance()
        .contentType(solveMediaType(eventData.getContentType()).toString())
        .correlationId(eventData.getCorrelationId())
        .enqueuedTime(eventData.getEnqueuedTime())
        .messageId(eventData.getMessageId())
        .offset(eventData.getOffset())
        .sequenceNumber(eventData.getSequenceNumber())
        .metadata(eventData.getProperties())
        .correlationId(eventData.getCorrelationId())
        .build();
  }

  /**
   * Any exception thrown by MediaType.parse, such as one for a malformed string, makes the event
   * fall back to MediaType.BINARY, so a bad content type does not stop delivery.
   */
  private MediaType solveMediaType(String contentType) {
    MediaType mediaType;
    try {
      mediaType = MediaType.parse(contentType);
    } catch (Exception ex) {
      mediaType = MediaType.BINARY;
    }
    return mediaType;
  }
}
