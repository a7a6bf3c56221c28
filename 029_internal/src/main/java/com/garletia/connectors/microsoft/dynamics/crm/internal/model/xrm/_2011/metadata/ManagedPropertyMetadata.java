/*
 * Metadata entry for a managed property. It carries only a LogicalName on top of the three
 * MetadataBase elements, which are written first.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This type is also listed by ArrayOfManagedPropertyMetadata, which nests instances of it as
 * repeated elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ManagedPropertyMetadata", propOrder = {"logicalName"})
public class ManagedPropertyMetadata extends MetadataBase implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "LogicalName", nillable = true)
  protected String logicalName;

  public String getLogicalName() {
    return logicalName;
  }

  public void setLogicalName(String value) {
    this.logicalName = value;
  }
}
