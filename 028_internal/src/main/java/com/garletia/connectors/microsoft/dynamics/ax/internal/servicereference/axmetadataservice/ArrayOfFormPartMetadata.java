/*
 * Holds a list of FormPartMetadata entries mapped to repeated FormPartMetadata elements, exposed
 * through a getter that never returns null.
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
 * Java class for the ArrayOfFormPartMetadata complex type: a list of FormPartMetadata entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfFormPartMetadata", propOrder = { "formPartMetadatas" })
public class ArrayOfFormPartMetadata implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "FormPartMetadata", nillable = true)
  protected List<FormPartMetadata> formPartMetadatas;

  // Returns the field itself, creating it when absent; entries added to the result are marshalled
  // in list order, and null entries become nil elements.
  public List<FormPartMetadata> getFormPartMetadatas() {
    if (formPartMetadatas == null) {
      formPartMetadatas = new ArrayList<FormPartMetadata>();
    }
    return this.formPartMetadatas;
  }
}
