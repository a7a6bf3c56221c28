/*
 * Drives page-number paging: every request carries the current page number, starting with the
 * initial one. Each onPage moves it on by one, and paging stops after the first empty page.
 */
package com.garletia.connectivity.rest.commons.api.operation.paging.strategy;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;

import java.util.List;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;

/**
 * Sends the page number, from the initial one, until a page is empty.
 */
public class PageNumberPagingStrategy implements RestPagingStrategy {

  private final String pageParamName;
  private int page;
  private boolean done;

  public PageNumberPagingStrategy(String pageParamName, int initialPage) {
    this.pageParamName = pageParamName;
    this.page = initialPage;
  }

  @Override
  public boolean configureRequest(HttpRequestBuilder requestBuilder) {
    if (done) {
      return false;
    }
    // Sent on the first request as well, so an initial page of 1 gives requests for 1, 2, 3 and so
    // on.
    requestBuilder.addQueryParam(pageParamName, String.valueOf(page));
    return true;
  }

  @Override
  public void onPage(TypedValue<String> rawPage, List<TypedValue<String>> items, HttpResponseAttributes attributes) {
    // Advances by one whatever the page size, even for the empty page that ends paging.
    page++;
    done = items.isEmpty();
  }
}
