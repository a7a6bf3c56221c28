/*
 * Holds a list of EdtArrayElement entries, bound by JAXB to repeated EdtArrayElement elements and
 * exposed through a getter that creates the list on first use.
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
 * Java class for the ArrayOfEdtArrayElement complex type: a list of EdtArrayElement entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEdtArrayElement", propOrder = { "edtArrayElements" })
public class ArrayOfEdtArrayElement implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "EdtArrayElement", nillable = true)
  protected List<EdtArrayElement> edtArrayElements;

  // The returned list is the field itself, not a copy, which is why no setter is needed; add or
  // remove entries on it.
  public List<EdtArrayElement> getEdtArrayElements() {
    if (edtArrayElements == null) {
      edtArrayElements = new ArrayList<EdtArrayElement>();
    }
    return this.edtArrayElements;
  }
}
