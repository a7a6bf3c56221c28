/*
 * Binds XML Schema's ENTITY simple type, holding its value as an NCName.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENTITY", namespace = "http://www.w3.org/2001/XMLSchema", propOrder = { "value" })
public class ENTITY implements Serializable {
  private final static long serialVersionUID = 1L;
  // The element's text content becomes this field, and the schema type annotation records ENTITY
  // as its XML type for schema generation.
  @XmlValue
  @XmlSchemaType(name = "ENTITY")
  protected NCName value;

  public NCName getValue() {
    return value;
  }

  public void setValue(NCName value) {
    this.value = value;
  }

}
