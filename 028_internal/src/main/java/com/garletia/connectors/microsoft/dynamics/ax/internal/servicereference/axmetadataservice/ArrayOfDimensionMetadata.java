/*
 * Holds a list of DimensionMetadata entries, mapped from repeated DimensionMetadata elements in
 * the order they appear.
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
 * Java class for the ArrayOfDimensionMetadata complex type: a list of DimensionMetadata entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfDimensionMetadata", propOrder = { "dimensionMetadatas" })
public class ArrayOfDimensionMetadata implements Serializable {

  // Kept constant so serialized copies stay compatible.
  private static final long serialVersionUID = 1L;
  @XmlElement(name = "DimensionMetadata", nillable = true)
  protected List<DimensionMetadata> dimensionMetadatas;

  // Returns the live list, creating it when null; changing the result changes this object, and
  // repeated calls return the same instance.
  public List<DimensionMetadata> getDimensionMetadatas() {
    if (dimensionMetadatas == null) {
      dimensionMetadatas = new ArrayList<DimensionMetadata>();
    }
    return this.dimensionMetadatas;
  }
}
