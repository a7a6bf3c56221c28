/*
 * Pages through results by sending a marker query parameter taken from the previous response. The
 * constructor seeds the marker with a starting value. configureRequest runs before each request
 * and adds the marker or ends paging. onPage runs after each response, evaluating the marker
 * expression on the raw page to get the next marker.
 */
package com.garletia.connectors.googledrive.internal.paging;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.paging.RestPagingProvider;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import java.util.List;
import java.util.function.Function;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;

public class StartingValueMarkerPagingProvider extends RestPagingProvider {

  private final String markerParamName;
  private final String nextMarkerExpression;

  /**
   * Lets the first request go out even when the starting value is blank.
   */
  private boolean firstPage = true;
  private String nextMarker;

  public StartingValueMarkerPagingProvider(String markerParamName, String nextMarkerExpression,
                                           Function<RestConnection, RestRequestBuilder> requestFactory,
                                           ExpressionLanguage expressionLanguage, StreamingHelper streamingHelper,
                                           String payloadExpression, MediaType defaultMediaType, int responseTimeout,
                                           String startingValue) {
    super(requestFactory, expressionLanguage, streamingHelper, payloadExpression, defaultMediaType, responseTimeout);
    this.markerParamName = markerParamName;
    this.nextMarkerExpression = nextMarkerExpression;

    nextMarker = startingValue;
  }

  @Override
  protected void configureRequest(RestRequestBuilder requestBuilder, RestConnection connection) {
    // For example, starting from "", the first request sends the marker "", a response giving
    // "tok2" makes the next request send "tok2", and a later blank marker stops paging here.
    if (!firstPage && RestSdkUtils.isBlank(nextMarker)) {
      stopPaging();
      return;
    }
    requestBuilder.addQueryParam(markerParamName, nextMarker);
  }

  @Override
  protected void onPage(List<TypedValue<String>> page, TypedValue<String> rawPage,
                        HttpResponseAttributes responseAttributes) {
    firstPage = false;
    // An empty response body stops paging at once, without evaluating the expression.
    if (RestSdkUtils.isBlank(rawPage.getValue())) {
      nextMarker = null;
      stopPaging();
    } else
      nextMarker =
          (String) evaluate(rawPage, nextMarkerExpression, DataType.STRING, responseAttributes).getValue();
  }
}
