package com.garletia.connectors.splunk.internal.error.exception;

import com.garletia.connectors.splunk.api.HttpResponseAttributes;
import com.garletia.connectors.splunk.internal.error.SplunkErrorTypes;
import com.garletia.connectors.splunk.internal.utils.SplunkUtils;

import java.io.EOFException;
import java.util.concurrent.TimeoutException;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;

/**
 * Turns error responses and transport failures of Splunk calls into Splunk error types.
 */
public class ExceptionHandler {

  private ExceptionHandler() {}

  /**
   * A status of 400 and up throws a SplunkException of the type of that status (CONNECTIVITY for
   * a status with no type), carrying the response body and attributes.
   */
  public static void checkErrorResponse(HttpResponse httpResponse) {
    int status = httpResponse.getStatusCode();
    // Statuses under 400 (1xx to 3xx) are not errors.
    if (status < 400) {
      return;
    }
    String body = SplunkUtils.convertInputStreamToString(SplunkUtils.getInputStreamFromResponse(httpResponse));
    // This gives null for a status with no error type; that case falls back to CONNECTIVITY below.
    SplunkErrorTypes type = SplunkErrorTypes.valueOf(status);
    HttpResponseAttributes attributes =
        new HttpResponseAttributes(status, httpResponse.getReasonPhrase(), httpResponse.getHeaders());
    Result<String, HttpResponseAttributes> result =
        Result.<String, HttpResponseAttributes>builder().output(body).attributes(attributes).build();
    throw new SplunkException("HTTP " + status + " " + httpResponse.getReasonPhrase() + ": " + body, result,
                              type == null ? SplunkErrorTypes.CONNECTIVITY : type);
  }

  /**
   * TIMEOUT for a timeout anywhere in the causes, REMOTELY_CLOSED for a connection the other side
   * closed, else CONNECTIVITY.
   */
  public static SplunkErrorTypes resolveError(Throwable error) {
    // Timeouts are checked first, so a timeout whose root message also says "closed" stays
    // TIMEOUT.
    if (ExceptionUtils.indexOfType(error, TimeoutException.class) >= 0) {
      return SplunkErrorTypes.TIMEOUT;
    }
    // String.valueOf turns a null root message into "null" so the text checks never fail. Lower
    // case lets "Connection reset" match "reset".
    String message = String.valueOf(ExceptionUtils.getRootCauseMessage(error)).toLowerCase();
    if (ExceptionUtils.indexOfType(error, EOFException.class) >= 0 || message.contains("closed")
        || message.contains("reset") || message.contains("received no bytes")) {
      return SplunkErrorTypes.REMOTELY_CLOSED;
    }
    return SplunkErrorTypes.CONNECTIVITY;
  }
}
