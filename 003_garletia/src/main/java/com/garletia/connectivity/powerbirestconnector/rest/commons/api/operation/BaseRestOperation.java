package com.garletia.connectivity.powerbirestconnector.rest.commons.api.operation;

import com.garletia.connectivity.powerbirestconnector.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.powerbirestconnector.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.powerbirestconnector.rest.commons.api.multipart.MultipartPayloadBuilder;
import com.garletia.connectivity.powerbirestconnector.rest.commons.internal.multipart.DWMultipartPayloadBuilder;
import com.garletia.connectivity.powerbirestconnector.rest.commons.internal.util.CloserCompletionCallbackDecorator;
import com.garletia.connectivity.powerbirestconnector.rest.commons.internal.util.RestRequestBuilder;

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
 * Provides operation implementations with utility methods to perform operations.
 */
public abstract class BaseRestOperation {

  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Performs a request, resolves the response media type and handles the result with the provided {@link CompletionCallback}
   *
   * @param config the connector configuration
   * @param connection the connector connection
   * @param requestBuilder request builder with configured state
   * @param responseTimeout after which the operation times out
   * @param streamingHelper {@link StreamingHelper}
   * @param callback handles the result of the request operation
   */
  protected void doRequest(RestConfiguration config, RestConnection connection, RestRequestBuilder requestBuilder,
                           int responseTimeout, StreamingHelper streamingHelper,
                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Failures thrown before a future exists are reported through the callback instead of
    // propagating to the caller.
    try {
      connection
          .request(requestBuilder, responseTimeout, resolveDefaultResponseMediaType(config), streamingHelper)
          .whenComplete(handleResponse(callback));
    } catch (Throwable t) {
      callback.error(t);
    }
  }

  protected MediaType resolveDefaultResponseMediaType(RestConfiguration config) {
    MediaType mediaType = getDefaultResponseMediaType();
    // A charset already on the default media type wins, and the config charset only fills a gap.
    // For example, application/json with a UTF-8 config becomes application/json; charset=UTF-8.
    if (!mediaType.getCharset().isPresent()) {
      mediaType = mediaType.withCharset(config.getCharset());
    }

    return mediaType;
  }

  /**
   * Performs a request where no response payload is expected, and handles the result with the provided {@link CompletionCallback}
   *
   * @param connection the connector connection
   * @param requestBuilder request builder with configured state
   * @param responseTimeout after which the operation times out
   * @param streamingHelper {@link StreamingHelper}
   * @param callback handles the result of the request operation
   */
  protected void doVoidRequest(RestConnection connection, RestRequestBuilder requestBuilder, int responseTimeout,
                               StreamingHelper streamingHelper,
                               CompletionCallback<String, HttpResponseAttributes> callback) {
    try {
      // MediaType.ANY is passed because no response payload is read.
      connection
          .bodylessRequest(requestBuilder, responseTimeout, MediaType.ANY, streamingHelper)
          .whenComplete(handleResponse(callback));
    } catch (Throwable t) {
      callback.error(t);
    }
  }

  /**
   * Each completion calls exactly one of error or success. A non-null throwable takes precedence
   * over the result.
   */
  private <T> BiConsumer<Result<T, HttpResponseAttributes>, Throwable> handleResponse(CompletionCallback<T, HttpResponseAttributes> callback) {
    return (r, e) -> {
      if (e != null) {
        callback.error(e);
      } else {
        callback.success(r);
      }
    };
  }

  /**
   * Prepares a multipart request while handling the state of the multipart input stream
   *
   * @param builderConfigurer configures the builder
   * @param callback the operation callback
   * @param consumer performs the request with the built multipart payload
   */
  protected <T, A> void withMultipart(Consumer<MultipartPayloadBuilder> builderConfigurer,
                                      CompletionCallback<T, A> callback,
                                      BiConsumer<TypedValue<InputStream>, CompletionCallback<T, A>> consumer) {

    // A new builder is made on each call, so parts from earlier requests are never reused.
    MultipartPayloadBuilder builder = new DWMultipartPayloadBuilder(expressionLanguage);
    builderConfigurer.accept(builder);

    TypedValue<InputStream> multipart = builder.build();

    // On the normal path the decorator closes the stream when the callback completes. If the
    // consumer throws, the stream is closed here before reporting the error. Both paths assume the
    // built value is Closeable.
    try {
      consumer
          .accept(multipart, new CloserCompletionCallbackDecorator<>(callback, (Closeable) multipart.getValue()));
    } catch (Exception e) {
      IOUtils.closeQuietly((Closeable) multipart.getValue());
      callback.error(e);
    }
  }

  /**
   * Override to change the expected response type. A charset from config is added later when this
   * type lacks one.
   */
  protected MediaType getDefaultResponseMediaType() {
    return MediaType.APPLICATION_JSON;
  }
}
