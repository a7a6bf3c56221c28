package com.garletia.connectivity.rest.commons.api.operation.paging.strategy;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;

import java.util.List;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;

/**
 * How the request of the next page differs from the first, and when there is no next page.
 */
public interface RestPagingStrategy {

  /**
   * Prepares the request of the next page; false when there is none.
   */
  boolean configureRequest(HttpRequestBuilder requestBuilder);

  /**
   * Reads what the next page needs from the page just fetched.
   */
  void onPage(TypedValue<String> rawPage, List<TypedValue<String>> items, HttpResponseAttributes attributes);
}
