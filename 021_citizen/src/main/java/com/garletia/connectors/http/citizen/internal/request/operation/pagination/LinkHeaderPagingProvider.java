/*
 * Extends next-URL paging by exposing the response's Link header relations to the next-URL
 * expression. For each response, the parent's bindings are copied and a link map is added, built
 * from every header named link in any letter case. The expression then picks a URL from that map.
 * When the relation it names is missing, no next URL is produced.
 */
package com.garletia.connectors.http.citizen.internal.request.operation.pagination;

import com.garletia.connectivity.rest.commons.internal.util.LinkHeaderUtils;
import com.garletia.connectors.http.citizen.internal.request.config.CitizenHttpConfiguration;

import java.util.LinkedHashMap;
import java.util.Map;

import org.mule.extension.http.api.HttpResponseAttributes;
import org.mule.extension.http.api.request.builder.HttpRequesterRequestBuilder;
import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.runtime.parameter.CorrelationInfo;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;

/**
 * Pages by following the URL of a relation of the response's {@code Link} header (RFC 8288), e.g.
 * {@code <https://api.example/items?page=2>; rel="next"}. The relations are bound as {@code link}, so
 * {@code #[link.next]} gives the next URL; a response without that relation ends paging.
 */
public class LinkHeaderPagingProvider extends NextUrlPagingProvider {

  public LinkHeaderPagingProvider(HttpRequesterRequestBuilder httpRequesterRequestBuilder, String path,
                                  String method,
                                  String linkHeaderExpression,
                                  Integer maximumNumberOfPages,
                                  String payloadExpression,
                                  CitizenHttpConfiguration config,
                                  ExpressionLanguage expressionLanguage,
                                  StreamingHelper streamingHelper,
                                  CorrelationInfo correlationInfo) {
    super(httpRequesterRequestBuilder, path, method, linkHeaderExpression, maximumNumberOfPages, payloadExpression, config,
          expressionLanguage, streamingHelper, correlationInfo);
  }

  @Override
  protected BindingContext createBindingContext(TypedValue<?> content, HttpResponseAttributes httpResponseAttributes) {
    BindingContext context = super.createBindingContext(content, httpResponseAttributes);
    // Without response attributes there are no headers, so the parent's context is returned
    // unchanged and link stays unbound.
    if (httpResponseAttributes == null) {
      return context;
    }
    return BindingContext.builder().addAll(context).addBinding("link", TypedValue.of(links(httpResponseAttributes))).build();
  }

  /** The relations of every {@code Link} header, relation name to URL. */
  static Map<String, String> links(HttpResponseAttributes attributes) {
    // The map keeps insertion order, and putIfAbsent lets the first parsed occurrence of a
    // relation win. If two headers both give next, the URL from the one read first is used.
    Map<String, String> links = new LinkedHashMap<>();
    for (String name : attributes.getHeaders().keySet()) {
      // Header names are compared ignoring case, so Link and link both count.
      if (!name.equalsIgnoreCase("link")) {
        continue;
      }
      for (String value : attributes.getHeaders().getAll(name)) {
        LinkHeaderUtils.parseLinkHeader(value).forEach(links::putIfAbsent);
      }
    }
    return links;
  }
}
