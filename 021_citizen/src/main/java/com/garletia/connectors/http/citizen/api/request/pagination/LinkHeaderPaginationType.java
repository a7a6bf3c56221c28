package com.garletia.connectors.http.citizen.api.request.pagination;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.runtime.parameter.Literal;

/**
 * Pagination that takes the next request URL from the response's Link header.
 */
public class LinkHeaderPaginationType implements PaginationType {

  /**
   * Uses a link header expression with a regex to extract the next Request URL from the Link header. This is a regular
   * expression where the first capturing group must be the link's URL. The simplest expression that will perform a regex
   * capture is one where it's contents are equal to the relation that we wish to extract. "next" relation is used as default
   * for the link header
   */
  @Parameter
  @Optional(defaultValue = "next")
  @DisplayName("Link Relation")
  private Literal<String> linkHeaderExpression;

  /**
   * Literal, so the regex is handed over as written rather than evaluated; an unset value becomes
   * "next".
   */
  public Literal<String> getLinkHeaderExpression() {
    return linkHeaderExpression;
  }

  @Override
  public String getPaginationType() {
    return LINK_HEADER;
  }
}
