/*
 * Maps the xs:annotation element, keeping its appinfo and documentation children in a single list
 * in document order.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", namespace = "http://www.w3.org/2001/XMLSchema")
@XmlRootElement(name = "annotation", namespace = "http://www.w3.org/2001/XMLSchema")
public class Annotation extends OpenAttrs implements Serializable {
  private final static long serialVersionUID = 1L;
  /**
   * XmlAnyElement without lax keeps each child as a DOM Element rather than as an Appinfo object.
   */
  @XmlAnyElement
  protected List<Object> appinfosAndDocumentations;

  /**
   * The list is created on first use, so this never returns null; with no setter, callers add to
   * the returned live list.
   */
  public List<Object> getAppinfosAndDocumentations() {
    if (appinfosAndDocumentations == null) {
      appinfosAndDocumentations = new ArrayList<Object>();
    }
    return this.appinfosAndDocumentations;
  }
}
