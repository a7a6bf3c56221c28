/*
 * A shared base for REST operations that builds requests from expression bindings, sends them
 * through a RestConnection and reports the outcome to an asynchronous CompletionCallback.
 * getRequestBuilderWithBindings resolves URI parameter, query, header and body bindings against a
 * context that exposes values stored with addParameterToBindingContext as "parameters". Responses
 * arrive through handleResponse, which applies any response body binding to streaming output in
 * postProcessResult before calling success. Subclasses steer behaviour by overriding the response
 * media type, the request body data type, the binding hooks and the mapping of HTTP responses to
 * errors. The future helpers at the end unwrap failures and turn error statuses into
 * ModuleExceptions.
 */
package com.garletia.connectivity.rest.commons.api.operation;

import com.garletia.connectivity.rest.commons.api.binding.HttpRequestBinding;
import com.garletia.connectivity.rest.commons.api.binding.HttpResponseBinding;
import com.garletia.connectivity.rest.commons.api.binding.ParameterBinding;
import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.dw.CommonsExpressionLanguage;
import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectivity.rest.commons.api.multipart.MultipartPayloadBuilder;
import com.garletia.connectivity.rest.commons.internal.multipart.DWMultipartPayloadBuilder;
import com.garletia.connectivity.rest.commons.internal.util.CloserCompletionCallbackDecorator;
import com.garletia.connectivity.rest.commons.internal.util.DwUtils;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ExecutionException;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.regex.Matcher;

import javax.inject.Inject;

import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.i18n.I18nMessageFactory;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.streaming.bytes.CursorStreamProvider;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;

public abstract class BaseRestOperation {

  protected static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Injection fills this when the no-argument constructor is used, while the other constructor
   * sets it directly. Every expression evaluation and the multipart builder rely on it being set.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  public BaseRestOperation() {}

  public BaseRestOperation(ExpressionLanguage expressionLanguage) {
    this.expressionLanguage = expressionLanguage;
  }

  /**
   * Performs a request given an already configured {@link RestRequestBuilder} and a {@link CompletionCallback}
   */
  protected void doRequest(
                           RestConfiguration config,
                           RestConnection connection,
                           RestRequestBuilder builder,
                           int responseTimeoutMillis,
                           StreamingHelper streamingHelper,
                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The try covers failures thrown while the request is being started; these go to the callback
    // as errors instead of propagating to the caller.
    try {
      connection
          .request(builder, responseTimeoutMillis, resolveDefaultResponseMediaType(config), streamingHelper)
          .whenComplete(handleResponse(callback));
    } catch (Throwable t) {
      callback.error(t);
    }
  }

  protected MediaType resolveDefaultResponseMediaType(RestConfiguration config) {
    MediaType mediaType = getDefaultResponseMediaType();
    // A charset already in the default media type wins; otherwise the configured one is added, so
    // application/json with a UTF-8 config becomes application/json; charset=UTF-8.
    if (!mediaType.getCharset().isPresent()) {
      mediaType = mediaType.withCharset(config.getCharset());
    }
    return mediaType;
  }

  /**
   * Performs a request given an already configured {@link RestRequestBuilder} and a {@link CompletionCallback}
   */
  protected void doVoidRequest(RestConnection connection, RestRequestBuilder builder,
                               int responseTimeoutMillis, StreamingHelper streamingHelper,
                               CompletionCallback<String, HttpResponseAttributes> callback) {
    try {
      // A bodyless request passes MediaType.ANY instead of the resolved default, so no JSON type
      // or configured charset is applied.
      connection.bodylessRequest(builder, responseTimeoutMillis, MediaType.ANY, streamingHelper).whenComplete(handleResponse(callback));
    } catch (Throwable t) {
      callback.error(t);
    }
  }

