/*
 * Holds a list of EdtTableReferencesFilterMetadata entries for XML binding; with FIELD access JAXB
 * reads and writes the protected field itself, and callers reach it through the getter, which
 * creates it on first use.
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
 * Java class for the ArrayOfEdtTableReferencesFilterMetadata complex type: a list of EdtTableReferencesFilterMetadata entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEdtTableReferencesFilterMetadata", propOrder = { "edtTableReferencesFilterMetadatas" })
public class ArrayOfEdtTableReferencesFilterMetadata implements Serializable {

  private static final long serialVersionUID = 1L;
  // nillable lets null entries appear as nil elements.
  @XmlElement(name = "EdtTableReferencesFilterMetadata", nillable = true)
  protected List<EdtTableReferencesFilterMetadata> edtTableReferencesFilterMetadatas;

  // Returns the same list instance on every call; entries added to it are marshalled as
  // EdtTableReferencesFilterMetadata elements in list order.
  public List<EdtTableReferencesFilterMetadata> getEdtTableReferencesFilterMetadatas() {
    if (edtTableReferencesFilterMetadatas == null) {
      edtTableReferencesFilterMetadatas = new ArrayList<EdtTableReferencesFilterMetadata>();
    }
    return this.edtTableReferencesFilterMetadatas;
  }
}
