/*
 * Pages through a REST listing by following a next-page URL that an expression pulls from each
 * response. Before each request, the base getPage calls configureRequest, and after each non-blank
 * page it calls onPage. onPage stores the URL produced by nextUrlExpression, and from the second
 * page on configureRequest writes that URL into the request builder's private uri field. When the
 * stored URL is blank, configureRequest stops paging instead. The toBindingContext override adds
 * the parsed link header as link, so the expression can follow Link-header pagination. Because
 * firstPage and nextUrl carry state between calls, one instance serves a single paging run.
 */
package com.garletia.connectors.twilio.internal.pagination;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.paging.RestPagingProvider;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.LinkHeaderUtils;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Function;

import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.i18n.I18nMessageFactory;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A {@link RestPagingProvider} implementation which keeps track of the {@code nextUrl} and sends it back
 * to the calling endpoint once invoked.
 * <p>
 * The parsed {@code link} response header is available to the next url expression as {@code link}.
 */
public class HypermediaPagingProvider extends RestPagingProvider {

  private static final Logger LOGGER = LoggerFactory.getLogger(HypermediaPagingProvider.class);

  /**
   * Evaluated against each page with payload, attributes and, when parsing succeeds, link bound;
   * its result is read as a String URL.
   */
  private final String nextUrlExpression;
  /**
   * Stays true until the first onPage, so the first request is sent exactly as the factory built
   * it.
   */
  private boolean firstPage = true;
  /**
   * Blank or null means there is no further page, and the next configureRequest stops paging.
   */
  private String nextUrl;

  public HypermediaPagingProvider(String nextUrlExpression,
                                  Function<RestConnection, RestRequestBuilder> requestFactory,
                                  ExpressionLanguage expressionLanguage,
                                  StreamingHelper streamingHelper,
                                  String payloadExpression,
                                  MediaType defaultMediaType,
                                  int responseTimeout) {
    super(requestFactory, expressionLanguage, streamingHelper, payloadExpression, defaultMediaType, responseTimeout);
    this.nextUrlExpression = nextUrlExpression;
  }

  @Override
  protected void configureRequest(RestRequestBuilder requestBuilder, RestConnection connection) {
    if (!firstPage) {
      // Once stopPaging is set, the base getPage returns an empty list right after this method
      // without sending a request.
      if (RestSdkUtils.isBlank(nextUrl)) {
        stopPaging();
        return;
      }

      try {
        // The request uri is replaced through reflection
        final Field uri = requestBuilder.getClass().getDeclaredField("uri");
        uri.setAccessible(true);

        // Any value beginning with "http", including https, is used as an absolute URL; anything
        // else is joined to the connection's base URI.
        if (nextUrl.startsWith("http")) {
          uri.set(requestBuilder, nextUrl);
        } else {
          uri.set(requestBuilder, buildRequestUri(connection.getBaseUri(), nextUrl));
        }
      } catch (NoSuchFieldException | IllegalAccessException e) {
        throw new MuleRuntimeException(I18nMessageFactory.createStaticMessage("Field uri not found"), e);
      }
    }
  }

  /**
   * Snippet for building the Request URI given a base and a path. It avoids a doubled or a missing slash
   * between both parts.
   *
   * @param baseUri the base portion of the URI.
   * @param path the specific portion of the URI.
   * @return the resulting URI.
   */
  private String buildRequestUri(String baseUri, String path) {
    boolean pathStartsWithSlash = path.startsWith("/");
    boolean baseEndsInSlash = baseUri.endsWith("/");

    if (pathStartsWithSlash && baseEndsInSlash) {
      path = path.substring(1);
    } else if (!pathStartsWithSlash && !baseEndsInSlash) {
      baseUri = baseUri + '/';
    }

    return baseUri + path;
  }

  @Override
  protected void onPage(List<TypedValue<String>> page, TypedValue<String> rawPage, HttpResponseAttributes responseAttributes) {
    firstPage = false;
    // The base getPage already skips blank raw responses, so this branch is reached only when a
    // response-body transformation produced a blank page.
    if (RestSdkUtils.isBlank(rawPage.getValue())) {
      nextUrl = null;
      stopPaging();
    } else {
      nextUrl = extractNexUrl(rawPage, responseAttributes);
    }
  }

  /**
   * Any evaluation failure, including a non-String result that fails the cast, becomes a
   * MuleRuntimeException whose message names the expression.
   */
  private String extractNexUrl(TypedValue<String> rawPage, HttpResponseAttributes responseAttributes) {
    try {
      return (String) evaluate(rawPage, nextUrlExpression, DataType.STRING, responseAttributes).getValue();
    } catch (Exception e) {
      throw new MuleRuntimeException(I18nMessageFactory.createStaticMessage(String.format("Failed to extract nextUrl from expression: %s",
                                                                                          nextUrlExpression)));
    }
  }

  @Override
  protected BindingContext toBindingContext(TypedValue<?> content, HttpResponseAttributes httpResponseAttributes) {
    BindingContext.Builder builder = BindingContext.builder()
        .addBinding("payload", content);

    // The base class's one-argument toBindingContext also passes through this override with null
    // attributes, so payload extraction and response transformation see only payload.
    if (httpResponseAttributes != null) {
      builder.addBinding("attributes", TypedValue.of(httpResponseAttributes));
      try {
        // If reading or parsing the header throws, a warning is logged and link is left unbound,
        // while payload and attributes keep their bindings.
        String linkHeader = httpResponseAttributes.getHeaders().get("link");
        builder.addBinding("link", TypedValue.of(LinkHeaderUtils.parseLinkHeader(linkHeader)));
      } catch (Exception e) {
        LOGGER.warn("Failed to parse Link header", e);
      }
    }

    return builder.build();
  }
}
