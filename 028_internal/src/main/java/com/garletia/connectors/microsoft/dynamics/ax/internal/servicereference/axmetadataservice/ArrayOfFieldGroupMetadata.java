/*
 * Holds a list of FieldGroupMetadata entries, mapped from repeated FieldGroupMetadata elements in
 * document order.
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
 * Java class for the ArrayOfFieldGroupMetadata complex type: a list of FieldGroupMetadata entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfFieldGroupMetadata", propOrder = { "fieldGroupMetadatas" })
public class ArrayOfFieldGroupMetadata implements Serializable {

  // Fixed serialization version for this type.
  private static final long serialVersionUID = 1L;
  @XmlElement(name = "FieldGroupMetadata", nillable = true)
  protected List<FieldGroupMetadata> fieldGroupMetadatas;

  // Returns the live list, creating an empty one on first use, so callers can add entries without
  // a null check and without a setter.
  public List<FieldGroupMetadata> getFieldGroupMetadatas() {
    if (fieldGroupMetadatas == null) {
      fieldGroupMetadatas = new ArrayList<FieldGroupMetadata>();
    }
    return this.fieldGroupMetadatas;
  }
}
