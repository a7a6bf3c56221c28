/*
 * Carries the free-text search, filter expression and sort keys of a list request as plain values;
 * the list pager reads them once, when it builds the first page request.
 */
package com.garletia.connectors.dynamics365bc.internal.model;

import java.util.List;

/** $search, $filter and $orderby of a list request. */
public class CommonQueryParameters {

  private String search;
  private String filter;
  /**
   * The pager joins the entries with commas into one $orderby value; it leaves out a null or empty
   * list, just as it does a null or empty search or filter.
   */
  private List<String> orderby;

  public CommonQueryParameters() {}

  public CommonQueryParameters(String search, String filter, List<String> orderby) {
    this.search = search;
    this.filter = filter;
    this.orderby = orderby;
  }

  public String getSearch() {
    return search;
  }

  public String getFilter() {
    return filter;
  }

  public List<String> getOrderby() {
    return orderby;
  }
}
