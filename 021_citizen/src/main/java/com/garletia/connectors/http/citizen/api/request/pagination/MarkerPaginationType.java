package com.garletia.connectors.http.citizen.api.request.pagination;

import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.runtime.parameter.Literal;

/**
 * Pagination that sends a marker from the previous response as a request parameter.
 */
public class MarkerPaginationType implements PaginationType {

  /**
   * The name of the parameter as it must be used in the request.
   */
  @Parameter
  @DisplayName("Marker Parameter Name")
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  private String markerParameterName;

  /**
   * Expression used to retrieve next marker from payload response. You can use a string literal as well if you expect that the
   * next marker will be a field in the response's headers.
   */
  @Parameter
  @DisplayName("Next Marker Expression")
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  private Literal<String> nextMarkerExpression;

  @Override
  public String getPaginationType() {
    return MARKER;
  }

  /**
   * Name of the request parameter that carries the marker value.
   */
  public String getMarkerParameterName() {
    return markerParameterName;
  }

  /**
   * Literal, so the expression or header field name is kept unevaluated until a response is
   * available.
   */
  public Literal<String> getNextMarkerExpression() {
    return nextMarkerExpression;
  }
}
