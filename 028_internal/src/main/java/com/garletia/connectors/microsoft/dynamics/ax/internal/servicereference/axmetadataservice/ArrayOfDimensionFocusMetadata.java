/*
 * Holds a list of DimensionFocusMetadata entries for XML binding; with FIELD access JAXB works on
 * the annotated field directly, and the getter lazily creates that same list for callers.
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
 * Java class for the ArrayOfDimensionFocusMetadata complex type: a list of DimensionFocusMetadata entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfDimensionFocusMetadata", propOrder = { "dimensionFocusMetadatas" })
public class ArrayOfDimensionFocusMetadata implements Serializable {

  private static final long serialVersionUID = 1L;
  // Each DimensionFocusMetadata child becomes one entry; a null entry is written as a nil element,
  // so it keeps its place when marshalled.
  @XmlElement(name = "DimensionFocusMetadata", nillable = true)
  protected List<DimensionFocusMetadata> dimensionFocusMetadatas;

  public List<DimensionFocusMetadata> getDimensionFocusMetadatas() {
    if (dimensionFocusMetadatas == null) {
      dimensionFocusMetadatas = new ArrayList<DimensionFocusMetadata>();
    }
    return this.dimensionFocusMetadatas;
  }
}
