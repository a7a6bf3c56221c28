/*
 * Wraps the repeated CueReferenceMetadata elements of the metadata service's array type in a
 * single list, for JAXB reading and writing.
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
 * Java class for the ArrayOfCueReferenceMetadata complex type: a list of CueReferenceMetadata entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfCueReferenceMetadata", propOrder = { "cueReferenceMetadatas" })
public class ArrayOfCueReferenceMetadata implements Serializable {

  private static final long serialVersionUID = 1L;
  // Nillable: an xsi:nil entry becomes a null in the list, and a null entry is written back as
  // xsi:nil.
  @XmlElement(name = "CueReferenceMetadata", nillable = true)
  protected List<CueReferenceMetadata> cueReferenceMetadatas;

  // The list is created on first call, so it is never null; entries are added through the returned
  // live list, as there is no setter.
  public List<CueReferenceMetadata> getCueReferenceMetadatas() {
    if (cueReferenceMetadatas == null) {
      cueReferenceMetadatas = new ArrayList<CueReferenceMetadata>();
    }
    return this.cueReferenceMetadatas;
  }
}
