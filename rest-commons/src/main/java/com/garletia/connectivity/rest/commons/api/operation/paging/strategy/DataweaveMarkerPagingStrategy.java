/*
 * Drives marker paging: the first request goes out unchanged, and each onPage evaluates the
 * expression over payload and attributes. The result is stored as nextMarker, which the following
 * configureRequest adds as a query parameter, or it returns false to stop. Calls must alternate so
 * each request sees the marker of the page before it.
 */
package com.garletia.connectivity.rest.commons.api.operation.paging.strategy;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;

import java.util.List;

import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;

/**
 * Sends, from the second page on, the marker an expression reads from the previous response;
 * ends when it gives none.
 */
public class DataweaveMarkerPagingStrategy implements RestPagingStrategy {

  /**
   * Name of the query parameter that carries the marker; it is never sent on the first request.
   */
  private final String markerParamName;
  private final String nextMarkerExpression;
  private final ExpressionLanguage expressionLanguage;
  private boolean firstPage = true;
  private String nextMarker;

  public DataweaveMarkerPagingStrategy(String markerParamName, String nextMarkerExpression,
                                       ExpressionLanguage expressionLanguage) {
    this.markerParamName = markerParamName;
    this.nextMarkerExpression = nextMarkerExpression;
    this.expressionLanguage = expressionLanguage;
  }

  @Override
  public boolean configureRequest(HttpRequestBuilder requestBuilder) {
    if (firstPage) {
      return true;
    }
    // A null or empty marker ends paging.
    if (nextMarker == null || nextMarker.isEmpty()) {
      return false;
    }
    // Added to the query parameters the builder already holds, not replacing them.
    requestBuilder.addQueryParam(markerParamName, nextMarker);
    return true;
  }

  @Override
  public void onPage(TypedValue<String> rawPage, List<TypedValue<String>> items, HttpResponseAttributes attributes) {
    firstPage = false;
    BindingContext context = BindingContext.builder().addBinding("payload", rawPage)
        .addBinding("attributes", TypedValue.of(attributes)).build();
    Object value = expressionLanguage.evaluate(nextMarkerExpression, DataType.STRING, context).getValue();
    // String.valueOf turns a non-string result into text; only a null result stays null.
    nextMarker = value == null ? null : String.valueOf(value);
  }
}
