/*
 * Sends a REST request through the connection and checks each reply it gets before completing the
 * operation's callback. doRequest starts the asynchronous request and registers the lambda built
 * by handleResponse. The lambda reads the whole body into memory and parses it as a JSON object. A
 * parse failure, or a body whose "ok" field is false, becomes an error. Only when no error is left
 * is a rebuilt result passed to success; otherwise error is called instead.
 */
package com.garletia.connectors.slack.internal.operation.util;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.error.util.ErrorMapper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.function.BiConsumer;

import org.mule.runtime.api.util.IOUtils;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;

public class SlackRestOperation extends BaseRestOperation {

  @Override
  protected void doRequest(RestConfiguration config,
                           RestConnection connection,
                           RestRequestBuilder builder,
                           int responseTimeoutMillis,
                           StreamingHelper streamingHelper,
                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Failures thrown while building or sending the request, before any future exists, are passed
    // to the callback instead of escaping the method.
    try {
      // The media type used for the response comes from the configuration. When the future
      // completes, it hands both the result and any throwable to the handler.
      connection.request(builder,
                         responseTimeoutMillis,
                         resolveDefaultResponseMediaType(config),
                         streamingHelper)
          .whenComplete(handleResponse(callback));
    } catch (Throwable t) {
      callback.error(t);
    }
  }

  private BiConsumer<Result<InputStream, HttpResponseAttributes>, Throwable> handleResponse(CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    return (result, error) -> {
      // resultBytes stays null on the error path, and it is read only in the success branch, which
      // runs only when error is null.
      byte[] resultBytes = null;
      if (error == null) {
        // This reads the output stream to the end, so it can't be read again; that is why the
        // success branch rebuilds the result from these bytes.
        resultBytes = IOUtils.toByteArray(result.getOutput());
        ObjectMapper mapper = new ObjectMapper();
        Map<String, Object> jsonMap = null;
        try {
          // An empty body, or JSON that is not an object (an array, say), throws here and is
          // turned into a CLIENT_ERROR ModuleException.
          jsonMap = mapper.readValue(resultBytes, Map.class);
        } catch (IOException ex) {
          error = new ModuleException("An error had occurred while reading the results", RestError.CLIENT_ERROR, ex);
        }

        // A body without an "ok" key is not treated as a failure. With
        // {"ok":false,"error":"channel_not_found"} the message "channel_not_found" is mapped to a
        // connector error.
        if (jsonMap != null && Boolean.FALSE.equals(jsonMap.get("ok"))) {
          // The Throwable carries only the "error" value. If that key is absent, String.valueOf
          // turns it into the text "null".
          Throwable th = new Throwable(String.valueOf(jsonMap.get("error")));
          error = ErrorMapper.mapErrorMessageToRestError(th);
        }
      }

      if (error != null) {
        callback.error(error);
      } else {
        // copy keeps the response's other fields and replaces only the output, which was consumed
        // above.
        callback.success(result.copy()
            .output(new ByteArrayInputStream(resultBytes))
            .build());
      }
    };
  }
}
