/*
 * Holds a list of DimensionAttributeFieldMetadata entries, one per repeated XML element in
 * document order; JAXB reads and writes the field directly, and other code uses the list the
 * getter returns.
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
 * Java class for the ArrayOfDimensionAttributeFieldMetadata complex type: a list of DimensionAttributeFieldMetadata entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfDimensionAttributeFieldMetadata", propOrder = { "dimensionAttributeFieldMetadatas" })
public class ArrayOfDimensionAttributeFieldMetadata implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "DimensionAttributeFieldMetadata", nillable = true)
  protected List<DimensionAttributeFieldMetadata> dimensionAttributeFieldMetadatas;

  // Never returns null: an absent list is replaced by an empty ArrayList, and the same instance is
  // returned on each call, so entries added through it are what gets marshalled.
  public List<DimensionAttributeFieldMetadata> getDimensionAttributeFieldMetadatas() {
    if (dimensionAttributeFieldMetadatas == null) {
      dimensionAttributeFieldMetadatas = new ArrayList<DimensionAttributeFieldMetadata>();
    }
    return this.dimensionAttributeFieldMetadatas;
  }
}
