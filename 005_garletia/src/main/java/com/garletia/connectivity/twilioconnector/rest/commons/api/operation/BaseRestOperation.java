package com.garletia.connectivity.twilioconnector.rest.commons.api.operation;

import com.garletia.connectivity.twilioconnector.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.twilioconnector.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.twilioconnector.rest.commons.api.multipart.MultipartPayloadBuilder;
import com.garletia.connectivity.twilioconnector.rest.commons.internal.multipart.DWMultipartPayloadBuilder;
import com.garletia.connectivity.twilioconnector.rest.commons.internal.util.CloserCompletionCallbackDecorator;
import com.garletia.connectivity.twilioconnector.rest.commons.internal.util.RestRequestBuilder;

import java.io.Closeable;
import java.io.InputStream;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import javax.inject.Inject;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;

/**
 * Base implementation for all operations
 */
public abstract class BaseRestOperation {

  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Performs a request against a rest API
   * @param config Current configuration
   * @param connection Current connection
   * @param requestBuilder A {@link RestRequestBuilder} instance. This is the way to provide path fragments,
   *                       query parameters, uri parameters, headers and payload to the {@link RestCall}.
   * @param responseTimeoutMillis Response timeout for the request
   * @param streamingHelper Will be used in order to resolve required components for the response parsing.
   * @param callback Instance of the {@link CompletionCallback}.
   */
  protected void doRequest(RestConfiguration config, RestConnection connection, RestRequestBuilder requestBuilder, int responseTimeoutMillis, StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Exceptions thrown while starting the request are routed to the callback instead of
    // propagating, so every failure reaches the callback.
    try {
      connection
        .request(requestBuilder, responseTimeoutMillis, resolveDefaultResponseMediaType(config), streamingHelper)
        .whenComplete(handleResponse(callback));
    } catch (Throwable t) {
      callback.error(t);
    }
  }

  /**
   * Gets the default response mediaType, respecting the charset provided in the {@link RestConfiguration} parameter.
   *
   * @param config Current configuration
   * @return A {@link MediaType}
   */
  protected MediaType resolveDefaultResponseMediaType(RestConfiguration config) {
    MediaType mediaType = getDefaultResponseMediaType();

    // A charset already on the default media type wins, and the configured charset is only a
    // fallback.
    if (!mediaType.getCharset().isPresent()) {
      mediaType = mediaType.withCharset(config.getCharset());
    }

    return mediaType;
  }

  /**
   * A void return request
   *
   * @param connection Current connection
   * @param requestBuilder Instance of the {@link RestRequestBuilder}. This is the way to provide path fragments,
   * query parameters, uri parameters, headers and payload to the {@link RestCall}.
   * @param responseTimeoutMillis Response timeout for the request
   * @param streamingHelper A {@link StreamingHelper} to create stream based responses (bytes and cursors)
   * @param callback A {@link CompletionCallback} that will be called once
   * the response is ready or with an error if the {@link RestConnection#request(RestRequestBuilder, int, MediaType, StreamingHelper)} fails.
   */
  protected void doVoidRequest(RestConnection connection, RestRequestBuilder requestBuilder, int responseTimeoutMillis, StreamingHelper streamingHelper, CompletionCallback<String, HttpResponseAttributes> callback) {
    try {
      // The response media type is ANY here, independent of getDefaultResponseMediaType and the
      // configured charset.
      connection
        .bodylessRequest(requestBuilder, responseTimeoutMillis, MediaType.ANY, streamingHelper)
        .whenComplete(handleResponse(callback));
    } catch (Throwable t) {
      callback.error(t);
    }
  }

  /**
   * Handles a response from a request and calls {@link CompletionCallback#success(T)} or {@link CompletionCallback#error(Throwable)}
   * @param callback the {@link CompletionCallback} from the operation
   * @param <T> the generic type of {@link CompletionCallback} parameters
   * @return A {@link BiConsumer} that handles the response
   */
  private <T> BiConsumer<Result<T, HttpResponseAttributes>, Throwable> handleResponse(CompletionCallback<T, HttpResponseAttributes> callback) {
    // Exactly one of error or success is called per completion, and a non-null exception takes
    // precedence.
    return (r, e) -> {
      if (e != null) {
          callback.error(e);
        } else {
          callback.success(r);
        }
    };
  }

  /**
   * Allows to handle a multipart payload, building it and closing it
   *
   * @param builderConfigurer A {@link Consumer} that receives a {@link MultipartPayloadBuilder} to allow users perform calls to the
   * builder in order to build the multipart payload.
   *
   * @param callback A {@link CompletionCallback} that will be passed to the
   * {@code consumer} param (wrapped inside a decorator) in order to know when finish with the execution
   * of the whole function and to report an error if error arises.
   *
   * @param consumer A {@link BiConsumer} that receives the generated multipart payload and a {@link CompletionCallback} that is a decoration
   * for the {@code callback} parameter received in this method in order to close once the requests ends.
   *
   * @param <T> T.
   * @param <A> A.
   */
  protected <T, A> void withMultipart(Consumer<MultipartPayloadBuilder> builderConfigurer,
                                      CompletionCallback<T, A> callback,
                                      BiConsumer<TypedValue<InputStream>, CompletionCallback<T, A>> consumer) {

    // The payload is built before the try, so a failure in the configurer or in build propagates
    // to the caller and nothing is closed.
    MultipartPayloadBuilder builder = new DWMultipartPayloadBuilder(expressionLanguage);
    builderConfigurer.accept(builder);
    TypedValue<InputStream> multipart = builder.build();
    try {
      // On the normal path the decorator takes ownership of the stream and closes it once the
      // request ends, so it must not be closed here.
      consumer.accept(multipart, new CloserCompletionCallbackDecorator<>(callback, multipart.getValue()));
    } catch (Exception e) {
      // If the consumer throws synchronously, the stream is closed here before the error is
      // reported to the undecorated callback.
      IOUtils.closeQuietly((Closeable) multipart.getValue());
      callback.error(e);
    }
  }

  /**
   * By default, the default response {@link MediaType} is {@code application/json}.
   * Subclasses can override this method in order to define the default response MediaType.
   *
   * @return a {@link MediaType}
   */
  protected MediaType getDefaultResponseMediaType() {
    return MediaType.APPLICATION_JSON;
  }

}
