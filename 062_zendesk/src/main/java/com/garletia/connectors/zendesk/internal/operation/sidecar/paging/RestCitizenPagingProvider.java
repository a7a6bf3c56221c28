/*
 * Fetches one page per getPage call. The request factory builds the request, subclasses add paging
 * parameters in configureRequest, the body is read into a string, and the payload expression plus
 * a split turn it into a list of items. Subclasses see each page through onPage and end iteration
 * through stopPaging, which sets a flag checked before and after the request. close delegates to
 * doClose, and total results are reported as unknown.
 */
package com.garletia.connectors.zendesk.internal.operation.sidecar.paging;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import java.io.InputStream;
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
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;

public abstract class RestCitizenPagingProvider implements PagingProvider<RestConnection, TypedValue<String>> {

  private final Function<RestConnection, RestRequestBuilder> requestFactory;
  private final StreamingHelper streamingHelper;
  private final String payloadExpression;
  /**
   * Set only by stopPaging and never reset here; once true, each later getPage returns an empty
   * list without sending a request.
   */
  private boolean stopPaging = false;

  protected final ExpressionLanguage expressionLanguage;
  protected final int responseTimeout;
  protected final MediaType defaultMediaType;

  public RestCitizenPagingProvider(Function<RestConnection, RestRequestBuilder> requestFactory,
      ExpressionLanguage expressionLanguage, StreamingHelper streamingHelper, String payloadExpression,
      MediaType defaultMediaType, int responseTimeout) {

    this.requestFactory = requestFactory;
    this.streamingHelper = streamingHelper;
    this.expressionLanguage = expressionLanguage;
    this.responseTimeout = responseTimeout;
    this.payloadExpression = payloadExpression;
    this.defaultMediaType = defaultMediaType;
  }

  /**
   * Called on each page's builder before the request is sent; subclasses add page-specific query
   * parameters here.
   */
  protected abstract void configureRequest(RestRequestBuilder requestBuilder);

  @Override
  public final List<TypedValue<String>> getPage(RestConnection connection) {
    if (stopPaging) {
      return Collections.emptyList();
    }

    // The factory is called once per page, so each page starts from the builder it returns.
    final RestRequestBuilder requestBuilder = requestFactory.apply(connection);
    configureRequest(requestBuilder);


    Result<InputStream, HttpResponseAttributes> result;
    try {
      // Blocks on the asynchronous request until a response or a failure arrives.
      result = connection.request(requestBuilder, responseTimeout, defaultMediaType, streamingHelper)
          .get();
    } catch (ExecutionException e) {
      // Unchecked causes are rethrown as they are, so their types reach the caller; checked causes
      // are wrapped in a MuleRuntimeException that keeps the cause's message.
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      } else {
        throw new MuleRuntimeException(I18nMessageFactory.createStaticMessage(cause.getMessage()), cause);
      }
    } catch (InterruptedException e) {
      // Restores the interrupt flag before failing, so callers further up can still see the
      // interruption.
      Thread.currentThread().interrupt();
      throw new MuleRuntimeException(e);
    }

    // Reads the whole body and closes the stream; the charset comes from the response media type,
    // or from the default when none is given.
    TypedValue<String> rawPage = RestSdkUtils.consumeStringAndClose(result.getOutput(),
        result.getMediaType().orElse(defaultMediaType),
        RestSdkUtils.resolveCharset(result.getMediaType(), defaultMediaType));

    // Catches a stopPaging call made inside configureRequest: the request was sent and its body
    // consumed and closed, but no items are returned.
    if (stopPaging) {
      return Collections.emptyList();
    }

    // A blank body gives an empty page without evaluating the expression.
    List<TypedValue<String>> page =
        RestSdkUtils.isBlank(rawPage.getValue()) ? Collections.emptyList() : extractPayload(rawPage);

    // The hook runs for empty pages too; attributes are null when the result carries none.
    onPage(page, rawPage, result.getAttributes().orElse(null));

    return page;
  }

  @Override
  public Optional<Integer> getTotalResults(RestConnection connection) {
    return Optional.empty();
  }

  @Override
  public final void close(RestConnection connection) throws MuleException {
    doClose(connection);
  }

  protected void onPage(List<TypedValue<String>> page, TypedValue<String> rawPage,
      HttpResponseAttributes responseAttributes) {
    // No op
  }

  protected void stopPaging() {
    stopPaging = true;
  }

  protected void doClose(RestConnection connection) throws MuleException {
    // no op
  }

  /**
   * The cast is unchecked, so T must match what expectedOutputType yields; attributes are bound
   * when non-null.
   */
  protected <T> TypedValue<T> evaluate(TypedValue<String> content, String expression, DataType expectedOutputType,
      HttpResponseAttributes httpResponseAttributes) {
    return (TypedValue<T>) expressionLanguage.evaluate(expression, expectedOutputType,
        toBindingContext(content, httpResponseAttributes));
  }

  /**
   * Example: with #[payload.results] and body {"results":[{"id":1},{"id":2}]}, the first
   * evaluation gives a two-element array and the split yields two items; a null selection becomes
   * an empty list through payload default [].
   */
  private List<TypedValue<String>> extractPayload(TypedValue<String> content) {
    TypedValue<?> payload = expressionLanguage.evaluate(payloadExpression, content.getDataType(), toBindingContext(content));
    Iterator<TypedValue<?>> it = expressionLanguage.split("#[payload default []]", toBindingContext(payload));
    return RestSdkUtils.toList(it, content.getDataType().getMediaType(), defaultMediaType);
  }

  private BindingContext toBindingContext(TypedValue<?> content) {
    return toBindingContext(content, null);
  }

  /**
   * Binds content as payload and, when present, the response attributes as attributes, so
   * expressions can also read response metadata.
   */
  private BindingContext toBindingContext(TypedValue<?> content, HttpResponseAttributes httpResponseAttributes) {
    BindingContext.Builder builder = BindingContext.builder().addBinding("payload", content);

    if (httpResponseAttributes != null) {
      builder.addBinding("attributes", TypedValue.of(httpResponseAttributes));
    }

    return builder.build();
  }
}
