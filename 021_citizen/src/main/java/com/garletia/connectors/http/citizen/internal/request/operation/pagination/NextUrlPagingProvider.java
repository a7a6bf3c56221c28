/*
 * Next-URL pagination: the first request uses the operation path, and each later one follows the
 * link taken from the previous response. A link beginning with "http" replaces the whole URI after
 * its own check. Anything else is treated as a path under the connection's base path and rebuilt
 * by setHttpRequestUri. Paging stops when the link is blank, missing or the same as the previous
 * one.
 */
package com.garletia.connectors.http.citizen.internal.request.operation.pagination;

import com.garletia.connectors.http.citizen.internal.request.config.CitizenHttpConfiguration;
import com.garletia.connectors.http.citizen.internal.request.connection.CitizenHttpExtensionClient;
import com.garletia.connectors.http.citizen.internal.security.SSRFCheck;
import com.garletia.connectors.http.citizen.internal.security.net.AddressMaskingException;
import com.garletia.connectors.http.citizen.internal.security.net.CIDRParseException;
import com.garletia.connectors.http.citizen.internal.security.net.NetworkFormatException;

import java.util.List;

import org.mule.extension.http.api.HttpResponseAttributes;
import org.mule.extension.http.api.request.builder.HttpRequesterRequestBuilder;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.core.api.util.StringUtils;
import org.mule.runtime.extension.api.runtime.parameter.CorrelationInfo;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;

public class NextUrlPagingProvider extends CitizenPagingProvider {

  private final String nextUrlExpression;

  private boolean firstPage = true;
  private String nextUrl;
  /**
   * Separate from the base class's instance; built lazily by getSsrfCheck and reused for every
   * absolute next URL.
   */
  private SSRFCheck ssrfCheck;

  public NextUrlPagingProvider(HttpRequesterRequestBuilder httpRequesterRequestBuilder, String path,
                               String method,
                               String nextUrlExpression,
                               Integer maximumNumberOfPages,
                               String payloadExpression,
                               CitizenHttpConfiguration config,
                               ExpressionLanguage expressionLanguage,
                               StreamingHelper streamingHelper,
                               CorrelationInfo correlationInfo) {
    super(httpRequesterRequestBuilder, path, method, maximumNumberOfPages, payloadExpression, expressionLanguage,
          config, streamingHelper, correlationInfo);
    this.nextUrlExpression = nextUrlExpression;
  }

  private SSRFCheck getSsrfCheck() throws AddressMaskingException, CIDRParseException, NetworkFormatException {
    if (ssrfCheck == null) {
      ssrfCheck = SSRFCheck.builder().build();
    }
    return ssrfCheck;
  }

  @Override
  protected void configureRequest(HttpRequestBuilder requestBuilder, CitizenHttpExtensionClient client) {
    if (!firstPage) {
      if (StringUtils.isBlank(nextUrl)) {
        stopPaging();
        return;
      }
      // next page request contains a URL
      if (nextUrl.startsWith("http")) {
        // Absolute links bypass setHttpRequestUri, so they are checked here before replacing the
        // base URI; their scheme, host and port may differ from the connection's.
        getSsrfCheck().throwIfUnsafe(nextUrl);
        requestBuilder.uri(nextUrl);
      } else { // next page request contains only a path
        // A relative link gets the connection's scheme, host, port and base path, and goes through
        // the base class check.
        setHttpRequestUri(requestBuilder, client.getUriParameters(), client.getBasePath(), nextUrl);
      }
    }
  }

  @Override
  protected void onPage(List<TypedValue<String>> page, TypedValue<String> rawPage,
                        HttpResponseAttributes responseAttributes) {
    firstPage = false;
    numberOfProcessedPages++;
    // Example: if page one yields "/items?page=2" and page two yields "/items?page=2" again, the
    // link resolves to null and paging stops.
    nextUrl = resolveNextResource(rawPage, responseAttributes, nextUrlExpression, nextUrl);
    if (nextUrl == null) {
      stopPaging();
    }
  }
}
