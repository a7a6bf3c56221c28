/*
 * Serializable value that pairs an interchange control number with the functional groups under it,
 * each group holding its own code, control number, id and set list. Equality and hashing use both
 * fields, and since List equality depends on order, two results with the same groups in a
 * different order are not equal.
 */
package com.garletia.connectors.x12.extension.api;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import org.mule.runtime.extension.api.annotation.param.Parameter;

public class TransactionNumbersResult implements Serializable {
  private static final long serialVersionUID = -1081272781417935333L;
  @Parameter
  private String interchangeControlNumber;
  @Parameter
  private List<FunctionalGroup> functionGroups;

  public String getInterchangeControlNumber() {
    return interchangeControlNumber;
  }

  public List<FunctionalGroup> getFunctionGroups() {
    return functionGroups;
  }

  public TransactionNumbersResult() {
  }

  /**
   * The list is stored as given, so later changes the caller makes to it show through this result.
   */
  public TransactionNumbersResult(String interchangeControlNumber, List<FunctionalGroup> functionGroups) {
    this.interchangeControlNumber = interchangeControlNumber;
    this.functionGroups = functionGroups;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    TransactionNumbersResult that = (TransactionNumbersResult) o;
    return Objects.equals(interchangeControlNumber, that.interchangeControlNumber) &&
      Objects.equals(functionGroups, that.functionGroups);
  }

  @Override
  public int hashCode() {
    return Objects.hash(interchangeControlNumber, functionGroups);
  }
}