  private <T> BiConsumer<Result<T, HttpResponseAttributes>, Throwable> handleResponse(CompletionCallback<T, HttpResponseAttributes> callback) {
    // The callback gets exactly one call: error when the future failed or post-processing threw,
    // and success otherwise.
    return (result, error) -> {
      if (error != null) {
        callback.error(error);
      } else {
        try {
          // NOTE: all this logic is done to support response bindings in case of streaming output
          if (result.getOutput() instanceof InputStream) {
            // Only InputStream outputs are rewritten; other outputs reach success unchanged.
            result = (Result<T, HttpResponseAttributes>) postProcessResult((Result<InputStream, HttpResponseAttributes>) result);
          }
        } catch (Throwable t) {
          callback.error(t);
          // Returning here keeps success from also being called after the error was reported.
          return;
        }
        callback.success(result);
      }
    };
  }

  /**
   * Configures a {@link MultipartPayloadBuilder} given a configurer and a {@link CompletionCallback} and passes the multipart
   * body to the consumer.
   */
  protected <T, A> void withMultipart(Consumer<MultipartPayloadBuilder> builderConfigurer,
                                      CompletionCallback<T, A> callback,
                                      BiConsumer<TypedValue<InputStream>, CompletionCallback<T, A>> consumer) {
    MultipartPayloadBuilder builder = new DWMultipartPayloadBuilder(expressionLanguage);
    builderConfigurer.accept(builder);
    TypedValue<InputStream> multipart = builder.build();
    try {
      // The multipart value must be Closeable. The callback is wrapped together with that stream,
      // and if the consumer throws, the stream is closed here and the error is reported. Failures
      // in the configurer or in build happen outside the try and reach the caller.
      consumer.accept(multipart, new CloserCompletionCallbackDecorator<>(callback, (Closeable) multipart.getValue()));
    } catch (Exception e) {
      IOUtils.closeQuietly(((Closeable) multipart.getValue()));
      callback.error(e);
    }
  }

  /**
   * Returns the default {@link MediaType} for the response of the operation. Defaults to JSON
   *
   * @return {@link MediaType} to treat responses
   */
  protected MediaType getDefaultResponseMediaType() {
    return MediaType.APPLICATION_JSON;
  }

  protected ExpressionLanguage getExpressionLanguage() {
    return expressionLanguage;
  }

  /**
   * This map lives on the operation instance, so added values remain for every later request this
   * instance builds; a key added twice keeps its last value.
   */
  private Map<String, Object> parameterBindings = new HashMap<>();

  protected void addParameterToBindingContext(String key, Object parameter) {
    parameterBindings.put(key, parameter);
  }

  protected RestRequestBuilder getRequestBuilderWithBindings(String baseUri, String path, HttpConstants.Method method,
                                                             RequestParameters requestParameters,
                                                             ConfigurationOverrides overrides) {
    // Eval request bindings
    BindingContext bindingContext = getBindingContext();

    HttpRequestBinding requestBindings = getRequestBindings();
    // Each "{key}" in the path is replaced by the resolved value, e.g. "/users/{id}" with id "42"
    // becomes "/users/42". The key is part of a regex, so special characters in it change matching,
    // while the value is substituted literally.
    for (ParameterBinding binding : requestBindings.getUriParams()) {
      path = path.replaceAll("\\{" + binding.getKey() + "}",
                             Matcher.quoteReplacement(resolveParameterExpression(binding.getValue(), bindingContext)));
    }

    // Query and header bindings are resolved one by one and added to the builder created from
    // requestParameters.
    RestRequestBuilder restRequestBuilder = new RestRequestBuilder(baseUri, path, method, requestParameters);
    for (ParameterBinding binding : requestBindings.getQueryParams()) {
      restRequestBuilder.addQueryParam(binding.getKey(), resolveParameterExpression(binding.getValue(), bindingContext));
    }
    for (ParameterBinding binding : requestBindings.getHeaders()) {
      restRequestBuilder.addHeader(binding.getKey(), resolveParameterExpression(binding.getValue(), bindingContext));
    }
    // A body is set only when a body binding exists. A non-expression string is used literally,
    // and the charset for encoding text comes from resolveCharset with no media type and the
    // default response media type.
    if (requestBindings.getBody() != null) {
      TypedValue<?> payloadTypedValue = resolvePayloadExpression(requestBindings.getBody().getValue(), bindingContext);
      restRequestBuilder.setBody(toInputStreamTypedValue(payloadTypedValue, RestSdkUtils.resolveCharset(Optional.empty(), getDefaultResponseMediaType())),
                                 overrides.getStreamingType());
    }
    return restRequestBuilder;
  }

