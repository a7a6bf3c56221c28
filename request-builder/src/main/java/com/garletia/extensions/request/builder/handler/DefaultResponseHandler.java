package com.garletia.extensions.request.builder.handler;

import com.garletia.extensions.request.builder.exception.ResponseEntityParsingException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.mule.runtime.http.api.domain.message.response.HttpResponse;

/**
 * Reads the body of a 2xx response as UTF-8 text.
 */
public class DefaultResponseHandler extends StandardResponseHandler<String> {

  @Override
  protected String handleSuccessfulResponse(HttpResponse response) {
    try {
      // A response without an entity gives "". Bytes are decoded as UTF-8 whatever charset the
      // response declares.
      return response.getEntity() == null ? "" : new String(response.getEntity().getBytes(), StandardCharsets.UTF_8);
    } catch (IOException e) {
      // A read failure becomes this unchecked exception so callers need not declare IOException.
      throw new ResponseEntityParsingException(e);
    }
  }

}
