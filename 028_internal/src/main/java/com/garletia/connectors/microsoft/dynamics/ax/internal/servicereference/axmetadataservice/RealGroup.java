/*
 * Adds name and ref attributes to GroupType for realGroup content, and registers GroupRef as a
 * subclass with the JAXB context.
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
@XmlType(name = "realGroup", namespace = "http://www.w3.org/2001/XMLSchema")
@XmlSeeAlso({ GroupRef.class })
public class RealGroup extends GroupType implements Serializable {
  private final static long serialVersionUID = 1L;
  // Neither field has an accessor, so only this package and subclasses reach them; each stays null
  // when its attribute is absent.
  @XmlAttribute(name = "name")
  protected NCName name;
  @XmlAttribute(name = "ref")
  protected QName ref;
}
