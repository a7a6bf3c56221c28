/*
 * Holds the entity set name of a list request together with its $expand and $select lists; the
 * pager puts the name into the URI path and joins each non-empty list with commas into its query
 * option.
 */
package com.garletia.connectors.dynamics365bc.internal.model;

import java.util.List;

/** The entity set of a request, with its $expand and $select. */
public class ExpandableEntityParameterGroup {

  /**
   * Fills the {entity} URI parameter of the first page request only; later pages follow the
   * server's next link instead.
   */
  private final String entity;
  private final List<String> expand;
  private final List<String> select;

  public ExpandableEntityParameterGroup(String entity, List<String> expand, List<String> select) {
    this.entity = entity;
    this.expand = expand;
    this.select = select;
  }

  public String getEntity() {
    return entity;
  }

  public List<String> getExpand() {
    return expand;
  }

  public List<String> getSelect() {
    return select;
  }
}
