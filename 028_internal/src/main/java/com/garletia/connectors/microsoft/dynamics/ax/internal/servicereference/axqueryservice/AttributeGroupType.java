/*
 * Abstract base for attribute groups that gives AttributeGroup and AttributeGroupRef a name and a
 * ref attribute. Because it is abstract, JAXB only ever creates the registered subclasses.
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
 * Java class for the attributeGroup complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "attributeGroup")
@XmlSeeAlso({ AttributeGroup.class, AttributeGroupRef.class })
public abstract class AttributeGroupType extends Annotated implements Serializable {

  private final static long serialVersionUID = 1L;
  // Neither field has accessors, and each stays null when its attribute is absent; JAXB reaches
  // both through field access.
  @XmlAttribute(name = "name")
  protected NCName name;
  @XmlAttribute(name = "ref")
  protected QName ref;
}
