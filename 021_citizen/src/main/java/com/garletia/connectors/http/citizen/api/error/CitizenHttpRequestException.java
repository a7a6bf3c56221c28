/*
 * Turns a failed HTTP response into a Mule module error whose text holds the status code, the
 * error type and the response body. It also keeps the response as a Message, which error handlers
 * read through getErrorMessage. The constructor builds that message once, with payload and
 * attributes typed by their media types.
 */
package com.garletia.connectors.http.citizen.api.error;

import org.mule.extension.http.api.HttpResponseAttributes;
import org.mule.extension.http.api.error.HttpError;
import org.mule.runtime.api.exception.ErrorMessageAwareException;
import org.mule.runtime.api.message.Message;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.streaming.bytes.CursorStreamProvider;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;

public class CitizenHttpRequestException extends ModuleException implements ErrorMessageAwareException {

  private final Message message;

  public CitizenHttpRequestException(HttpError error, Result<Object, HttpResponseAttributes> response) {
    // Needs the response attributes to be present and the output to be a CursorStreamProvider,
    // because the message text reads both directly.
    super(
        String.format("Request returned status code: %s - %s. Error message: %s",
                      response.getAttributes().get().getStatusCode(), error,
                      IOUtils.toString((CursorStreamProvider) response.getOutput())),
        error);

    DataType payloadDataType = DataType.builder().type(response.getOutput().getClass()).mediaType(getMediaType(response))
        .build();

    Message.Builder builder = Message.builder()
        .payload(new TypedValue<>(response.getOutput(), payloadDataType, response.getByteLength()))
        .mediaType(getMediaType(response));

    response.getAttributes().ifPresent(a -> {
      // Attributes without their own media type are labelled as Java objects.
      DataType attributesDataType = DataType.builder().type(a.getClass())
          .mediaType(response.getAttributesMediaType().orElse(MediaType.APPLICATION_JAVA)).build();

      builder.attributes(new TypedValue<>(a, attributesDataType));
    });

    this.message = builder.build();
  }

  private MediaType getMediaType(Result<Object, HttpResponseAttributes> response) {
    // Falls back to JSON when the response has no media type; both the payload data type and the
    // message use this value.
    return response.getMediaType().orElse(MediaType.APPLICATION_JSON);
  }

  public Message getErrorMessage() {
    return this.message;
  }
}
