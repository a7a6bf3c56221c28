/*
 * Binds a model group that is either defined by name or referenced through a qualified ref, adding
 * those two attributes to GroupType.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * Java class for the realGroup complex type (a named or referenced model group).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "realGroup")
@XmlSeeAlso({ GroupRef.class })
public class RealGroup extends GroupType implements Serializable {

  private final static long serialVersionUID = 1L;
  // No accessors exist, so JAXB alone fills and reads name and ref through field access.
  @XmlAttribute(name = "name")
  protected NCName name;
  @XmlAttribute(name = "ref")
  protected QName ref;
}
