/*
 * Page-number pagination: every request, the first included, carries the current page number as a
 * query parameter, and the number rises by one after each fetched page. The provider never calls
 * stopPaging. An empty page or the base class page limit, which defaults to 10,000 when no maximum
 * is given, ends paging.
 */
package com.garletia.connectors.http.citizen.internal.request.operation.pagination;

import com.garletia.connectors.http.citizen.internal.request.config.CitizenHttpConfiguration;
import com.garletia.connectors.http.citizen.internal.request.connection.CitizenHttpExtensionClient;

import java.util.List;

import org.mule.extension.http.api.HttpResponseAttributes;
import org.mule.extension.http.api.request.builder.HttpRequesterRequestBuilder;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.runtime.parameter.CorrelationInfo;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;

public class PageNumberPagingProvider extends CitizenPagingProvider {

  private final String pageNumberParamName;

  /**
   * Holds the number for the next request; starts at initialPageNumber.
   */
  private int pageNumber;

  public PageNumberPagingProvider(HttpRequesterRequestBuilder requestBuilder,
                                  String path,
                                  String method,
                                  Integer initialPageNumber, String pageNumberQueryParameterName,
                                  Integer maximumNumberOfPages, String payloadExpression,
                                  CitizenHttpConfiguration config,
                                  ExpressionLanguage expressionLanguage, StreamingHelper streamingHelper,
                                  CorrelationInfo correlationInfo) {
    super(requestBuilder, path, method, maximumNumberOfPages, payloadExpression, expressionLanguage,
          config, streamingHelper, correlationInfo);
    this.pageNumberParamName = pageNumberQueryParameterName;
    // A null initial page number fails here with NullPointerException on unboxing.
    this.pageNumber = initialPageNumber;
  }

  @Override
  protected void configureRequest(HttpRequestBuilder requestBuilder, CitizenHttpExtensionClient client) {
    // Example: an initial page number of 1 and a maximum of 3 send pages 1, 2 and 3, and then
    // paging stops.
    requestBuilder.addQueryParam(pageNumberParamName, String.valueOf(pageNumber));
  }

  @Override
  protected void onPage(List<TypedValue<String>> page, TypedValue<String> rawPage,
                        HttpResponseAttributes responseAttributes) {
    // decide whether to stop or not in base implementation
    numberOfProcessedPages++;

    // Incremented after the page, so the next configureRequest sends the following number.
    pageNumber++;
  }
}
