/*
 * Collects search, filter and order-by options and passes them to CommonQueryParameters when build
 * is called. Any option that was never set stays null.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.builder;

import com.garletia.connectors.dynamics365bc.internal.model.CommonQueryParameters;

import java.util.List;

public class CommonQueryParamsBuilder {

  private String searchQueryParam;
  private String filterQueryParam;
  private List<String> orderbyQueryParams;

  /**
   * Null or empty input is ignored and keeps any earlier value, so an empty search never reaches
   * the parameters.
   */
  public CommonQueryParamsBuilder withSearchQueryParam(String searchQueryParam) {
    if (searchQueryParam != null && !searchQueryParam.isEmpty()) {
      this.searchQueryParam = searchQueryParam;
    }
    return this;
  }

  public CommonQueryParamsBuilder withFilterQueryParam(String filterQueryParam) {
    if (filterQueryParam != null && !filterQueryParam.isEmpty()) {
      this.filterQueryParam = filterQueryParam;
    }
    return this;
  }

  public CommonQueryParamsBuilder withOrderbyQueryParams(List<String> orderbyQueryParams) {
    this.orderbyQueryParams = orderbyQueryParams;
    return this;
  }

  public CommonQueryParameters build() {
    return new CommonQueryParameters(searchQueryParam, filterQueryParam, orderbyQueryParams);
  }
}
