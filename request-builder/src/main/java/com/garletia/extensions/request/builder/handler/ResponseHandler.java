package com.garletia.extensions.request.builder.handler;

import org.mule.runtime.http.api.domain.message.response.HttpResponse;

/**
 * Turns the response of a request into the request's result.
 */
@FunctionalInterface
public interface ResponseHandler<T> {

  /**
   * This is called with every response, whatever its status. Error handling belongs to the
   * implementation.
   */
  T handle(HttpResponse response);

}
