/*
 * Page-number paging on top of RestPagingProvider. configureRequest sends the current page number
 * as a query parameter, and onPage moves it on after each response. When a total pages expression
 * is set, onPage evaluates it against the response and stops paging once the current page reaches
 * that total. Without that expression, this class itself never stops paging.
 */
package com.garletia.connectivity.rest.commons.api.operation.paging;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import java.util.List;
import java.util.function.Function;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;

/**
 * Page-number paging: each request carries the number of the page, starting from the initial
 * one (1 by default). With a total pages expression, paging stops after the last page it gives.
 */
public class PageNumberPagingProvider extends RestPagingProvider {

  private final String pageNumberParamName;
  /**
   * May be null or blank, as it is when the constructor without it is used; in that case no total
   * check runs.
   */
  private final String totalPagesExpression;
  private int pageNumber;

  public PageNumberPagingProvider(String pageNumberParamName, Integer initialPageNumber,
                                  Function<RestConnection, RestRequestBuilder> requestFactory,
                                  ExpressionLanguage expressionLanguage, StreamingHelper streamingHelper,
                                  String payloadExpression, MediaType defaultMediaType, int responseTimeout) {
    this(pageNumberParamName, null, initialPageNumber, requestFactory, expressionLanguage, streamingHelper,
         payloadExpression, defaultMediaType, responseTimeout);
  }

  public PageNumberPagingProvider(String pageNumberParamName, String totalPagesExpression, Integer initialPageNumber,
                                  Function<RestConnection, RestRequestBuilder> requestFactory,
                                  ExpressionLanguage expressionLanguage, StreamingHelper streamingHelper,
                                  String payloadExpression, MediaType defaultMediaType, int responseTimeout) {
    super(requestFactory, expressionLanguage, streamingHelper, payloadExpression, defaultMediaType, responseTimeout);
    this.pageNumberParamName = pageNumberParamName;
    this.totalPagesExpression = totalPagesExpression;
    // Defaults to 1, and a caller can pass 0 to count pages from zero.
    this.pageNumber = initialPageNumber == null ? 1 : initialPageNumber;
  }

  @Override
  protected void configureRequest(RestRequestBuilder requestBuilder, RestConnection connection) {
    requestBuilder.addQueryParam(pageNumberParamName, String.valueOf(pageNumber));
  }

  @Override
  protected void onPage(List<TypedValue<String>> page, TypedValue<String> rawPage, HttpResponseAttributes responseAttributes) {
    if (RestSdkUtils.isNotBlank(totalPagesExpression)) {
      // The total is read as a number from the raw response text and its attributes.
      Object total = evaluate(rawPage, totalPagesExpression, DataType.NUMBER, responseAttributes).getValue();
      // The comparison happens before the increment, so with a total of 3 the response for page 3
      // calls stopPaging. A result that is not a Number, such as null, never stops paging here,
      // and a fractional total such as 3.7 is truncated to 3.
      if (total instanceof Number && pageNumber >= ((Number) total).intValue()) {
        stopPaging();
      }
    }
    // Incremented even after stopPaging, so the counter always holds the number of the page that
    // would come next.
    pageNumber++;
  }
}
