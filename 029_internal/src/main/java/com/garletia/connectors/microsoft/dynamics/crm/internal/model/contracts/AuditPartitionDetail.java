/*
 * Carries a single partition number as an XML-bound field that JAXB reads and writes directly.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AuditPartitionDetail", propOrder = {"partitionNumber"})
public class AuditPartitionDetail implements Serializable {

  private static final long serialVersionUID = 1L;
  // Integer, so an unknown partition stays null; being nillable, a null is marshalled as a nil
  // PartitionNumber element rather than omitted.
  @XmlElement(name = "PartitionNumber", nillable = true)
  protected Integer partitionNumber;

  public Integer getPartitionNumber() {
    return partitionNumber;
  }

  public void setPartitionNumber(Integer value) {
    this.partitionNumber = value;
  }
}
