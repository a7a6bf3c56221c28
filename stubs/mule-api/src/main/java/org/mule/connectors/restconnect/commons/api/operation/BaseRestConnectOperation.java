// Stand-in for the Mule REST Connect commons: BaseRestConnectOperation.
package org.mule.connectors.restconnect.commons.api.operation;

import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.http.HttpResponse;
import java.net.http.HttpTimeoutException;
import java.util.concurrent.CompletionException;
import org.mule.connectors.restconnect.commons.api.configuration.RestConnectConfiguration;
import org.mule.connectors.restconnect.commons.api.connection.RestConnection;
import org.mule.connectors.restconnect.commons.api.error.RestConnectError;
import org.mule.connectors.restconnect.commons.internal.util.RestRequestBuilder;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;

/**
 * Base of REST Connect operations: sends the built request through the connection and completes the
 * callback with the response body and attributes, or with an error typed by the response status
 * (or CONNECTIVITY / TIMEOUT when the request could not be sent).
 */
public class BaseRestConnectOperation {

  protected void doRequest(RestConnectConfiguration config, RestConnection connection, RestRequestBuilder builder,
                           int responseTimeoutMillis, StreamingHelper streamingHelper,
                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    send(connection, builder, responseTimeoutMillis, callback, false);
  }

  /** As doRequest, but the response body is dropped. */
  protected void doVoidRequest(RestConnection connection, RestRequestBuilder builder, int responseTimeoutMillis,
                               StreamingHelper streamingHelper,
                               CompletionCallback<String, HttpResponseAttributes> callback) {
    send(connection, builder, responseTimeoutMillis, callback, true);
  }

  @SuppressWarnings("unchecked")
  private <T> void send(RestConnection connection, RestRequestBuilder builder, int responseTimeoutMillis,
                        CompletionCallback<T, HttpResponseAttributes> callback, boolean dropBody) {
    try {
      connection.send(builder.build(responseTimeoutMillis)).whenComplete((response, failure) -> {
        if (failure != null) {
          callback.error(toError(failure, builder));
          return;
        }
        HttpResponseAttributes attributes = new HttpResponseAttributes(response.statusCode(), reason(response.statusCode()),
                                                                       response.headers().map());
        if (response.statusCode() >= 400) {
          String body = readQuietly(response.body());
          callback.error(new ModuleException("HTTP " + builder.getMethod() + " on resource '" + builder.getUrl()
              + "' failed: " + reason(response.statusCode()) + " (" + response.statusCode() + ")."
              + (body.isEmpty() ? "" : " " + body), RestConnectError.forStatus(response.statusCode())));
          return;
        }
        Object output = dropBody ? null : response.body();
        if (dropBody) {
          readQuietly(response.body());
        }
        callback.success(Result.<T, HttpResponseAttributes>builder().output((T) output).attributes(attributes).build());
      });
    } catch (RuntimeException e) {
      callback.error(toError(e, builder));
    }
  }

  private static Throwable toError(Throwable failure, RestRequestBuilder builder) {
    Throwable cause = failure instanceof CompletionException && failure.getCause() != null ? failure.getCause() : failure;
    if (cause instanceof HttpTimeoutException) {
      return new ModuleException("HTTP " + builder.getMethod() + " on resource '" + builder.getUrl() + "' timed out",
                                 RestConnectError.TIMEOUT, cause);
    }
    return new ModuleException("HTTP " + builder.getMethod() + " on resource '" + builder.getUrl() + "' failed: "
        + cause.getMessage(), RestConnectError.CONNECTIVITY, cause);
  }

  private static String readQuietly(InputStream in) {
    try (InputStream body = in) {
      return body == null ? "" : new String(body.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    } catch (java.io.IOException | UncheckedIOException e) {
      return "";
    }
  }

  private static String reason(int status) {
    switch (status) {
      case 200:
        return "OK";
      case 201:
        return "Created";
      case 202:
        return "Accepted";
      case 204:
        return "No Content";
      case 400:
        return "Bad Request";
      case 401:
        return "Unauthorized";
      case 403:
        return "Forbidden";
      case 404:
        return "Not Found";
      case 409:
        return "Conflict";
      case 500:
        return "Internal Server Error";
      case 503:
        return "Service Unavailable";
      default:
        return "";
    }
  }
}
