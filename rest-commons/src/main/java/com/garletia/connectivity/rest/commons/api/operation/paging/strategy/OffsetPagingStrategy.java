/*
 * Drives offset paging: every request, the first included, carries the current offset, and onPage
 * advances it by the number of items just read. Paging stops after the first empty page.
 */
package com.garletia.connectivity.rest.commons.api.operation.paging.strategy;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;

import java.util.List;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;

/**
 * Sends the number of items read so far, from the initial offset, until a page is empty.
 */
public class OffsetPagingStrategy implements RestPagingStrategy {

  private final String offsetParamName;
  private int offset;
  private boolean done;

  public OffsetPagingStrategy(String offsetParamName, int initialOffset) {
    this.offsetParamName = offsetParamName;
    this.offset = initialOffset;
  }

  @Override
  public boolean configureRequest(HttpRequestBuilder requestBuilder) {
    if (done) {
      return false;
    }
    // The first request already carries the initial offset.
    requestBuilder.addQueryParam(offsetParamName, String.valueOf(offset));
    return true;
  }

  @Override
  public void onPage(TypedValue<String> rawPage, List<TypedValue<String>> items, HttpResponseAttributes attributes) {
    // For example, an initial offset of 0 and pages of 25 items give offsets 0, 25, 50.
    offset += items.size();
    // An empty page stops paging and leaves the offset as it was.
    done = items.isEmpty();
  }
}
