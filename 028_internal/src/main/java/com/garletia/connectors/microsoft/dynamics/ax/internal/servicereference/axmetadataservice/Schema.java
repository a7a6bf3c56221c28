/*
 * Models the root schema element. Top-level components of several kinds are collected into one
 * mixed list in document order, targetNamespace and id are attributes, and foreign attributes land
 * in the inherited OpenAttrs map. Callers read and edit the components through the lazily created
 * list.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", namespace = "http://www.w3.org/2001/XMLSchema", propOrder = { "includesAndImportsAndRedefines" })
@XmlRootElement(name = "schema", namespace = "http://www.w3.org/2001/XMLSchema")
public class Schema extends OpenAttrs implements Serializable {
  private final static long serialVersionUID = 1L;
  // Each child element name selects the class JAXB creates; for example, an import child becomes
  // an Import object. On marshal the entry's class selects the element name again, so marshalling
  // expects every entry to be one of the classes listed here.
  @XmlElements({
      @XmlElement(name = "include", type = Include.class),
      @XmlElement(name = "import", type = Import.class),
      @XmlElement(name = "annotation", type = Annotation.class),
      @XmlElement(name = "simpleType", type = SimpleType.class),
      @XmlElement(name = "complexType", type = ComplexType.class),
      @XmlElement(name = "attributeGroup", type = AttributeGroup.class),
      @XmlElement(name = "element", type = Element.class),
      @XmlElement(name = "attribute", type = Attribute.class),
      @XmlElement(name = "notation", type = Notation.class) })
  protected List<OpenAttrs> includesAndImportsAndRedefines;
  // The namespace is kept as a plain string. The anyURI schema type only affects schema
  // generation, and no URI parsing takes place.
  @XmlAttribute(name = "targetNamespace")
  @XmlSchemaType(name = "anyURI")
  protected String targetNamespace;
  @XmlAttribute(name = "id")
  protected String id;

  // Creates the list on the first call if it is still null, then returns the live list itself, so
  // callers' additions and removals change what is marshalled. There is no setter.
  public List<OpenAttrs> getIncludesAndImportsAndRedefines() {
    if (includesAndImportsAndRedefines == null) {
      includesAndImportsAndRedefines = new ArrayList<OpenAttrs>();
    }
    return this.includesAndImportsAndRedefines;
  }
}
