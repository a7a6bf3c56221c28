/*
 * Collects key-value filter clauses and joins them into one condition string separated by AND.
 */
package com.garletia.connectors.xeroaccounting.internal.utils;

import java.util.ArrayList;
import java.util.List;

public class WhereBuilder {

  private List<String> clauses = new ArrayList<>();

  public WhereBuilder addClause(String key, Boolean value) {
    // Null and false both add nothing, so addClause("IsSupplier", true) gives IsSupplier=true.
    if (value != null && value) {
      clauses.add(key + "=" + value);
    }
    return this;
  }

  public WhereBuilder addClause(String key, String value) {
    if (value != null) {
      clauses.add(key + "=\"" + value + "\"");
    }
    return this;
  }

  public String build() {
    // With no clauses added, the result is an empty string.
    return String.join(" AND ", clauses);
  }
}
