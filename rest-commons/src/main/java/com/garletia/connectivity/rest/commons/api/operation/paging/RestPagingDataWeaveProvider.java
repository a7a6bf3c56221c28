/*
 * Pages through a REST endpoint under the runtime's PagingProvider contract, sending one HTTP
 * request per getPage call. On each call the factory builds a request, and the strategy either
 * adds paging parameters or declines. The request is then sent and awaited, and the body is read
 * as text. An expression selects the items, which are split into text values, and the strategy
 * sees the raw page, the items and the attributes before they are returned. Once the strategy
 * declines or a page yields no items, the done flag makes every later call return an empty list.
 */
package com.garletia.connectivity.rest.commons.api.operation.paging;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.connection.RestResponse;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.paging.strategy.RestPagingStrategy;
import com.garletia.connectivity.rest.commons.internal.util.DwUtils;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectivity.rest.commons.internal.util.SplitPayloadUtils;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ExecutionException;
import java.util.function.Function;

import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;

/**
 * Fetches one page per call with the request the factory starts and the strategy completes, and
 * splits the items an expression selects from each response.
 */
public class RestPagingDataWeaveProvider implements PagingProvider<RestConnection, TypedValue<String>> {

  private final Function<RestConnection, HttpRequestBuilder> requestFactory;
  private final MediaType defaultMediaType;
  private final RestPagingStrategy strategy;
  private final ExpressionLanguage expressionLanguage;
  private final String itemsExpression;
  /**
   * Set to true once and never reset, so this provider cannot start over after it ends.
   */
  private boolean done;

  public RestPagingDataWeaveProvider(Function<RestConnection, HttpRequestBuilder> requestFactory, MediaType defaultMediaType,
                                     RestPagingStrategy strategy, ExpressionLanguage expressionLanguage,
                                     String itemsExpression) {
    this.requestFactory = requestFactory;
    this.defaultMediaType = defaultMediaType;
    this.strategy = strategy;
    this.expressionLanguage = expressionLanguage;
    // Text that DwUtils does not recognise as an expression is wrapped in #[...]; for example,
    // payload.items becomes #[payload.items].
    this.itemsExpression = DwUtils.isExpression(itemsExpression) ? itemsExpression : "#[" + itemsExpression + "]";
  }

  @Override
  public List<TypedValue<String>> getPage(RestConnection connection) {
    if (done) {
      return Collections.emptyList();
    }
    HttpRequestBuilder builder = requestFactory.apply(connection);
    // A false answer from the strategy ends paging without sending a request.
    if (!strategy.configureRequest(builder)) {
      done = true;
      return Collections.emptyList();
    }
    RestResponse response;
    try {
      // Blocks the calling thread until the asynchronous send completes.
      response = connection.sendAsync(builder.build(), defaultMediaType).get();
    } catch (InterruptedException e) {
      // Restores the interrupt flag before wrapping the exception, so callers further up can still
      // see the interrupt.
      Thread.currentThread().interrupt();
      throw new MuleRuntimeException(e);
    } catch (ExecutionException e) {
      Throwable cause = e.getCause();
      // The actual failure from the send is rethrown as is when it is unchecked, and wrapped
      // otherwise.
      throw cause instanceof RuntimeException ? (RuntimeException) cause : new MuleRuntimeException(cause);
    }
    HttpResponseAttributes attributes = new HttpResponseAttributes(response.getStatusCode(),
                                                                   response.getHttpResponse().getReasonPhrase(),
                                                                   response.getHttpResponse().getHeaders());
    // The whole body is read and its stream closed here, using the response's media type and
    // charset.
    TypedValue<String> rawPage = RestSdkUtils.consumeStringAndClose(response.getEntityContent(), response.getMediaType(),
                                                                    response.getCharset());
    List<TypedValue<String>> items = Collections.emptyList();
    // A blank body skips the expression and leaves the item list empty, which ends paging below.
    if (RestSdkUtils.isNotBlank(rawPage.getValue())) {
      // The expression sees the raw text as payload and the response attributes as attributes.
      BindingContext context = BindingContext.builder().addBinding("payload", rawPage)
          .addBinding("attributes", TypedValue.of(attributes)).build();
      TypedValue<?> selected = expressionLanguage.evaluate(itemsExpression, context);
      items = SplitPayloadUtils.splitToText(expressionLanguage, selected, response.getMediaType());
    }
    // Called even for an empty page, so the strategy sees the last response before paging ends.
    strategy.onPage(rawPage, items, attributes);
    if (items.isEmpty()) {
      done = true;
    }
    return items;
  }

  @Override
  public Optional<Integer> getTotalResults(RestConnection connection) {
    // No total is reported in advance.
    return Optional.empty();
  }

  @Override
  public boolean useStickyConnections() {
    // Pages are not tied to one connection; each getPage call works with whatever connection it is
    // given.
    return false;
  }

  @Override
  public void close(RestConnection connection) {}
}
