/*
 * Base for complex and simple restriction types. It holds the base type's QName, and the see-also
 * annotation registers both subclasses with JAXB.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "restrictionType", namespace = "http://www.w3.org/2001/XMLSchema")
@XmlSeeAlso({ ComplexRestrictionType.class, SimpleRestrictionType.class })
public class RestrictionType extends Annotated implements Serializable {
  private final static long serialVersionUID = 1L;
  // required = true marks base as mandatory in a schema generated from these classes, but the
  // setter still stores whatever QName it is given, null included.
  @XmlAttribute(name = "base", required = true)
  protected QName base;

  public QName getBase() {
    return base;
  }

  public void setBase(QName value) {
    this.base = value;
  }
}
