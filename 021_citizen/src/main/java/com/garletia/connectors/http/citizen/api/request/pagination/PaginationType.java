/*
 * Names each pagination strategy with a string constant that implementations return from
 * getPaginationType.
 */
package com.garletia.connectors.http.citizen.api.request.pagination;

public interface PaginationType {

  String PAGE_NUMBER = "page_number";
  String LINK_HEADER = "link_header";
  String NEXT_URL = "next_url";
  String MARKER = "marker";

  String getPaginationType();
}
