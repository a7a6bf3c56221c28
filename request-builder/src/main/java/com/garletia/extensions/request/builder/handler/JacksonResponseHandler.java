package com.garletia.extensions.request.builder.handler;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.extensions.request.builder.exception.ResponseEntityParsingException;

import java.io.IOException;
import java.lang.reflect.Type;

import org.mule.runtime.http.api.domain.message.response.HttpResponse;

/**
 * Reads the JSON body of a 2xx response into the given type.
 */
public class JacksonResponseHandler<T> extends StandardResponseHandler<T> {

  /**
   * One mapper, with Jackson's default settings, is shared by every handler. Unknown JSON
   * properties therefore fail the read.
   */
  private static final ObjectMapper MAPPER = new ObjectMapper();

  private final Type type;

  public JacksonResponseHandler(Type type) {
    this.type = type;
  }

  @Override
  protected T handleSuccessfulResponse(HttpResponse response) {
    try {
      // type may be a plain Class or a runtime generic type such as SimpleParameterizedType.
      // Malformed JSON also raises an IOException, so it is wrapped as well.
      return MAPPER.readValue(response.getEntity().getContent(), MAPPER.getTypeFactory().constructType(type));
    } catch (IOException e) {
      throw new ResponseEntityParsingException(e);
    }
  }

}
