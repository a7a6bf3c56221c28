/*
 * Abstract base for paginated HTTP reads. Each getPage call builds a request from the stored
 * request builder, lets a subclass add its page cursor in configureRequest, sends the request
 * synchronously on the client, decodes the body to a string and extracts the page items with the
 * payload expression. Subclasses record progress in onPage by incrementing numberOfProcessedPages
 * and calling stopPaging when their cursor runs out. The base class enforces the page limit from
 * that counter, and the one-way stop flag makes every later getPage return an empty list.
 * resolveNextResource and createBindingContext are shared helpers for evaluating cursor
 * expressions against the raw page and response attributes.
 */
package com.garletia.connectors.http.citizen.internal.request.operation.pagination;

import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectors.http.citizen.internal.request.config.CitizenHttpConfiguration;
import com.garletia.connectors.http.citizen.internal.request.connection.CitizenHttpExtensionClient;
import com.garletia.connectors.http.citizen.internal.request.util.CitizenRequestUtils;
import com.garletia.connectors.http.citizen.internal.security.SSRFCheck;
import com.garletia.connectors.http.citizen.internal.security.net.AddressMaskingException;
import com.garletia.connectors.http.citizen.internal.security.net.CIDRParseException;
import com.garletia.connectors.http.citizen.internal.security.net.NetworkFormatException;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ExecutionException;

