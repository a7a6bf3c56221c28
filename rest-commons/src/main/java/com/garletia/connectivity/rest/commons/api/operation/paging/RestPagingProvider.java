package com.garletia.connectivity.rest.commons.api.operation.paging;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectivity.rest.commons.internal.util.SplitPayloadUtils;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ExecutionException;
import java.util.function.Function;

import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;

/**
 * Fetches one page per call: builds the request with the factory, lets the paging style add its
 * parameters, sends it, and splits the items the payload expression selects from the response.
 * Paging ends when a page has no items or the style stops it.
 */
public abstract class RestPagingProvider implements PagingProvider<RestConnection, TypedValue<String>> {

  private final Function<RestConnection, RestRequestBuilder> requestFactory;
  private final ExpressionLanguage expressionLanguage;
  private final StreamingHelper streamingHelper;
  private final String payloadExpression;
  private final MediaType defaultMediaType;
  private final int responseTimeout;
  private boolean stopped;

  protected RestPagingProvider(Function<RestConnection, RestRequestBuilder> requestFactory,
                               ExpressionLanguage expressionLanguage, StreamingHelper streamingHelper,
                               String payloadExpression, MediaType defaultMediaType, int responseTimeout) {
    this.requestFactory = requestFactory;
    this.expressionLanguage = expressionLanguage;
    this.streamingHelper = streamingHelper;
    this.payloadExpression = payloadExpression;
    this.defaultMediaType = defaultMediaType == null ? MediaType.APPLICATION_JSON : defaultMediaType;
    this.responseTimeout = responseTimeout;
  }

  @Override
  public List<TypedValue<String>> getPage(RestConnection connection) {
    if (stopped) {
      return Collections.emptyList();
    }
    RestRequestBuilder builder = requestFactory.apply(connection);
    configureRequest(builder, connection);
    if (stopped) {
      return Collections.emptyList();
    }
    Result<InputStream, HttpResponseAttributes> result = send(connection, builder);
    MediaType mediaType = result.getMediaType().orElse(defaultMediaType);
    TypedValue<String> rawPage = RestSdkUtils.consumeStringAndClose(result.getOutput(), mediaType,
                                                                    RestSdkUtils.resolveCharset(result.getMediaType(),
                                                                                                defaultMediaType));
    HttpResponseAttributes attributes = result.getAttributes().orElse(null);
    List<TypedValue<String>> page = items(rawPage, attributes);
    onPage(page, rawPage, attributes);
    if (page.isEmpty()) {
      stopPaging();
    }
    return page;
  }

  private Result<InputStream, HttpResponseAttributes> send(RestConnection connection, RestRequestBuilder builder) {
    try {
      return connection.request(builder, responseTimeout, defaultMediaType, streamingHelper).get();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new MuleRuntimeException(e);
    } catch (ExecutionException e) {
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }
      throw new MuleRuntimeException(cause);
    }
  }

  private List<TypedValue<String>> items(TypedValue<String> rawPage, HttpResponseAttributes attributes) {
    if (RestSdkUtils.isBlank(rawPage.getValue())) {
      return Collections.emptyList();
    }
    TypedValue<?> selected = payloadExpression == null ? rawPage : evaluate(rawPage, payloadExpression, null, attributes);
    if (selected == null || selected.getValue() == null) {
      return Collections.emptyList();
    }
    return SplitPayloadUtils.splitToText(expressionLanguage, selected, rawPage.getDataType().getMediaType());
  }

  /**
   * Adds the paging parameters of the next page. Called before each request.
   */
  protected void configureRequest(RestRequestBuilder requestBuilder, RestConnection connection) {
    configureRequest(requestBuilder);
  }

  protected void configureRequest(RestRequestBuilder requestBuilder) {}

  /**
   * Called with each page fetched, its raw response and attributes, to prepare the next one.
   */
  protected void onPage(List<TypedValue<String>> page, TypedValue<String> rawPage, HttpResponseAttributes responseAttributes) {}

  protected void stopPaging() {
    stopped = true;
  }

  protected boolean isStopped() {
    return stopped;
  }

  protected TypedValue<?> evaluate(TypedValue<String> content, String expression, DataType targetType,
                                   HttpResponseAttributes attributes) {
    BindingContext context = toBindingContext(content, attributes);
    return targetType == null ? expressionLanguage.evaluate(expression, context)
        : expressionLanguage.evaluate(expression, targetType, context);
  }

  protected BindingContext toBindingContext(TypedValue<?> content, HttpResponseAttributes httpResponseAttributes) {
    BindingContext.Builder builder = BindingContext.builder().addBinding("payload", content);
    if (httpResponseAttributes != null) {
      builder.addBinding("attributes", TypedValue.of(httpResponseAttributes));
    }
    return builder.build();
  }

  protected ExpressionLanguage getExpressionLanguage() {
    return expressionLanguage;
  }

  @Override
  public Optional<Integer> getTotalResults(RestConnection connection) {
    return Optional.empty();
  }

  @Override
  public boolean useStickyConnections() {
    return false;
  }

  @Override
  public void close(RestConnection connection) {}
}
