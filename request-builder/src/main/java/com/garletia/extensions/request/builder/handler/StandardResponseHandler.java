package com.garletia.extensions.request.builder.handler;

import com.garletia.extensions.request.builder.exception.RequestFailedException;

import org.mule.runtime.http.api.domain.message.response.HttpResponse;

/**
 * A 2xx response is read by {@link #handleSuccessfulResponse}; any other raises the exception built by
 * {@link #handleErrorResponse}.
 */
public abstract class StandardResponseHandler<T> implements ResponseHandler<T> {

  @Override
  public T handle(HttpResponse response) {
    // Only 200 to 299 count as success. A 3xx that is not followed raises like any error.
    if (response.getStatusCode() >= 200 && response.getStatusCode() < 300) {
      return handleSuccessfulResponse(response);
    }
    // The exception is built by an overridable method, so subclasses can return a more specific
    // RequestFailedException for certain statuses.
    throw handleErrorResponse(response);
  }

  protected abstract T handleSuccessfulResponse(HttpResponse response);

  protected RequestFailedException handleErrorResponse(HttpResponse response) {
    return new RequestFailedException(response);
  }

}
