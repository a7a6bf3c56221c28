/*
 * Holds a list of FixedFieldRelationshipMetadata entries for XML binding; JAXB accesses the
 * annotated field directly, and the getter supplies callers with that same list, creating it on
 * first use.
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
 * Java class for the ArrayOfFixedFieldRelationshipMetadata complex type: a list of FixedFieldRelationshipMetadata entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfFixedFieldRelationshipMetadata", propOrder = { "fixedFieldRelationshipMetadatas" })
public class ArrayOfFixedFieldRelationshipMetadata implements Serializable {

  private static final long serialVersionUID = 1L;
  // Each FixedFieldRelationshipMetadata child becomes one entry, in order; null entries are
  // allowed and written as nil elements.
  @XmlElement(name = "FixedFieldRelationshipMetadata", nillable = true)
  protected List<FixedFieldRelationshipMetadata> fixedFieldRelationshipMetadatas;

  public List<FixedFieldRelationshipMetadata> getFixedFieldRelationshipMetadatas() {
    if (fixedFieldRelationshipMetadatas == null) {
      fixedFieldRelationshipMetadatas = new ArrayList<FixedFieldRelationshipMetadata>();
    }
    // Not a copy: edits to the result change what gets marshalled.
    return this.fixedFieldRelationshipMetadatas;
  }
}
