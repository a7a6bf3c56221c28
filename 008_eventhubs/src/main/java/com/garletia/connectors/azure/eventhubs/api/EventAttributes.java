/*
 * Holds the per-event properties of an Event Hubs message: content type, correlation and message
 * ids, sequence number, offset, enqueue time and a metadata map, read through getters only.
 * Instances come either from the all-arguments constructor or from the nested Builder, whose
 * build() passes every collected field straight to that constructor. Equality and hashing use the
 * six scalar properties and leave the metadata map out. Because metadata is transient, Java
 * serialization does not write it.
 */
package com.garletia.connectors.azure.eventhubs.api;

import java.io.Serializable;
import java.time.Instant;
import java.util.Map;
import java.util.Objects;

public class EventAttributes implements Serializable {

  private String contentType;

  private String correlationId;

  private String messageId;

  private Long sequenceNumber;

  private Long offset;

  private Instant enqueuedTime;

  /**
   * Transient, so an instance restored by default Java deserialization has a null map. The map is
   * also excluded from equals and hashCode, so two instances that differ only in metadata compare
   * equal.
   */
  transient private Map<String, Object> metadata;

  public EventAttributes(String contentType,
                         String correlationId,
                         String messageId,
                         Long sequenceNumber,
                         Long offset,
                         Instant enqueuedTime,
                         Map<String, Object> metadata) {
    this.contentType = contentType;
    this.correlationId = correlationId;
    this.messageId = messageId;
    this.sequenceNumber = sequenceNumber;
    this.offset = offset;
    this.enqueuedTime = enqueuedTime;
    this.metadata = metadata;
  }

  /**
   * Leaves every field null, and with no setters the instance stays that way.
   */
  public EventAttributes() {}

  /**
   * Returns the same map reference given to the constructor, so changes the caller makes to that
   * map are visible through this getter.
   */
  public Map<String, Object> getMetadata() {
    return metadata;
  }

  public String getContentType() {
    return contentType;
  }

  public String getCorrelationId() {
    return correlationId;
  }

  public String getMessageId() {
    return messageId;
  }

  public Long getSequenceNumber() {
    return sequenceNumber;
  }

  public Long getOffset() {
    return offset;
  }

  public Instant getEnqueuedTime() {
    return enqueuedTime;
  }

  /**
   * Compares exact runtime classes, so a subclass instance never equals a base-class instance even
   * when all six fields match.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    EventAttributes that = (EventAttributes) o;
    return Objects.equals(contentType, that.contentType) && Objects.equals(correlationId, that.correlationId)
        && Objects.equals(messageId, that.messageId) && Objects.equals(sequenceNumber, that.sequenceNumber)
        && Objects.equals(offset, that.offset) && Objects.equals(enqueuedTime, that.enqueuedTime);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, which keeps the two methods consistent.
    return Objects.hash(contentType, correlationId, messageId, sequenceNumber, offset, enqueuedTime);
  }

  /**
   * Fluent builder in which every setter returns the same builder. Any field that is not set stays
   * null, and build() performs no validation.
   */
  public static class Builder {

    private String contentType;
    private String correlationId;
    private String messageId;
    private Long sequenceNumber;
    private Long offset;
    private Instant enqueuedTime;
    private Map<String, Object> metadata;

    /**
     * Private, so builders come only from newInstance().
     */
    private Builder() {

    }

    public static Builder newInstance() {
      return new Builder();
    }

    public Builder contentType(String contentType) {
      this.contentType = contentType;
      return this;
    }

    public Builder correlationId(String correlationId) {
      this.correlationId = correlationId;
      return this;
    }

    public Builder messageId(String messageId) {
      this.messageId = messageId;
      return this;
    }

    public Builder sequenceNumber(Long sequenceNumber) {
      this.sequenceNumber = sequenceNumber;
      return this;
    }

    public Builder offset(Long offset) {
      this.offset = offset;
      return this;
    }

    public Builder enqueuedTime(Instant enqueuedTime) {
      this.enqueuedTime = enqueuedTime;
      return this;
    }

    public Builder metadata(Map<String, Object> metadata) {
      this.metadata = metadata;
      return this;
    }

    /**
     * Creates a new EventAttributes from the current values on each call, so one builder can
     * produce several instances.
     */
    public EventAttributes build() {
      return new EventAttributes(
                                 contentType, correlationId, messageId, sequenceNumber, offset, enqueuedTime, metadata);
    }
  }
}
