/*
 * Carries a connector error together with a Mule message that the runtime can expose as the
 * error's payload and attributes. One constructor takes only a text and a cause, so the message
 * payload is that text; the other builds the message from an HTTP Result, copying its output as
 * payload, its media type and, when present, its response attributes. Both constructors set the
 * final message field once, and getErrorMessage hands it back.
 */
package com.garletia.connectors.splunk.internal.error.exception;

import static org.mule.runtime.api.metadata.MediaType.APPLICATION_JAVA;

import com.garletia.connectors.splunk.api.HttpResponseAttributes;

import org.mule.runtime.api.exception.ErrorMessageAwareException;
import org.mule.runtime.api.message.Message;
import org.mule.runtime.api.message.Message.Builder;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;

public class SplunkException extends ModuleException implements ErrorMessageAwareException {

  private final Message message;

  public <T extends Enum<T>> SplunkException(String message, ErrorTypeDefinition<T> errorTypeDefinition, Throwable cause) {
    super(message, errorTypeDefinition, cause);
    // The exception text doubles as the payload, so handlers see the same string in both places.
    this.message = Message.builder().value(message).build();
  }

  public <T extends Enum<T>> SplunkException(String message, Result<String, HttpResponseAttributes> response,
                                             ErrorTypeDefinition<T> errorTypeDefinition) {
    super(message, errorTypeDefinition);

    Builder builder = Message.builder().payload(getPayloadTypedValue(response))
        .mediaType(getMediaType(response));

    setAttributes(response, builder);

    this.message = builder.build();
  }

  private TypedValue<Object> getPayloadTypedValue(Result<String, HttpResponseAttributes> response) {
    // The data type takes the output's runtime class and the response media type, falling back to
    // APPLICATION_JAVA; the byte length travels with the value.
    DataType dataType = DataType.builder().type(response.getOutput().getClass()).mediaType(getMediaType(response)).build();
    return new TypedValue<>(response.getOutput(), dataType, response.getByteLength());
  }

  private void setAttributes(Result<String, HttpResponseAttributes> response, Builder builder) {

    // Attributes are added only when the response has them; otherwise the message has none.
    response.getAttributes().ifPresent(attributes -> {
      DataType dataType = DataType.builder().type(attributes.getClass())
          .mediaType(response.getAttributesMediaType().orElse(APPLICATION_JAVA)).build();
      builder.attributes(new TypedValue<>(attributes, dataType));
    });
  }

  private MediaType getMediaType(Result<String, HttpResponseAttributes> response) {
    return response.getMediaType().orElse(APPLICATION_JAVA);
  }

  @Override
  public Message getErrorMessage() {
    return message;
  }
}
