/*
 * Wraps a list of ValidationResult entries, marshalled as repeated ValidationResult elements in
 * list order.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfValidationResult", propOrder = {"validationResults"})
public class ArrayOfValidationResult implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "ValidationResult")
  protected List<ValidationResult> validationResults;

  // Returns the live backing list, creating it when null, so results are added through this
  // getter; setValidationResults stores the caller's list reference as is, so later changes to
  // that list show here too.
  public List<ValidationResult> getValidationResults() {
    if (validationResults == null) {
      validationResults = new ArrayList<ValidationResult>();
    }
    return validationResults;
  }

  public void setValidationResults(List<ValidationResult> value) {
    this.validationResults = value;
  }
}
