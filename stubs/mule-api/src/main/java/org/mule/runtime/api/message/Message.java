// Stand-in for the Mule runtime API: Message.
package org.mule.runtime.api.message;

import java.io.Serializable;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;

/** A payload and attributes, each a typed value. */
public interface Message extends Serializable {

  <T> TypedValue<T> getPayload();

  <T> TypedValue<T> getAttributes();

  static Message of(Object payload) {
    return builder().value(payload).build();
  }

  /**
   * Unlike the runtime's staged builder, where a payload must be set before build() can be called,
   * this builder can build at once. It then leaves the payload and the attributes as null values
   * typed as Object.
   */
  static Builder builder() {
    return new Builder();
  }

  static Builder builder(Message message) {
    return new Builder().payload(message.getPayload()).attributes(message.getAttributes());
  }

  /** Builds {@link Message}s. */
  final class Builder {

    private TypedValue<?> payload = new TypedValue<>(null, DataType.OBJECT);
    private TypedValue<?> attributes = new TypedValue<>(null, DataType.OBJECT);
    private MediaType mediaType;
    private MediaType attributesMediaType;

    public Builder value(Object value) {
      this.payload = value instanceof TypedValue ? (TypedValue<?>) value : TypedValue.of(value);
      return this;
    }

    public Builder payload(TypedValue<?> payload) {
      this.payload = payload;
      return this;
    }

    public Builder mediaType(MediaType mediaType) {
      this.mediaType = mediaType;
      return this;
    }

    public Builder attributesValue(Object value) {
      this.attributes = value instanceof TypedValue ? (TypedValue<?>) value : TypedValue.of(value);
      return this;
    }

    public Builder attributes(TypedValue<?> attributes) {
      this.attributes = attributes;
      return this;
    }

    public Builder attributesMediaType(MediaType mediaType) {
      this.attributesMediaType = mediaType;
      return this;
    }

    public Message build() {
      TypedValue<?> p = withMediaType(payload, mediaType);
      TypedValue<?> a = withMediaType(attributes, attributesMediaType);
      return new Message() {

        private static final long serialVersionUID = 1L;

        @Override
        @SuppressWarnings("unchecked")
        public <T> TypedValue<T> getPayload() {
          return (TypedValue<T>) p;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> TypedValue<T> getAttributes() {
          return (TypedValue<T>) a;
        }

        @Override
        public String toString() {
          return "Message{payload=" + p + ", attributes=" + a + "}";
        }
      };
    }

    private static TypedValue<?> withMediaType(TypedValue<?> value, MediaType mediaType) {
      if (mediaType == null || value == null) {
        return value;
      }
      DataType dt = DataType.builder(value.getDataType()).mediaType(mediaType).build();
      return new TypedValue<>(value.getValue(), dt, value.getByteLength());
    }
  }
}
