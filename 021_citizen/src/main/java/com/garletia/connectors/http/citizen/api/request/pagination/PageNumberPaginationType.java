/*
 * Selects page-number pagination: it reports PAGE_NUMBER as its type. It supplies the name of the
 * request parameter that carries the page number and the number of the first page.
 */
package com.garletia.connectors.http.citizen.api.request.pagination;

import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

public class PageNumberPaginationType implements PaginationType {

  /**
   * The name of the parameter as it must be used in the request.
   */
  @Parameter
  @DisplayName("Page Number Parameter Name")
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  private String pageNumberParameterName;

  /**
   * Initial page number.
   */
  @Parameter
  @DisplayName("Initial Page Number")
  @Optional(defaultValue = "1")
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  private Integer initialPageNumber;

  @Override
  public String getPaginationType() {
    return PAGE_NUMBER;
  }

  public String getPageNumberParameterName() {
    return pageNumberParameterName;
  }

  /**
   * Falls back to the declared default of 1 when the configuration leaves it out. A configured
   * value is returned as given, with no range check here.
   */
  public Integer getInitialPageNumber() {
    return initialPageNumber;
  }
}
