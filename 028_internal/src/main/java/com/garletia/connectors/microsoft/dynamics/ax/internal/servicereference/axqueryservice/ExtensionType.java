package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * Complex Type for complex {Extension,Union}.
 * <p>
 * <p>
 * Java class for extensionType complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="extensionType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.w3.org/2001/XMLSchema}annotated">
 *       &lt;sequence>
 *         &lt;choice>
 *           &lt;element name="sequence" type="{http://www.w3.org/2001/XMLSchema}explicitGroup"/>
 *           &lt;element name="choice" type="{http://www.w3.org/2001/XMLSchema}explicitGroup"/>
 *           &lt;element name="all" type="{http://www.w3.org/2001/XMLSchema}all"/>
 *           &lt;element name="group" type="{http://www.w3.org/2001/XMLSchema}groupRef"/>
 *         &lt;/choice>
 *         &lt;choice maxOccurs="unbounded" minOccurs="0">
 *           &lt;element ref="{http://www.w3.org/2001/XMLSchema}attribute"/>
 *           &lt;element name="attributeGroup" type="{http://www.w3.org/2001/XMLSchema}attributeGroupRef"/>
 *         &lt;/choice>
 *         &lt;element ref="{http://www.w3.org/2001/XMLSchema}anyAttribute" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="base" use="required" type="{http://www.w3.org/2001/XMLSchema}QName" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "extensionType", propOrder = {"sequence", "choice", "all", "group", "attributesAndAttributeGroups", "anyAttribute"})
@XmlSeeAlso({SimpleExtensionType.class})
public class ExtensionType
        extends Annotated
        implements Serializable {

  // The version number is fixed at 1, so serialized instances stay compatible only while the field
  // layout does not change; bump it if fields are added, removed or retyped.
  private final static long serialVersionUID = 1L;
  // The schema allows exactly one of sequence, choice, all or group, but nothing here enforces
  // that. A caller that sets more than one will marshal each set field, in propOrder order.
  protected ExplicitGroup sequence;
  protected ExplicitGroup choice;
  protected All all;
  protected GroupRef group;
  // One list holds both attribute and attributeGroup entries, in document order. The runtime class
  // of each item picks the element name it is written with, so the only items this mapping can
  // marshal are AttributeType and AttributeGroupRef.
  @XmlElements({@XmlElement(name = "attribute", type = AttributeType.class) , @XmlElement(name = "attributeGroup", type = AttributeGroupRef.class)})
  protected List<Annotated> attributesAndAttributeGroups;
  // This is optional; when it is null, no anyAttribute element is written.
  protected Wildcard anyAttribute;
  // The schema requires this attribute, but a null value is not rejected on set. It only matters
  // when the object is validated or read by a strict consumer.
  @XmlAttribute(name = "base", required = true)
  protected QName base;

  /**
   * Gets the value of the sequence property.
   *
   * @return possible object is {@link ExplicitGroup }
   */
  public ExplicitGroup getSequence() {
    return sequence;
  }

  /**
   * Sets the value of the sequence property.
   *
   * @param value allowed object is {@link ExplicitGroup }
   */
  public void setSequence(ExplicitGroup value) {
    this.sequence = value;
  }

  /**
   * Gets the value of the choice property.
   *
   * @return possible object is {@link ExplicitGroup }
   */
  public ExplicitGroup getChoice() {
    return choice;
  }

  /**
   * Sets the value of the choice property.
   *
   * @param value allowed object is {@link ExplicitGroup }
   */
  public void setChoice(ExplicitGroup value) {
    this.choice = value;
  }

  /**
   * Gets the value of the all property.
   *
   * @return possible object is {@link All }
   */
  public All getAll() {
    return all;
  }

  /**
   * Sets the value of the all property.
   *
   * @param value allowed object is {@link All }
   */
  public void setAll(All value) {
    this.all = value;
  }

  /**
   * Gets the value of the group property.
   *
   * @return possible object is {@link GroupRef }
   */
  public GroupRef getGroup() {
    return group;
  }

  /**
   * Sets the value of the group property.
   *
   * @param value allowed object is {@link GroupRef }
   */
  public void setGroup(GroupRef value) {
    this.group = value;
  }

  /**
   * Gets the value of the attributesAndAttributeGroups property.
   * <p>
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the attributesAndAttributeGroups property.
   * <p>
   * <p>
   * For example, to add a new item, do as follows:
   *
   * <pre>
   * getAttributesAndAttributeGroups().add(newItem);
   * </pre>
   * <p>
   * <p>
   * Objects of the following type(s) are allowed in the list {@link AttributeType } {@link AttributeGroupRef }
   */
  public List<Annotated> getAttributesAndAttributeGroups() {
    // The list is created lazily, so this getter never returns null. An unmarshalled object with
    // no attribute children still yields an empty, modifiable list, and adding to it changes what
    // gets marshalled.
    if (attributesAndAttributeGroups == null) {
      attributesAndAttributeGroups = new ArrayList<Annotated>();
    }
    return this.attributesAndAttributeGroups;
  }

  /**
   * Gets the value of the anyAttribute property.
   *
   * @return possible object is {@link Wildcard }
   */
  public Wildcard getAnyAttribute() {
    return anyAttribute;
  }

  /**
   * Sets the value of the anyAttribute property.
   *
   * @param value allowed object is {@link Wildcard }
   */
  public void setAnyAttribute(Wildcard value) {
    this.anyAttribute = value;
  }

  /**
   * Gets the value of the base property.
   *
   * @return possible object is {@link QName }
   */
  public QName getBase() {
    return base;
  }

  /**
   * Sets the value of the base property.
   *
   * @param value allowed object is {@link QName }
   */
  public void setBase(QName value) {
    this.base = value;
  }

}
