/*
 * Holds a list of EnumMetadata entries bound to repeated EnumMetadata elements; there is no
 * setter, so the contents change only through the getter's list.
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
 * Java class for the ArrayOfEnumMetadata complex type: a list of EnumMetadata entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEnumMetadata", propOrder = { "enumMetadatas" })
public class ArrayOfEnumMetadata implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "EnumMetadata", nillable = true)
  protected List<EnumMetadata> enumMetadatas;

  public List<EnumMetadata> getEnumMetadatas() {
    // An absent element leaves the field null, so it is replaced here by an empty list rather than
    // returned as null.
    if (enumMetadatas == null) {
      enumMetadatas = new ArrayList<EnumMetadata>();
    }
    return this.enumMetadatas;
  }
}
