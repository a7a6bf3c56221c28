/*
 * Offset paging on top of RestPagingProvider. configureRequest writes the current offset as a
 * query parameter, and onPage advances it by the number of items in the page just read. The offset
 * is the only state the two methods share, and neither method stops paging.
 */
package com.garletia.connectivity.rest.commons.api.operation.paging;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.util.List;
import java.util.function.Function;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;

/**
 * Offset paging: each request carries the number of items already read, starting from the
 * initial offset.
 */
public class OffsetPagingProvider extends RestPagingProvider {

  private final String offsetParamName;
  /**
   * Starts at the initial offset, or 0 when none is given. For example, starting from 0, two pages
   * of 50 items give offsets 0, 50 and then 100 on successive requests.
   */
  private int offset;

  public OffsetPagingProvider(String offsetParamName, Integer initialOffset,
                              Function<RestConnection, RestRequestBuilder> requestFactory,
                              ExpressionLanguage expressionLanguage, StreamingHelper streamingHelper,
                              String payloadExpression, MediaType defaultMediaType, int responseTimeout) {
    super(requestFactory, expressionLanguage, streamingHelper, payloadExpression, defaultMediaType, responseTimeout);
    this.offsetParamName = offsetParamName;
    this.offset = initialOffset == null ? 0 : initialOffset;
  }

  @Override
  protected void configureRequest(RestRequestBuilder requestBuilder, RestConnection connection) {
    requestBuilder.addQueryParam(offsetParamName, String.valueOf(offset));
  }

  @Override
  protected void onPage(List<TypedValue<String>> page, TypedValue<String> rawPage, HttpResponseAttributes responseAttributes) {
    // Counts the split items, not the raw response, and an empty page leaves the offset where it
    // was.
    offset += page.size();
  }
}
