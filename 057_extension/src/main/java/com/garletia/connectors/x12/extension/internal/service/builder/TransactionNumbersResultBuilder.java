/*
 * Fluent builder for a TransactionNumbersResult made from an interchange control number and a list
 * of functional groups. Unlike the group builder it also has getters, so a caller can read back
 * the stored number and grow the stored list while building.
 */
package com.garletia.connectors.x12.extension.internal.service.builder;

import com.garletia.connectors.x12.extension.api.FunctionalGroup;
import com.garletia.connectors.x12.extension.api.TransactionNumbersResult;

import java.util.List;

public class TransactionNumbersResultBuilder {

  private String interchangeControlNumber;
  private List<FunctionalGroup> functionGroups;

  public TransactionNumbersResult build() {
    return new TransactionNumbersResult(interchangeControlNumber, functionGroups);
  }

  public TransactionNumbersResultBuilder withInterchangeControlNumber(String interchangeControlNumber) {
    this.interchangeControlNumber = interchangeControlNumber;
    return this;
  }

  public TransactionNumbersResultBuilder withFunctionGroups(List<FunctionalGroup> functionGroups) {
    this.functionGroups = functionGroups;
    return this;
  }

  public String getInterchangeControlNumber() {
    return interchangeControlNumber;
  }

  /**
   * Returns the stored list itself, not a copy, so callers that add to it need withFunctionGroups
   * to have supplied a mutable list first, or they get null.
   */
  public List<FunctionalGroup> getFunctionGroups() {
    return functionGroups;
  }
}
