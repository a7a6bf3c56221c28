package com.garletia.connectivity.rest.commons.api.operation.paging;

import com.garletia.connectivity.rest.commons.api.binding.HttpResponseBinding;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectivity.rest.commons.internal.util.SplitPayloadUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ExecutionException;
import java.util.function.Function;

import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.i18n.I18nMessageFactory;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.core.api.expression.ExpressionRuntimeException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;

/**
 * Internal pagination for producing page (segments of one or more records)
 * based on a server sent response.
 * <p>
 * Each page is read completely once the request is performed, and its records
 * are extracted from it right away.
 */
public abstract class RestPagingProvider implements PagingProvider<RestConnection, TypedValue<String>> {

  private final Function<RestConnection, RestRequestBuilder> requestFactory;
  private final StreamingHelper streamingHelper;
  private final String payloadExpression;

  protected final ExpressionLanguage expressionLanguage;
  protected final int responseTimeout;
  protected final MediaType defaultMediaType;

  /**
   * Once set it is never cleared, so every later getPage returns an empty list.
   */
  private boolean stopPaging = false;
  private HttpResponseBinding responseBinding = null;

  public RestPagingProvider(Function<RestConnection, RestRequestBuilder> requestFactory,
                            ExpressionLanguage expressionLanguage,
                            StreamingHelper streamingHelper,
                            String payloadExpression,
                            MediaType defaultMediaType,
                            int responseTimeout) {
    this.requestFactory = requestFactory;
    this.streamingHelper = streamingHelper;
    this.expressionLanguage = expressionLanguage;
    this.responseTimeout = responseTimeout;
    this.payloadExpression = payloadExpression;
    this.defaultMediaType = defaultMediaType;
  }

  public RestPagingProvider withResponseBinding(HttpResponseBinding responseBinding) {
    this.responseBinding = responseBinding;
    return this;
  }

  /**
   * Apply the specific pagination scheme on top of the intercepted request.
   *
   * @param requestBuilder the {@link RestRequestBuilder} to be configured.
   * @param connection the {@link RestConnection} the request is sent through.
   */
  protected abstract void configureRequest(RestRequestBuilder requestBuilder, RestConnection connection);

  @Override
  public final List<TypedValue<String>> getPage(RestConnection connection) {
    // An empty list signals the end of paging to the caller.
    if (stopPaging) {
      return Collections.emptyList();
    }

    RestRequestBuilder requestBuilder = requestFactory.apply(connection);
    // Subclasses may set stopPaging here; then no request is sent.
    configureRequest(requestBuilder, connection);
    if (stopPaging) {
      return Collections.emptyList();
    }

    Result<InputStream, HttpResponseAttributes> result;
    try {
      result = connection.request(requestBuilder, responseTimeout, defaultMediaType, streamingHelper).get();
    } catch (ExecutionException e) {
      // Runtime causes are rethrown as is so their type is kept; checked causes are wrapped with
      // their message.
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      } else {
        throw new MuleRuntimeException(I18nMessageFactory.createStaticMessage(cause.getMessage()), cause);
      }
    } catch (InterruptedException e) {
      // Restores the interrupt flag before wrapping, so callers can still see the interruption.
      Thread.currentThread().interrupt();
      throw new MuleRuntimeException(e);
    }

    // The response stream is read fully and closed here; the charset comes from the response media
    // type, else the default.
    TypedValue<String> rawPage =
      RestSdkUtils.consumeStringAndClose(result.getOutput(), result.getMediaType().orElse(defaultMediaType),
                                         RestSdkUtils.resolveCharset(result.getMediaType(), defaultMediaType));

    // A blank body ends this page without calling onPage, so the provider's state stays as it was.
    if (RestSdkUtils.isBlank(rawPage.getValue()) || stopPaging) {
      return Collections.emptyList();
    }

