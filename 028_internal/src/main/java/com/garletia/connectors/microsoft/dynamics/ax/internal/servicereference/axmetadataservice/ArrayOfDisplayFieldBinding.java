/*
 * Holds a list of DisplayFieldBinding entries; JAXB binds the field, while callers use the getter,
 * which never returns null.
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
 * Java class for the ArrayOfDisplayFieldBinding complex type: a list of DisplayFieldBinding entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfDisplayFieldBinding", propOrder = { "displayFieldBindings" })
public class ArrayOfDisplayFieldBinding implements Serializable {

  private static final long serialVersionUID = 1L;
  // Maps each DisplayFieldBinding child element to one entry; nillable allows null entries,
  // written with xsi:nil.
  @XmlElement(name = "DisplayFieldBinding", nillable = true)
  protected List<DisplayFieldBinding> displayFieldBindings;

  public List<DisplayFieldBinding> getDisplayFieldBindings() {
    // Lazy creation covers both new instances and documents that contain no such element.
    if (displayFieldBindings == null) {
      displayFieldBindings = new ArrayList<DisplayFieldBinding>();
    }
    return this.displayFieldBindings;
  }
}
