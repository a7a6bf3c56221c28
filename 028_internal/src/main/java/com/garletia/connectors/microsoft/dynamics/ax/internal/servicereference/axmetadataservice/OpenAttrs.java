/*
 * Base for schema components that accept attributes from other namespaces: JAXB puts each
 * attribute that no declared field maps into one QName-keyed map. Annotated, Annotation and Schema
 * are registered as subclasses that inherit it.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "openAttrs", namespace = "http://www.w3.org/2001/XMLSchema")
@XmlSeeAlso({ Annotated.class, Annotation.class, Schema.class })
public class OpenAttrs implements Serializable {
  private final static long serialVersionUID = 1L;
  // The map is created eagerly and has no setter. The getter returns this live map, so entries
  // added to it are written out as attributes on marshal.
  @XmlAnyAttribute
  private Map<QName, String> otherAttributes = new HashMap<QName, String>();

  public Map<QName, String> getOtherAttributes() {
    return otherAttributes;
  }
}
