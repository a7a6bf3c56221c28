/*
 * Cursor paging on top of RestPagingProvider. configureRequest adds the marker to an outgoing
 * request, and onPage reads the next marker from a response using nextMarkerExpression; the two
 * methods share firstPage and nextMarker. The first request carries no marker parameter. A blank
 * or missing marker stops paging.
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
 * Marker (cursor) paging: the first request has no marker; each later one carries the marker the
 * previous response gave. Paging stops when a response gives no marker.
 */
public class MarkerPagingProvider extends RestPagingProvider {

  private final String markerParamName;
  private final String nextMarkerExpression;
  /**
   * Stays true until the first onPage call, so only the first request goes out without a marker.
   */
  private boolean firstPage = true;
  private String nextMarker;

  public MarkerPagingProvider(String markerParamName, String nextMarkerExpression,
                              Function<RestConnection, RestRequestBuilder> requestFactory,
                              ExpressionLanguage expressionLanguage, StreamingHelper streamingHelper,
                              String payloadExpression, MediaType defaultMediaType, int responseTimeout) {
    super(requestFactory, expressionLanguage, streamingHelper, payloadExpression, defaultMediaType, responseTimeout);
    this.markerParamName = markerParamName;
    this.nextMarkerExpression = nextMarkerExpression;
  }

  @Override
  protected void configureRequest(RestRequestBuilder requestBuilder, RestConnection connection) {
    if (firstPage) {
      return;
    }
    // A blank marker here means the previous page gave none, so paging stops and no marker
    // parameter is added.
    if (RestSdkUtils.isBlank(nextMarker)) {
      stopPaging();
      return;
    }
    requestBuilder.addQueryParam(markerParamName, nextMarker);
  }

  @Override
  protected void onPage(List<TypedValue<String>> page, TypedValue<String> rawPage, HttpResponseAttributes responseAttributes) {
    firstPage = false;
    // An empty body gives no marker, and the expression is not evaluated against blank text.
    if (RestSdkUtils.isBlank(rawPage.getValue())) {
      nextMarker = null;
    } else {
      Object value = evaluate(rawPage, nextMarkerExpression, DataType.STRING, responseAttributes).getValue();
      // A result that is not a string, such as the number 42, is sent as "42"; a null result
      // leaves no marker.
      nextMarker = value == null ? null : String.valueOf(value);
    }
    if (RestSdkUtils.isBlank(nextMarker)) {
      stopPaging();
    }
  }
}
