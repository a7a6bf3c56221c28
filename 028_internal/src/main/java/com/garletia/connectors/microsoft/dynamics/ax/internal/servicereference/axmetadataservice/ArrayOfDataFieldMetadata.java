/*
 * Holds a list of DataFieldMetadata entries bound to repeated XML elements; JAXB fills the field
 * directly, and callers reach it only through the list the getter creates on first use.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ArrayOfDataFieldMetadata complex type: a list of DataFieldMetadata entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfDataFieldMetadata", propOrder = { "dataFieldMetadatas" })
public class ArrayOfDataFieldMetadata implements Serializable {

  private static final long serialVersionUID = 1L;
  // nillable lets a null list entry be written as an element marked xsi:nil rather than dropped.
  @XmlElement(name = "DataFieldMetadata", nillable = true)
  protected List<DataFieldMetadata> dataFieldMetadatas;

  public List<DataFieldMetadata> getDataFieldMetadatas() {
    if (dataFieldMetadatas == null) {
      dataFieldMetadatas = new ArrayList<DataFieldMetadata>();
    }
    return this.dataFieldMetadatas;
  }
}
