/*
 * Fluent builder that gathers a group code, group control number, id and list of set numbers, then
 * passes them to the FunctionalGroup constructor in that order. Each with-method overwrites its
 * field and returns the same builder, and any field never set is passed as null.
 */
package com.garletia.connectors.x12.extension.internal.service.builder;

import com.garletia.connectors.x12.extension.api.FunctionalGroup;

import java.util.List;

public class FunctionalGroupBuilder {

  private String groupCode;
  private String groupControlNumber;
  private String id;
  private List<String> sets;

  public FunctionalGroup build() {
    return new FunctionalGroup(groupCode, groupControlNumber, id, sets);
  }

  public FunctionalGroupBuilder withGroupCode(String groupCode) {
    this.groupCode = groupCode;
    return this;
  }

  public FunctionalGroupBuilder withGroupControlNumber(String groupControlNumber) {
    this.groupControlNumber = groupControlNumber;
    return this;
  }

  public FunctionalGroupBuilder withId(String id) {
    this.id = id;
    return this;
  }

  public FunctionalGroupBuilder withSets(List<String> sets) {
    this.sets = sets;
    return this;
  }
}
