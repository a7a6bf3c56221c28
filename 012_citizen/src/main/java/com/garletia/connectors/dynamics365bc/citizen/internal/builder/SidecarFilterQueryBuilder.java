/*
 * Joins clauses with and into one filter string, which is empty when none were added; a null value
 * adds no clause.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.builder;

import java.util.ArrayList;
import java.util.List;

public class SidecarFilterQueryBuilder {
  private List<String> clauses = new ArrayList<>();

  public SidecarFilterQueryBuilder and(String field, Operation op, Object value) {
    if (value != null) {
      // Strings and enums are quoted, with inner single quotes doubled; any other value is written
      // unquoted in its string form.
      if ((value instanceof String) || (value instanceof Enum)) {
        // single quotes inside an OData string literal are escaped by doubling them
        clauses.add(String.format("%s %s '%s'", field, op.repr(), String.valueOf(value).replace("'", "''")));
      } else {
        clauses.add(String.format("%s %s %s", field, op.repr(), value));
      }
    }
    return this;
  }

  public String build() {
    return String.join(" and ", clauses);
  }
}
