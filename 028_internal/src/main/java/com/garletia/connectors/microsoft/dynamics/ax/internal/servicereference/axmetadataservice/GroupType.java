/*
 * JAXB binding for the XML Schema group type, an abstract base that ExplicitGroup and RealGroup
 * extend. It holds a group's nested particles in document order, plus its occurrence bounds. JAXB
 * fills the fields directly when it reads XML and reads them back when it writes XML.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access lets JAXB read and write the fields below without getters or setters. XmlSeeAlso
 * registers the two subclasses so the context can bind them, since this class cannot be
 * instantiated itself.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "group", namespace = "http://www.w3.org/2001/XMLSchema", propOrder = { "elementsAndGroupsAndAlls" })
@XmlSeeAlso({ ExplicitGroup.class, RealGroup.class })
public abstract class GroupType extends Annotated implements Serializable {
  private final static long serialVersionUID = 1L;
  // One mixed list keeps the document order of element, group, all, choice, sequence and any
  // children. The first five arrive as JAXBElement wrappers that carry their tag name, while any
  // arrives as an Any object.
  @XmlElementRefs({
      @XmlElementRef(name = "element", namespace = "http://www.w3.org/2001/XMLSchema", type = JAXBElement.class, required = false),
      @XmlElementRef(name = "group", namespace = "http://www.w3.org/2001/XMLSchema", type = JAXBElement.class, required = false),
      @XmlElementRef(name = "all", namespace = "http://www.w3.org/2001/XMLSchema", type = JAXBElement.class, required = false),
      @XmlElementRef(name = "choice", namespace = "http://www.w3.org/2001/XMLSchema", type = JAXBElement.class, required = false),
      @XmlElementRef(name = "sequence", namespace = "http://www.w3.org/2001/XMLSchema", type = JAXBElement.class, required = false),
      @XmlElementRef(name = "any", namespace = "http://www.w3.org/2001/XMLSchema", type = Any.class, required = false) })
  protected List<Serializable> elementsAndGroupsAndAlls;
  // Stays null when the attribute is absent from the XML, as does maxOccurs below.
  @XmlAttribute(name = "minOccurs")
  protected NonNegativeInteger minOccurs;
  @XmlAttribute(name = "maxOccurs")
  protected AllNNI maxOccurs;

  // Creates the list on first call and returns the live list, so callers add or remove particles
  // through it; there is no setter.
  public List<Serializable> getElementsAndGroupsAndAlls() {
    if (elementsAndGroupsAndAlls == null) {
      elementsAndGroupsAndAlls = new ArrayList<Serializable>();
    }
    return this.elementsAndGroupsAndAlls;
  }
}