import org.mule.extension.http.api.HttpResponseAttributes;
import org.mule.extension.http.api.request.builder.HttpRequesterRequestBuilder;
import org.mule.extension.http.api.request.client.UriParameters;
import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.i18n.I18nMessageFactory;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.core.api.util.StringUtils;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.parameter.CorrelationInfo;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CitizenPagingProvider implements PagingProvider<CitizenHttpExtensionClient, TypedValue<String>> {

  private static final Logger LOGGER = LoggerFactory.getLogger(CitizenPagingProvider.class);

  private final int internalPageNumberProtection = 10_000; // hard upper bound on the number of fetched pages
  /**
   * Incremented only by subclasses, in onPage; getPage reads it right after onPage to apply the
   * page limits.
   */
  protected int numberOfProcessedPages = 0;
  private final String payloadExpression;
  private final String path;
  private final String method;
  private final Integer maximumNumberOfPages;
  protected final ExpressionLanguage expressionLanguage;
  private final StreamingHelper streamingHelper;
  private final HttpRequesterRequestBuilder requestBuilder;
  private final CitizenHttpConfiguration config;
  private final CorrelationInfo correlationInfo;
  /**
   * Built lazily by getSsrfCheck and reused for every page of this provider.
   */
  private SSRFCheck ssrfCheck;

  /**
   * Once set by stopPaging it is never cleared, so this provider instance cannot resume.
   */
  private boolean stopPaging = false;

  public CitizenPagingProvider(HttpRequesterRequestBuilder requestBuilder,
                               String path,
                               String method,
                               Integer maximumNumberOfPages,
                               String payloadExpression,
                               ExpressionLanguage expressionLanguage,
                               CitizenHttpConfiguration config,
                               StreamingHelper streamingHelper,
                               CorrelationInfo correlationInfo) {
    this.requestBuilder = requestBuilder;
    this.path = path;
    this.method = method;
    // A null limit falls back to the internal 10,000-page bound.
    this.maximumNumberOfPages = maximumNumberOfPages != null ? maximumNumberOfPages : internalPageNumberProtection;
    this.payloadExpression = payloadExpression;
    this.expressionLanguage = expressionLanguage;
    this.config = config;
    this.streamingHelper = streamingHelper;
    this.correlationInfo = correlationInfo;
  }

  private SSRFCheck getSsrfCheck() throws AddressMaskingException, CIDRParseException, NetworkFormatException {
    if (ssrfCheck == null) {
      ssrfCheck = SSRFCheck.builder().build();
    }
    return ssrfCheck;
  }

  /**
   * Each call sends exactly one request unless paging was already stopped. It returns that page's
   * items, and an empty list ends the stream.
   */
  @Override
  public List<TypedValue<String>> getPage(CitizenHttpExtensionClient client) {
    if (stopPaging) {
      return Collections.emptyList();
    }

    // A new request builder is obtained for every page; its URI starts as the base URI plus the
    // operation path, and subclasses may overwrite it in configureRequest.
    HttpRequestBuilder httpRequestBuilder = buildHttpRequest(requestBuilder, config, client.getUriParameters(), client.getBasePath(), path);

    // Runs after the base URI is set, so a subclass can replace the URI or add query parameters.
    // It may also call stopPaging, but the request below is still sent.
    configureRequest(httpRequestBuilder, client);

    Result<InputStream, HttpResponseAttributes> result;
    try {
      result = client.sendRequest(httpRequestBuilder.build(),
                                                                   10000,
                                                                   true,
                                                                   null,
                                                                   streamingHelper)
          .get();
    } catch (ExecutionException e) {
      // Runtime causes are rethrown as they are so their error type is kept; checked causes are
      // wrapped in a MuleRuntimeException carrying the cause's message.
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }
      throw new MuleRuntimeException(I18nMessageFactory.createStaticMessage(cause.getMessage()), cause);
    } catch (InterruptedException e) {
      // Restores the interrupt flag before wrapping, so code further up the stack can still see
      // the interruption.
      Thread.currentThread().interrupt();
      throw new MuleRuntimeException(e);
    }
    // create a TypedValue of the body
    Charset encoding = result.getMediaType().flatMap(MediaType::getCharset)
        .orElseGet(() -> MediaType.APPLICATION_JSON.getCharset().orElse(StandardCharsets.UTF_8));
    // The encoding chosen above comes from the response's charset, else JSON's default charset,
    // else UTF-8. A response with no media type is typed as JSON.
    DataType dataType = DataType.builder().mediaType(result.getMediaType().orElse(MediaType.APPLICATION_JSON))
        .charset(encoding).build();
    TypedValue<String> rawPage = new TypedValue<>(IOUtils.toString(result.getOutput(), encoding), dataType);

    if (stopPaging) {
      return Collections.emptyList(); // bail out if paging was stopped while configuring the request
    }

    List<TypedValue<String>> page;
    // A blank body skips payload extraction and yields an empty page, but onPage still runs on it
    // so subclasses update their cursor and counter.
    if (RestSdkUtils.isBlank((CharSequence) rawPage.getValue()) ){
      // do no transformation on empty responses
      page = Collections.emptyList();
    } else {
      // No attributes are bound here, so the payload expression can refer only to payload.
      page = CitizenRequestUtils.extractPayload(rawPage, expressionLanguage, payloadExpression,
                                                createBindingContext(rawPage, null));

    }

    onPage(page, rawPage, result.getAttributes().orElse(null));

    // Example with maximumNumberOfPages 3: after the third onPage the counter is 3, the equality
    // test below stops paging, and page three is still returned; the next call returns empty at
    // entry. With a limit of 0 the counter is 1 after the first page, so this test returns empty
    // and the first page is dropped.
    if (numberOfProcessedPages > maximumNumberOfPages || numberOfProcessedPages > internalPageNumberProtection) {
      return Collections.emptyList();
    }
    if (numberOfProcessedPages == maximumNumberOfPages || numberOfProcessedPages == internalPageNumberProtection) {
      stopPaging();
    }

    return page;
  }

  /**
   * The method comes from the provider, and the current event's correlation id is sent as an
   * x-correlation-id header on every page.
   */
  private HttpRequestBuilder buildHttpRequest(HttpRequesterRequestBuilder requestBuilder, CitizenHttpConfiguration config, UriParameters uriParameters, String basePath, String path) {
    HttpRequestBuilder httpRequestBuilder = requestBuilder.toHttpRequestBuilder(config.toDelegateConfig(basePath));
    httpRequestBuilder.method(method);
    httpRequestBuilder.addHeader("x-correlation-id", correlationInfo.getCorrelationId());
    setHttpRequestUri(httpRequestBuilder, uriParameters, basePath, path);
    return httpRequestBuilder;
  }

  protected HttpRequestBuilder setHttpRequestUri(HttpRequestBuilder httpRequestBuilder, UriParameters uriParameters, String basePath, String path) {
    String uri = uriParameters.getScheme().toString().toLowerCase() +
        "://" +
        uriParameters.getHost() +
        ":" +
        uriParameters.getPort() +
        basePath +
        CitizenRequestUtils.addSlashToPathIfNeeded(basePath, path);
    // The URI is checked before it is set, so an exception here aborts the page without changing
    // the builder's URI.
    getSsrfCheck().throwIfUnsafe(uri);
    return httpRequestBuilder.uri(uri);
  }

  protected abstract void configureRequest(HttpRequestBuilder requestBuilder, CitizenHttpExtensionClient client);

  /**
   * Called after every fetched page, blank ones included, and before the page-limit checks that
   * read the counter as this hook leaves it.
   */
  protected void onPage(List<TypedValue<String>> page, TypedValue<String> rawPage,
                        HttpResponseAttributes responseAttributes) {
    // override if needed
  }

  @Override
  public Optional<Integer> getTotalResults(CitizenHttpExtensionClient connection) {
    return Optional.empty();
  }

  @Override
  public void close(CitizenHttpExtensionClient connection) {
    LOGGER.debug("Stopping paging provider");
  }

  protected BindingContext createBindingContext(TypedValue<?> content,
                                                HttpResponseAttributes httpResponseAttributes) {
    BindingContext.Builder builder = BindingContext.builder().addBinding("payload", content);

    if (httpResponseAttributes != null) {
      builder.addBinding("attributes", TypedValue.of(httpResponseAttributes));
    }

    return builder.build();
  }

  /**
   * Returns the next cursor, or null to end paging. Null comes back for a blank body and when the
   * expression yields the same value as the previous cursor, so a server that repeats its last
   * cursor is not paged forever. Example: previous "abc" and resolved "abc" give null, while
   * previous null and resolved "abc" give "abc".
   */
  protected String resolveNextResource(TypedValue<String> rawPage, HttpResponseAttributes responseAttributes,
                                       String nextResourceExpression, String nextResource) {
    if (StringUtils.isBlank(rawPage.getValue())) {
      return null;
    }

    try {
      String resolvedResource =
          (String) CitizenRequestUtils.evaluate(nextResourceExpression, DataType.STRING, expressionLanguage,
                                  createBindingContext(rawPage, responseAttributes)).getValue();

      if (StringUtils.isBlank(nextResource) || !nextResource.equals(resolvedResource)) {
        return resolvedResource;
      }
    } catch (Exception e) {
      // Any failure, including a non-string result failing the cast, is reported with the
      // expression text.
      throw new MuleRuntimeException(I18nMessageFactory.createStaticMessage(String.format("Failed to extract nextUrl from expression: %s",
                                                                nextResourceExpression)));
    }

    return null;
  }

  /**
   * Only sets the flag; the current getPage call still returns its page unless it checks the flag
   * again.
   */
  protected void stopPaging() {
    stopPaging = true;
  }

}
