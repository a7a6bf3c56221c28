/*
 * Wraps the repeated CueMetadata elements of the metadata service's array type in a single list.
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
 * Java class for the ArrayOfCueMetadata complex type: a list of CueMetadata entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfCueMetadata", propOrder = { "cueMetadatas" })
public class ArrayOfCueMetadata implements Serializable {

  private static final long serialVersionUID = 1L;
  // Nillable: an xsi:nil entry is read as a null element in the list, so callers may meet nulls.
  @XmlElement(name = "CueMetadata", nillable = true)
  protected List<CueMetadata> cueMetadatas;

  // Created on first call; returns the live list, not a copy, which is how entries are added.
  public List<CueMetadata> getCueMetadatas() {
    if (cueMetadatas == null) {
      cueMetadatas = new ArrayList<CueMetadata>();
    }
    return this.cueMetadatas;
  }
}
