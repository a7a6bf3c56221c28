/*
 * Maps an HTTP status from a BigQuery response to a connector error type.
 */
package com.garletia.connectors.google.bigquery.internal.error;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * Error kinds of a BigQuery response, by HTTP status.
 */
public enum RestErrorType implements ErrorTypeDefinition<RestErrorType> {
  BAD_REQUEST, UNAUTHORIZED, FORBIDDEN, NOT_FOUND, TIMEOUT, CONNECTIVITY, SERVER_ERROR;

  public static RestErrorType of(int status) {
    switch (status) {
      case 400:
        return BAD_REQUEST;
      case 401:
        return UNAUTHORIZED;
      case 403:
        return FORBIDDEN;
      case 404:
        return NOT_FOUND;
      default:
        // Any other status falls here: 500 and above gives SERVER_ERROR, the rest BAD_REQUEST,
        // e.g. 409 or 429. of never returns TIMEOUT or CONNECTIVITY.
        return status >= 500 ? SERVER_ERROR : BAD_REQUEST;
    }
  }
}
