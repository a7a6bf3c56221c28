/*
 * Holds a list of IndexMetadata entries bound to repeated IndexMetadata elements; JAXB fills the
 * field directly and callers work on the getter's list.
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
 * Java class for the ArrayOfIndexMetadata complex type: a list of IndexMetadata entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfIndexMetadata", propOrder = { "indexMetadatas" })
public class ArrayOfIndexMetadata implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "IndexMetadata", nillable = true)
  protected List<IndexMetadata> indexMetadatas;

  public List<IndexMetadata> getIndexMetadatas() {
    // Created on demand, so an instance that never received IndexMetadata elements still returns
    // an empty, modifiable list.
    if (indexMetadatas == null) {
      indexMetadatas = new ArrayList<IndexMetadata>();
    }
    return this.indexMetadatas;
  }
}
