/*
 * Binds the restriction step of a simple type: an optional base type name and an optional inline
 * simpleType.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * Java class for the restriction element of a simple type (its facets are not bound).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "simpleType" })
@XmlRootElement(name = "restriction")
public class Restriction extends Annotated implements Serializable {

  private final static long serialVersionUID = 1L;
  // Unannotated, so field access binds it as the child element simpleType; it stays null when that
  // element is absent.
  protected LocalSimpleType simpleType;
  // Optional here, unlike RestrictionType's required base, so a missing attribute leaves it null.
  @XmlAttribute(name = "base")
  protected QName base;

  public QName getBase() {
    return base;
  }

  public void setBase(QName value) {
    this.base = value;
  }
}
