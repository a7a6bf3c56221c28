/*
 * Marker-based pagination: the first request goes out without a marker, and each later request
 * adds the marker taken from the previous response as a query parameter. The marker is evaluated
 * on the raw page with the next-marker expression. Paging stops once the marker is blank, missing
 * or repeated.
 */
package com.garletia.connectors.http.citizen.internal.request.operation.pagination;

import com.garletia.connectors.http.citizen.internal.request.config.CitizenHttpConfiguration;
import com.garletia.connectors.http.citizen.internal.request.connection.CitizenHttpExtensionClient;

import java.util.List;

import org.mule.extension.http.api.HttpResponseAttributes;
import org.mule.extension.http.api.request.builder.HttpRequesterRequestBuilder;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.core.api.util.StringUtils;
import org.mule.runtime.extension.api.runtime.parameter.CorrelationInfo;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;

public class MarkerPagingProvider extends CitizenPagingProvider {

  private final String markerParameterName;
  private final String nextMarkerExpression;

  /**
   * Separates the first request, which carries no marker, from later ones, which must have one.
   */
  private boolean firstPage = true;
  private String nextMarker;

  public MarkerPagingProvider(HttpRequesterRequestBuilder httpRequesterRequestBuilder, String path,
                              String method,
                              String nextMarkerExpression, String markerParameterName,
                              Integer maximumNumberOfPages,
                              String payloadExpression,
                              CitizenHttpConfiguration config,
                              ExpressionLanguage expressionLanguage, StreamingHelper streamingHelper,
                              CorrelationInfo correlationInfo) {
    super(httpRequesterRequestBuilder, path, method, maximumNumberOfPages, payloadExpression, expressionLanguage,
          config, streamingHelper, correlationInfo);
    this.nextMarkerExpression = nextMarkerExpression;
    this.markerParameterName = markerParameterName;
  }

  @Override
  protected void configureRequest(HttpRequestBuilder requestBuilder, CitizenHttpExtensionClient client) {
    // A blank marker on a later page stops paging; getPage still sends the request being built but
    // discards its page.
    if (!firstPage) {
      if (StringUtils.isBlank(nextMarker)) {
        stopPaging();
        return;
      }
      // Example: if the first response yields "m2", the second request carries
      // markerParameterName=m2.
      requestBuilder.addQueryParam(markerParameterName, nextMarker);
    }
  }

  @Override
  protected void onPage(List<TypedValue<String>> page, TypedValue<String> rawPage,
                        HttpResponseAttributes responseAttributes) {
    firstPage = false;
    numberOfProcessedPages++;
    // Passing the previous marker makes a repeated marker resolve to null, which ends paging.
    nextMarker = resolveNextResource(rawPage, responseAttributes, nextMarkerExpression, nextMarker);
    if (nextMarker == null) {
      stopPaging();
    }
  }
}
