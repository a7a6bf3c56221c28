/*
 * Holds a list of DimensionAttributeMetadata entries bound to the repeated
 * DimensionAttributeMetadata element; there is no setter, so the getter's list is the only way to
 * change the contents.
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
 * Java class for the ArrayOfDimensionAttributeMetadata complex type: a list of DimensionAttributeMetadata entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfDimensionAttributeMetadata", propOrder = { "dimensionAttributeMetadatas" })
public class ArrayOfDimensionAttributeMetadata implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "DimensionAttributeMetadata", nillable = true)
  protected List<DimensionAttributeMetadata> dimensionAttributeMetadatas;

  public List<DimensionAttributeMetadata> getDimensionAttributeMetadatas() {
    // Created on first access when no element arrived, so a response with no entries yields an
    // empty list, not null.
    if (dimensionAttributeMetadatas == null) {
      dimensionAttributeMetadatas = new ArrayList<DimensionAttributeMetadata>();
    }
    return this.dimensionAttributeMetadatas;
  }
}
