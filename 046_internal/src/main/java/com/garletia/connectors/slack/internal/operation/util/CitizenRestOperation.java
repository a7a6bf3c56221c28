/*
 * Runs an operation's REST call and turns the JSON reply into the operation's own output.
 * doRequest sends the request and hands completion to the consumer built by handleResponse, which
 * reads the whole body into a map. A reply whose ok field is false becomes a mapped error. Any
 * other reply goes to the subclass's mapToCitizenOutput, whose stream replaces the body while the
 * response attributes are kept. Failures while sending, parsing or mapping are reported through
 * the callback as errors.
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
import java.io.InputStream;
import java.util.Map;
import java.util.function.BiConsumer;

import org.mule.runtime.api.util.IOUtils;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;

public abstract class CitizenRestOperation extends BaseRestOperation {

  @Override
  protected void doRequest(RestConfiguration config, RestConnection connection, RestRequestBuilder builder,
                           int responseTimeoutMillis, StreamingHelper streamingHelper,
                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Failures raised before the future exists, such as while building or sending the request,
    // also go to the callback, so the operation still completes.
    try {
      connection.request(builder, responseTimeoutMillis, resolveDefaultResponseMediaType(config), streamingHelper)
          .whenComplete(handleResponse(callback));
    } catch (Throwable t) {
      callback.error(t);
    }
  }

  protected BiConsumer<Result<InputStream, HttpResponseAttributes>, Throwable> handleResponse(CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    return (result, error) -> {
      Map<String, Object> jsonMap = null;
      if (error != null) {
        callback.error(error);
        return;
      }
      ObjectMapper mapper = new ObjectMapper();
      try {
        // The whole body is buffered in memory. A body that is not a JSON object fails here and is
        // reported as the CLIENT_ERROR below.
        jsonMap = mapper.readValue(IOUtils.toByteArray(result.getOutput()), Map.class);
        // A body without an ok field throws here, and the catch also reports it as CLIENT_ERROR.
        if (jsonMap != null && jsonMap.get("ok").equals(false)) {
          callback.error(ErrorMapper.mapErrorMessageToRestError(new Throwable(jsonMap.get("error").toString())));
          return;
        }

        // copy() keeps the response attributes; only the output is swapped for the mapped stream.
        callback.success(result.copy().output(mapToCitizenOutput(jsonMap)).build());
      } catch (Exception ex) {
        callback.error(new ModuleException("An error had occurred while reading and parsing the result", RestError.CLIENT_ERROR, ex));
      }
    };
  }

  /**
   * Called only with a parsed map whose ok field is not false. Any exception it throws is reported
   * as CLIENT_ERROR.
   */
  protected abstract ByteArrayInputStream mapToCitizenOutput(Map<String, Object> jsonMap);
}
