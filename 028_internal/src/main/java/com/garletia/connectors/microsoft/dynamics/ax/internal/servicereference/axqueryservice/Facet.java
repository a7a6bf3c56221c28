/*
 * Base for restriction facets: each carries a value attribute as text and an optional fixed flag,
 * and the see-also list registers three facet subclasses.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the facet complex type (a restriction facet with its value).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "facet")
@XmlSeeAlso({ NoFixedFacet.class, NumFacet.class, WhiteSpace.class })
public class Facet extends Annotated implements Serializable {

  private final static long serialVersionUID = 1L;
  @XmlAttribute(name = "value", required = true)
  protected String value;
  // Declared as Boolean rather than boolean, so an absent fixed attribute reads as null rather
  // than false. There is no accessor, so the field is reached only through field access.
  @XmlAttribute(name = "fixed")
  protected Boolean fixed;

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
