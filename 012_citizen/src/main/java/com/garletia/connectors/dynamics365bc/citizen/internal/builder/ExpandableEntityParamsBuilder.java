/*
 * Gathers an entity name plus expand and select lists and hands them, in that order, to
 * ExpandableEntityParameterGroup in build. Unlike CommonQueryParamsBuilder, it stores null and
 * empty values as given.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.builder;

import com.garletia.connectors.dynamics365bc.internal.model.ExpandableEntityParameterGroup;

import java.util.List;

public class ExpandableEntityParamsBuilder {
  private String entity;
  private List<String> expandQueryParams;
  private List<String> selectQueryParams;

  public ExpandableEntityParamsBuilder withEntity(String entity) {
    this.entity = entity;
    return this;
  }

  /**
   * Stores the list reference itself, so later changes by the caller show up in what build passes
   * on.
   */
  public ExpandableEntityParamsBuilder withExpandQueryParams(List<String> expandQueryParams) {
    this.expandQueryParams = expandQueryParams;
    return this;
  }

  public ExpandableEntityParamsBuilder withSelectQueryParams(List<String> selectQueryParams) {
    this.selectQueryParams = selectQueryParams;
    return this;
  }

  public ExpandableEntityParameterGroup build() {
    return new ExpandableEntityParameterGroup(entity, expandQueryParams, selectQueryParams);
  }
}