  /**
   * This is the expected result type of evaluated payload expressions, used for both the request
   * body binding and the response body binding.
   */
  protected DataType getRequestBodyDataType() {
    return DataType.JSON_STRING;
  }

  /**
   * @return optional binding expressions for the request, it is up to the user to ensure the validity of the expressions
   */
  protected HttpRequestBinding getRequestBindings() {
    return new HttpRequestBinding();
  }

  /**
   * @return optional expression to map a response and set it as the operation's payload
   */
  protected HttpResponseBinding getResponseBindings() {
    return new HttpResponseBinding();
  }

  /**
   * Keeps the evaluated data type while swapping the value for a stream; a null input gives null.
   */
  private TypedValue<InputStream> toInputStreamTypedValue(TypedValue<?> typedValue, Charset charset) {
    if (typedValue == null) {
      return null;
    }
    return new TypedValue<>(toInputStream(typedValue, charset), typedValue.getDataType());
  }

  private InputStream toInputStream(TypedValue<?> typedValue, Charset charset) {
    if (typedValue == null) {
      return null;
    }
    InputStream result = null;
    Object value = typedValue.getValue();

    // Text is encoded with the given charset and a CursorStreamProvider opens a new cursor. Any
    // other value gives null, which postProcessResult reports as an error.
    if (value instanceof String) {
      String text = (String) value;
      result = new ByteArrayInputStream(text.getBytes(charset));
    } else if (value instanceof CursorStreamProvider) {
      CursorStreamProvider cursorStreamProvider = (CursorStreamProvider) value;
      result = (InputStream) cursorStreamProvider.openCursor();
    }
    return result;
  }

  private BindingContext getBindingContext() {
    return getBindingContext(null);
  }

  /**
   * Both names are always bound: parameters wraps the shared map, and payload wraps the given
   * object, which is null for request bindings.
   */
  private BindingContext getBindingContext(Object payload) {
    return BindingContext.builder()
        .addBinding("parameters", RestSdkUtils.getTypedValueOrNull(parameterBindings))
        .addBinding("payload", RestSdkUtils.getTypedValueOrNull(payload))
        .build();
  }

  private String resolveParameterExpression(String expression, BindingContext bindingContext) {
    // A value that is not an expression is returned as is; expressions are evaluated with STRING
    // as the result type.
    if (!DwUtils.isExpression(expression)) {
      return expression;
    }
    return (String) getExpressionLanguage().evaluate(expression, DataType.STRING, bindingContext).getValue();
  }

  private TypedValue<?> resolvePayloadExpression(String expression, BindingContext bindingContext) {
    if (!DwUtils.isExpression(expression)) {
      return TypedValue.of(expression);
    }
    return getExpressionLanguage().evaluate(expression, getRequestBodyDataType(), bindingContext);
  }

