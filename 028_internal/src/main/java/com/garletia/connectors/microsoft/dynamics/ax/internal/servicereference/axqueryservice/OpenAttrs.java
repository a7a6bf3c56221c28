package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * Java class for the openAttrs complex type of the XML Schema for schemas: the base of every schema component,
 * holding the attributes of other namespaces (such as the msdata ones of an ADO.NET DataSet).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "openAttrs")
@XmlSeeAlso({ Annotated.class, Annotation.class, Schema.class })
public class OpenAttrs implements Serializable {

  private final static long serialVersionUID = 1L;
  // Collects every attribute not bound to a field, keyed by qualified name. The map is created
  // eagerly, so the getter never returns null and callers add to it in place.
  @XmlAnyAttribute
  private Map<QName, String> otherAttributes = new HashMap<QName, String>();

  public Map<QName, String> getOtherAttributes() {
    return otherAttributes;
  }
}