    // Order matters: the optional body transform runs first, and both record extraction and onPage
    // see the transformed page.
    TypedValue<String> postProcessedPage = postProcess(rawPage);
    List<TypedValue<String>> page = extractPayload(postProcessedPage);
    onPage(page, postProcessedPage, result.getAttributes().orElse(null));
    return page;
  }

  private TypedValue<String> postProcess(TypedValue<String> rawPage) {
    // The transform applies only when the binding has a non-blank body expression.
    if (responseBinding != null && responseBinding.getBody() != null
        && !RestSdkUtils.isBlank(responseBinding.getBody().getValue())) {
      String transformationExpression = responseBinding.getBody().getValue();
      TypedValue<?> payload;
      try {
        // The result keeps the raw page's data type, so the transform must produce content in the
        // same media type.
        payload = expressionLanguage.evaluate(transformationExpression, rawPage.getDataType(), toBindingContext(rawPage));
      } catch (ExpressionRuntimeException e) {
        // The cause is dropped, so only the expression text reaches the error.
        throw new MuleRuntimeException(I18nMessageFactory.createStaticMessage(String.format("Failed to transform server result using the expression '%s'",
                                                                                            transformationExpression)));
      }

      return RestSdkUtils.consumeStringAndClose(payload.getValue(), rawPage.getDataType().getMediaType(),
                                                RestSdkUtils.resolveCharset(Optional.of(rawPage.getDataType().getMediaType()),
                                                                            defaultMediaType));
    }

    return rawPage;
  }

  /**
   * This {@link PagingProvider} always returns {@link Optional#empty()}
   */
  @Override
  public Optional<Integer> getTotalResults(RestConnection connection) {
    return Optional.empty();
  }

  /**
   * Closes this provider by delegating into {@link #doClose(RestConnection)}.
   *
   * @param connection a {@link RestConnection}
   */
  @Override
  public final void close(RestConnection connection) throws MuleException {
    doClose(connection);
  }

  /**
   * To be executed after successfully obtaining a page and before proceeding with iterating its contents
   *
   * @param page The current page of objects
   * @param rawPage The current (String) version of the page of objects
   * @param responseAttributes The {@link HttpResponseAttributes}
   */
  protected abstract void onPage(List<TypedValue<String>> page, TypedValue<String> rawPage,
                                 HttpResponseAttributes responseAttributes);

  protected void stopPaging() {
    this.stopPaging = true;
  }

  protected void doClose(RestConnection connection) throws MuleException {}

  /**
   * Convenience method for evaluating a new DW expression against the received content.
   *
   * @param content a non blank String representing the current page
   * @param expression a DW expression
   * @param expectedOutputType the return type
   * @param httpResponseAttributes the {@link HttpResponseAttributes} bound as {@code attributes}, may be null
   * @return the result of evaluating the {@code expression}
   */
  protected <T> TypedValue<T> evaluate(TypedValue<String> content, String expression, DataType expectedOutputType,
                                       HttpResponseAttributes httpResponseAttributes) {
    return (TypedValue<T>) expressionLanguage.evaluate(expression, expectedOutputType, toBindingContext(content, httpResponseAttributes));
  }

  /**
   * Extracts the payload from the raw page.
   *
   * @param content The current page of objects (in a String representation)
   * @return the payload of the {@code content}
   */
  private List<TypedValue<String>> extractPayload(TypedValue<String> content) {
    TypedValue<?> payload;
    try {
      // The evaluated value is then split into single records; a failure reports only the
      // expression, not the cause.
      payload = expressionLanguage.evaluate(payloadExpression, content.getDataType(), toBindingContext(content));
    } catch (ExpressionRuntimeException e) {
      throw new MuleRuntimeException(I18nMessageFactory.createStaticMessage(String.format("Failed to extract payload from expression: %s",
                                                                                          payloadExpression)));
    }

    Iterator<TypedValue<?>> iterator = SplitPayloadUtils.split(expressionLanguage, payload, payloadExpression);
    // Structured items (maps, lists, numbers) are written as JSON text first, so every item can be read as text.
    List<TypedValue<?>> items = new ArrayList<>();
    iterator.forEachRemaining(item -> items.add(SplitPayloadUtils.toText(item, content.getDataType().getMediaType())));
    iterator = items.iterator();
    return RestSdkUtils.toList(iterator, content.getDataType().getMediaType(), defaultMediaType);
  }

  private BindingContext toBindingContext(TypedValue<?> content) {
    // Bodies and record expressions get only payload; attributes are bound only through evaluate.
    return toBindingContext(content, null);
  }

  protected BindingContext toBindingContext(TypedValue<?> content, HttpResponseAttributes httpResponseAttributes) {
    BindingContext.Builder builder = BindingContext.builder()
        .addBinding("payload", content);

    if (httpResponseAttributes != null) {
      builder.addBinding("attributes", TypedValue.of(httpResponseAttributes));
    }

    return builder.build();
  }

}