  private Result<InputStream, HttpResponseAttributes> postProcessResult(Result<InputStream, HttpResponseAttributes> result) {
    // Only a response body binding triggers rewriting; without one, the original result is
    // returned untouched, stream included.
    if (getResponseBindings() != null && getResponseBindings().getBody() != null) {

      Result.Builder<InputStream, HttpResponseAttributes> newResultBuilder = Result.builder();

      ParameterBinding bodyBinding = getResponseBindings().getBody();
      if (bodyBinding != null) {

        // Bindings are applied to string payload NOTE: this implies consuming a stream
        TypedValue<String> payload = RestSdkUtils.consumeStringAndClose(result.getOutput(),
                                                                        result.getMediaType().orElse(getDefaultResponseMediaType()),
                                                                        RestSdkUtils.resolveCharset(result.getMediaType(), getDefaultResponseMediaType()));

        // The response text is bound as payload, so the binding expression reads the body through
        // that name.
        BindingContext bindingContext = getBindingContext(payload);
        TypedValue<?> typedValue = resolvePayloadExpression(bodyBinding.getValue(), bindingContext);
        InputStream inputStream = toInputStream(typedValue, RestSdkUtils.resolveCharset(result.getMediaType(), getDefaultResponseMediaType()));
        if (inputStream == null) {
          throw new MuleRuntimeException(I18nMessageFactory.createStaticMessage("Unexpected '%s' on result of evaluating response binding '%s'", typedValue.getValue(), bodyBinding));
        }
        newResultBuilder.output(inputStream);
        newResultBuilder.output(inputStream);
      }

      // Keep the rest of the result
      result.getMediaType().ifPresent(newResultBuilder::mediaType);
      result.getAttributes().ifPresent(newResultBuilder::attributes);
      result.getAttributesMediaType().ifPresent(newResultBuilder::attributesMediaType);
      return newResultBuilder.build();
    } else {
      return result;
    }
  }

  protected CommonsExpressionLanguage getCommonsExpressionLanguage() {
    // Creates a new wrapper around the injected expression language on each call.
    return new CommonsExpressionLanguage(expressionLanguage);
  }

  /**
   * For a future's {@code exceptionally}: reports the failure, unwrapped, to the callback.
   */
  protected <T, A> Function<Throwable, Void> notifyCompletionCallbackError(CompletionCallback<T, A> callback) {
    // Wrappers are peeled until the cause is neither a CompletionException nor an
    // ExecutionException. For example, a CompletionException around an ExecutionException around
    // an IOException reports the IOException, and a wrapper with no cause is reported as itself.
    return error -> {
      Throwable cause = error;
      while ((cause instanceof CompletionException || cause instanceof ExecutionException) && cause.getCause() != null) {
        cause = cause.getCause();
      }
      callback.error(cause);
      // Returning null satisfies the Void return type that exceptionally expects.
      return null;
    };
  }

  /**
   * For a future's {@code thenApply}: a response whose status maps to a {@link RestError} ends
   * with that error.
   */
  protected Function<HttpResponse, HttpResponse> throwModuleExceptionIfErrorResponse() {
    return response -> {
      Optional<ErrorTypeDefinition<? extends Enum<?>>> error = httpResponseToErrorTypeDefinition().apply(response);
      if (error.isPresent()) {
        // Throwing inside thenApply completes the future exceptionally, with the ModuleException
        // wrapped in a CompletionException that notifyCompletionCallbackError unwraps.
        throw createModuleException(response, (ErrorTypeDefinition) error.get());
      }
      return response;
    };
  }

  /** Which error, if any, a response stands for; by default the {@link RestError} of its status. */
  protected Function<HttpResponse, Optional<ErrorTypeDefinition<? extends Enum<?>>>> httpResponseToErrorTypeDefinition() {
    // Override this to map statuses differently; a status with no RestError gives empty, and the
    // response passes through.
    return response -> RestError.getErrorByCode(response.getStatusCode()).map(e -> (ErrorTypeDefinition<? extends Enum<?>>) e);
  }

  protected <E extends Enum<E>> ModuleException createModuleException(HttpResponse response,
                                                                      ErrorTypeDefinition<E> errorTypeDefinition) {
    // The message is the status code and reason phrase, for example "HTTP 404 Not Found".
    return new ModuleException("HTTP " + response.getStatusCode() + " " + response.getReasonPhrase(), errorTypeDefinition);
  }
}
