/*
 * Runs a REST request through a RestConnection and blocks until the response arrives, optionally
 * draining the body into text. doRequest fills in the response media type's charset, converts the
 * configured timeout to milliseconds, waits on the returned future and unwraps failures;
 * doRequestAndConsumeString builds on it and rebuilds the Result around the string, keeping the
 * attributes. The remaining helpers retype a text Result and turn split items of several value
 * types into cursor stream providers.
 */
package com.garletia.connectivity.rest.commons.internal.util;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutionException;

import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.i18n.I18nMessageFactory;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.streaming.bytes.CursorStreamProvider;
import org.mule.runtime.core.internal.streaming.bytes.ByteArrayCursorStreamProvider;
import org.mule.runtime.extension.api.runtime.operation.Result;

public class RequestStreamingUtils {

  public static Result<String, HttpResponseAttributes> doRequestAndConsumeString(RestConnection connection,
      RestConfiguration config, RestRequestBuilder requestBuilder,
      MediaType defaultResponseMediaType) {
    // The default is completed with the configured charset before the request, so the body
    // decoding below falls back to it.
    MediaType mediaType = resolveDefaultResponseMediaType(config, defaultResponseMediaType);
    Result<InputStream, HttpResponseAttributes> result = doRequest(connection, config, requestBuilder, mediaType);

    // The response's own media type wins over the default, and the charset comes from the response
    // media type, else from the default's, via resolveCharset.
    TypedValue<String> rawContent = RestSdkUtils.consumeStringAndClose(
        result.getOutput(),
        result.getMediaType().orElse(mediaType),
        RestSdkUtils.resolveCharset(result.getMediaType(), mediaType));

    // The new Result carries the media type the text was tagged with; missing attributes become
    // null.
    return Result.<String, HttpResponseAttributes>builder().output(rawContent.getValue())
        .mediaType(rawContent.getDataType().getMediaType())
        .attributes(result.getAttributes().orElse(null))
        .build();
  }

  /** The body as text, typed as the payload (with its media type) the callers' expressions read. */
  public static Result<TypedValue<String>, HttpResponseAttributes> typed(Result<String, HttpResponseAttributes> result) {
    // Missing media type and attributes become null in the new Result.
    return Result.<TypedValue<String>, HttpResponseAttributes>builder().output(RestSdkUtils.toPayloadTypedValue(result))
        .mediaType(result.getMediaType().orElse(null)).attributes(result.getAttributes().orElse(null)).build();
  }

  public static Result<InputStream, HttpResponseAttributes> doRequest(RestConnection connection,
      RestConfiguration config, RestRequestBuilder requestBuilder,
      MediaType defaultResponseMediaType) {
    MediaType mediaType = resolveDefaultResponseMediaType(config, defaultResponseMediaType);
    try {
      // The fourth argument is null, and get blocks until the response or a failure arrives.
      return connection.request(requestBuilder, getConfigResponseTimeout(config), mediaType, null).get();
    } catch (ExecutionException e) {
      // A RuntimeException cause is rethrown as is; a checked cause is wrapped in
      // MuleRuntimeException carrying its message.
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }
      throw new MuleRuntimeException(I18nMessageFactory.createStaticMessage(cause.getMessage()), cause);
    } catch (InterruptedException e) {
      // The interrupt flag is restored before wrapping, so code higher up the stack can still see
      // the interruption.
      Thread.currentThread().interrupt();
      throw new MuleRuntimeException(e);
    }
  }

  private static int getConfigResponseTimeout(RestConfiguration config) {
    // The configured amount and unit are converted to milliseconds and cast to int; e.g. 30
    // SECONDS gives 30000.
    return (int) config.getResponseTimeoutUnit().toMillis(config.getResponseTimeout());
  }

  private static MediaType resolveDefaultResponseMediaType(final RestConfiguration config,
      final MediaType defaultResponseMediaType) {
    MediaType mediaType = defaultResponseMediaType;
    // A charset already on the default is kept and only a missing one is filled from the
    // configuration; e.g. application/json without charset and a config charset of UTF-8 give
    // application/json;charset=UTF-8.
    if (!mediaType.getCharset().isPresent()) {
      mediaType = mediaType.withCharset(config.getCharset());
    }
    return mediaType;
  }

  public static TypedValue<CursorStreamProvider> getCursorStreamProviderValueFromSplitResult(TypedValue<?> split) {
    // An existing provider is reused together with its original data type.
    if (split.getValue() instanceof CursorStreamProvider) {
      return new TypedValue(
          (CursorStreamProvider) split.getValue(),
          split.getDataType());
    }
    if (split.getValue() instanceof String) {
      // String bytes use the charset in the split's data type, else the platform default charset.
      return new TypedValue(
          new ByteArrayCursorStreamProvider(((String) split.getValue())
              .getBytes(split.getDataType().getMediaType().getCharset().orElse(Charset.defaultCharset()))),
          split.getDataType());
    }
    // Maps, collections, numbers and booleans are serialized by org.json into UTF-8 JSON and
    // retyped as an application/json InputStream; e.g. Integer 5 becomes the bytes of "5".
    if (split.getValue() instanceof java.util.Map || split.getValue() instanceof java.util.Collection
        || split.getValue() instanceof Number || split.getValue() instanceof Boolean) {
      return new TypedValue(
          new ByteArrayCursorStreamProvider(String.valueOf(org.json.JSONObject.wrap(split.getValue()))
              .getBytes(java.nio.charset.StandardCharsets.UTF_8)),
          DataType.builder().type(InputStream.class).mediaType(MediaType.APPLICATION_JSON).build());
    }
    // Any other value type is rejected with its class in the message.
    throw new IllegalArgumentException("Could not create CursorStreamProvider for type: " + split.getValue().getClass());
  }

}
