/*
 * Models an outgoing event whose fields are final; EventDataMapper and SendOptionsMapper read it
 * on the publish path. Instances come only from the nested Builder, whose build passes its fields
 * to a private constructor that enforces two invariants: a non-empty body, and at most one of
 * partition id or partition key non-empty. Equality and hashing cover body, partition id,
 * partition key and custom metadata only, not correlation id or content type.
 */
package com.garletia.connectors.azure.eventhubs.internal.domain;

import com.google.common.base.Strings;
import com.google.common.collect.Maps;
import com.garletia.connectors.azure.eventhubs.internal.error.exception.InvalidArgumentException;

import java.util.Map;
import java.util.Objects;
import java.util.Optional;

public class Event {

  private final String body;
  private final String partitionId;
  private final String partitionKey;
  private final String correlationId;
  private final Map<String, Object> customMetadata;
  private final String contentType;

  private Event(String body, String partitionId, String partitionKey, String correlationId,
                Map<String, Object> customMetadata, String contentType) {
    // The partition rule is checked before the body, so an event breaking both rules reports the
    // partition conflict. Example: id "0" with key "k" fails, while id "" with key "k" passes.
    if (!Strings.isNullOrEmpty(partitionId) && !Strings.isNullOrEmpty(partitionKey)) {
      throw new InvalidArgumentException("Only partition key or partition id can exist but not both at the same time");
    }
    if (Strings.isNullOrEmpty(body)) {
      throw new InvalidArgumentException("Body Event cannot be null or empty");
    }
    this.body = body;
    this.correlationId = correlationId;
    this.partitionId = partitionId;
    this.partitionKey = partitionKey;
    // A null map becomes an empty mutable map, so EventDataMapper can iterate it without a null
    // check. A non-null map is stored by reference, not copied.
    this.customMetadata = Optional.ofNullable(customMetadata).orElse(Maps.newHashMap());
    this.contentType = contentType;
  }

  public String getBody() {
    return body;
  }

  public String getPartitionId() {
    return partitionId;
  }

  public String getPartitionKey() {
    return partitionKey;
  }

  public String getCorrelationId() {
    return correlationId;
  }

  public String getContentType() {
    return contentType;
  }

  public Map<String, Object> getCustomMetadata() {
    return customMetadata;
  }

  /**
   * Holds fields without checking them; validation happens only in build, and the builder can be
   * reused to build several events.
   */
  public static class Builder {

    private String body;
    private String partitionId;
    private String partitionKey;
    private String correlationId;
    private String contentType;
    private Map<String, Object> customMetadata;

    private Builder() {}

    public static Builder getInstance() {
      return new Builder();
    }

    public Builder body(String body) {
      this.body = body;
      return this;
    }

    public Builder correlationId(String correlationId) {
      this.correlationId = correlationId;
      return this;
    }

    public Builder contentType(String contentType) {
      this.contentType = contentType;
      return this;
    }

    public Builder partitionId(String partitionId) {
      this.partitionId = partitionId;
      return this;
    }

    public Builder partitionKey(String partitionKey) {
      this.partitionKey = partitionKey;
      return this;
    }

    public Builder customMetadata(Map<String, Object> customMetadata) {
      this.customMetadata = customMetadata;
      return this;
    }

    /**
     * Throws InvalidArgumentException from the constructor when the body is missing or both
     * partition fields are set.
     */
    public Event build() {
      return new Event(body, partitionId, partitionKey, correlationId, customMetadata, contentType);
    }

  }

  /**
   * Metadata maps compare by content, so two events with equal entries are equal even when their
   * correlation ids or content types differ.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Event event = (Event) o;
    return Objects.equals(body, event.body) && Objects.equals(partitionId, event.partitionId)
        && Objects.equals(partitionKey, event.partitionKey) && Objects.equals(customMetadata, event.customMetadata);
  }

  /**
   * Uses the same four fields as equals, keeping the hash contract. Mutating the shared metadata
   * map afterwards changes the hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(body, partitionId, partitionKey, customMetadata);
  }
}
