/*
 * Binds XML Schema's facet type: a required value attribute and an optional fixed flag, with
 * NoFixedFacet, NumFacet and WhiteSpace registered as subclasses.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "facet", namespace = "http://www.w3.org/2001/XMLSchema")
@XmlSeeAlso({ NoFixedFacet.class, NumFacet.class, WhiteSpace.class })
public class Facet extends Annotated implements Serializable {
  private final static long serialVersionUID = 1L;
  @XmlAttribute(name = "value", required = true)
  protected String value;
  // A Boolean rather than boolean, so it stays null when the attribute is absent.
  @XmlAttribute(name = "fixed")
  protected Boolean fixed;

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
