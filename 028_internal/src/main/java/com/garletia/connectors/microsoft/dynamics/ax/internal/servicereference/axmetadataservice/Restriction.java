/*
 * Binds the restriction element, which has an optional inline LocalSimpleType child and a base
 * attribute naming the restricted type by QName. Foreign attributes and any annotation are
 * inherited from Annotated.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", namespace = "http://www.w3.org/2001/XMLSchema", propOrder = { "simpleType" })
@XmlRootElement(name = "restriction", namespace = "http://www.w3.org/2001/XMLSchema")
public class Restriction extends Annotated implements Serializable {
  private final static long serialVersionUID = 1L;
  // This field has no accessor and is reached only through field access. It is null when no inline
  // simpleType child is present, and it marshals after the inherited annotation child.
  protected LocalSimpleType simpleType;
  @XmlAttribute(name = "base")
  protected QName base;

  public QName getBase() {
    return base;
  }

  public void setBase(QName value) {
    this.base = value;
  }
}
