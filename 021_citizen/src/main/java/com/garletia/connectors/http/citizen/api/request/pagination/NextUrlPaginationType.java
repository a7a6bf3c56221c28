/*
 * Selects next-URL pagination: it reports NEXT_URL as its type and carries the expression that
 * finds the following page's URL in each response.
 */
package com.garletia.connectors.http.citizen.api.request.pagination;

import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.runtime.parameter.Literal;

public class NextUrlPaginationType implements PaginationType {

  /**
   * Expression used to obtain the next request URL from the response, such as follows:
   * #[attributes['response.paging.next']]
   */
  @Parameter
  @DisplayName("Next URL Expression")
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  private Literal<String> nextUrlExpression;

  @Override
  public String getPaginationType() {
    return NEXT_URL;
  }

  /**
   * Returned as a Literal, which keeps the configured text as written instead of resolving it when
   * parameters are read.
   */
  public Literal<String> getNextUrlExpression() {
    return nextUrlExpression;
  }
}
