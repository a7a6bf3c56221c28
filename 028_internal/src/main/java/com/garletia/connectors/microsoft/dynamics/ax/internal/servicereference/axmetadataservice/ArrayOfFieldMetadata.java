/*
 * Holds a list of FieldMetadata entries bound to repeated FieldMetadata elements; JAXB fills the
 * field directly, and callers read and change it only through the getter's list.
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
 * Java class for the ArrayOfFieldMetadata complex type: a list of FieldMetadata entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfFieldMetadata", propOrder = { "fieldMetadatas" })
public class ArrayOfFieldMetadata implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "FieldMetadata", nillable = true)
  protected List<FieldMetadata> fieldMetadatas;

  public List<FieldMetadata> getFieldMetadatas() {
    // Lazily created, so an instance with no FieldMetadata elements still yields an empty,
    // modifiable list instead of null.
    if (fieldMetadatas == null) {
      fieldMetadatas = new ArrayList<FieldMetadata>();
    }
    return this.fieldMetadatas;
  }
}
