/*
 * Holds a list of FormControlMetadata entries, one per repeated FormControlMetadata element; the
 * class has no setter, so the getter's list is the way to read or change it.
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
 * Java class for the ArrayOfFormControlMetadata complex type: a list of FormControlMetadata entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfFormControlMetadata", propOrder = { "formControlMetadatas" })
public class ArrayOfFormControlMetadata implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "FormControlMetadata", nillable = true)
  protected List<FormControlMetadata> formControlMetadatas;

  public List<FormControlMetadata> getFormControlMetadatas() {
    // Replaces a null field with an empty ArrayList, so the result is never null and later calls
    // return the same list.
    if (formControlMetadatas == null) {
      formControlMetadatas = new ArrayList<FormControlMetadata>();
    }
    return this.formControlMetadatas;
  }
}
