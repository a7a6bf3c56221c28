/*
 * Holds a list of EnumEntryMetadata entries, one for each repeated EnumEntryMetadata element, kept
 * in document order.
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
 * Java class for the ArrayOfEnumEntryMetadata complex type: a list of EnumEntryMetadata entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEnumEntryMetadata", propOrder = { "enumEntryMetadatas" })
public class ArrayOfEnumEntryMetadata implements Serializable {

  private static final long serialVersionUID = 1L;
  // Null entries are written as nil elements.
  @XmlElement(name = "EnumEntryMetadata", nillable = true)
  protected List<EnumEntryMetadata> enumEntryMetadatas;

  // Creates an empty ArrayList when the field is null, then returns the field itself, so changes
  // made through the result persist in this object.
  public List<EnumEntryMetadata> getEnumEntryMetadatas() {
    if (enumEntryMetadatas == null) {
      enumEntryMetadatas = new ArrayList<EnumEntryMetadata>();
    }
    return this.enumEntryMetadatas;
  }
}
