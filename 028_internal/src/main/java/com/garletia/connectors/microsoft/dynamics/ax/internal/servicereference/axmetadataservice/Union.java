package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * <p>Java class for anonymous complex type.</p> <p> The following schema fragment specifies the expected content contained
 * within this class.</p>
 * <p>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.w3.org/2001/XMLSchema}annotated">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.w3.org/2001/XMLSchema}simpleType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="memberTypes" type="{http://www.w3.org/2001/XMLSchema}QNameList" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "simpleTypes"
})
@XmlRootElement(name = "union", namespace = "http://www.w3.org/2001/XMLSchema")
public class Union
    extends Annotated
    implements Serializable {

  // Version 1 of the serialized form; the List fields serialize only if their elements are
  // serializable.
  private final static long serialVersionUID = 1L;
  // Each LocalSimpleType child, in document order, is an inline member type of the union.
  @XmlElement(name = "simpleType", namespace = "http://www.w3.org/2001/XMLSchema")
  protected java.util.List<LocalSimpleType> simpleTypes;
  // Member types named by qualified name in the space-separated memberTypes attribute; an absent
  // attribute leaves this null until the getter is called.
  @XmlAttribute(name = "memberTypes")
  protected java.util.List<QName> memberTypes;

  /**
   * Gets the value of the simpleTypes property.
   *
   * <p> This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
   * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the
   * simpleTypes property.</p>
   *
   * <p> For example, to add a new item, do as follows: </p>
   * <pre>
   *    getSimpleTypes().add(newItem);
   * </pre>
   *
   *
   * <p> Objects of the following type(s) are allowed in the list {@link LocalSimpleType}</p>
   */
  public java.util.List<LocalSimpleType> getSimpleTypes() {
    // Created lazily so callers always get a non-null list to add to. Because of this, the getter
    // itself changes the object, and an empty list and an absent element look the same once read.
    if (simpleTypes == null) {
      simpleTypes = new ArrayList<LocalSimpleType>();
    }
    return simpleTypes;
  }

  /**
   * Gets the value of the memberTypes property.
   *
   * <p> This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
   * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the
   * memberTypes property.</p>
   *
   * <p> For example, to add a new item, do as follows: </p>
   * <pre>
   *    getMemberTypes().add(newItem);
   * </pre>
   *
   * <p> Objects of the following type(s) are allowed in the list {@link QName}</p>
   */
  public java.util.List<QName> getMemberTypes() {
    // The same lazy creation as above: never returns null, and the returned list is the field
    // itself, so changes to it are written out on marshalling.
    if (memberTypes == null) {
      memberTypes = new ArrayList<QName>();
    }
    return memberTypes;
  }

}
