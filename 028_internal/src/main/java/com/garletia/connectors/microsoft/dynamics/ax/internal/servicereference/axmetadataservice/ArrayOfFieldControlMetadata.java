/*
 * Holds a list of FieldControlMetadata entries for JAXB; the field is bound directly, and the
 * getter hands out the same list, creating it on first use.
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
 * Java class for the ArrayOfFieldControlMetadata complex type: a list of FieldControlMetadata entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfFieldControlMetadata", propOrder = { "fieldControlMetadatas" })
public class ArrayOfFieldControlMetadata implements Serializable {

  private static final long serialVersionUID = 1L;
  // One entry per FieldControlMetadata child element; nillable means a null entry is marshalled as
  // an xsi:nil element, not skipped, and the getter below never returns null.
  @XmlElement(name = "FieldControlMetadata", nillable = true)
  protected List<FieldControlMetadata> fieldControlMetadatas;

  public List<FieldControlMetadata> getFieldControlMetadatas() {
    if (fieldControlMetadatas == null) {
      fieldControlMetadatas = new ArrayList<FieldControlMetadata>();
    }
    return this.fieldControlMetadatas;
  }
}
