/*
 * Holds a list of EdtMetadata entries mapped to repeated EdtMetadata elements; the getter gives
 * callers the same list JAXB fills.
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
 * Java class for the ArrayOfEdtMetadata complex type: a list of EdtMetadata entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEdtMetadata", propOrder = { "edtMetadatas" })
public class ArrayOfEdtMetadata implements Serializable {

  private static final long serialVersionUID = 1L;
  // nillable keeps null entries as nil elements on output.
  @XmlElement(name = "EdtMetadata", nillable = true)
  protected List<EdtMetadata> edtMetadatas;

  public List<EdtMetadata> getEdtMetadatas() {
    // Null until first access or unmarshalling; creating it here means callers never need a null
    // check.
    if (edtMetadatas == null) {
      edtMetadatas = new ArrayList<EdtMetadata>();
    }
    return this.edtMetadatas;
  }
}
