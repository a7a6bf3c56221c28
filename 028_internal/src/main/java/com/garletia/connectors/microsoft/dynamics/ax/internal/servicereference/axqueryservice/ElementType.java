package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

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
import javax.xml.namespace.QName;

/**
 * <p>
 * Java class for element complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="element"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://www.w3.org/2001/XMLSchema}annotated"&gt;
 *       &lt;sequence&gt;
 *         &lt;choice minOccurs="0"&gt;
 *           &lt;element name="simpleType" type="{http://www.w3.org/2001/XMLSchema}localSimpleType"/&gt;
 *           &lt;element name="complexType" type="{http://www.w3.org/2001/XMLSchema}localComplexType"/&gt;
 *         &lt;/choice&gt;
 *         &lt;group ref="{http://www.w3.org/2001/XMLSchema}identityConstraint" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}QName" /&gt;
 *       &lt;attribute name="substitutionGroup" type="{http://www.w3.org/2001/XMLSchema}QName" /&gt;
 *       &lt;attribute name="default" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="fixed" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="nillable" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *       &lt;attribute name="abstract" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *       &lt;attribute name="final" type="{http://www.w3.org/2001/XMLSchema}derivationSet" /&gt;
 *       &lt;attribute name="block" type="{http://www.w3.org/2001/XMLSchema}blockSet" /&gt;
 *       &lt;attribute name="form" type="{http://www.w3.org/2001/XMLSchema}formChoice" /&gt;
 *       &lt;attribute name="minOccurs" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger" /&gt;
 *       &lt;attribute name="maxOccurs" type="{http://www.w3.org/2001/XMLSchema}allNNI" /&gt;
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}NCName" /&gt;
 *       &lt;attribute name="ref" type="{http://www.w3.org/2001/XMLSchema}QName" /&gt;
 *       &lt;anyAttribute processContents='lax' namespace='##other'/&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "element", propOrder = { "complexType", "simpleType", "uniquesAndKeiesAndKeyreves" })
@XmlSeeAlso({ LocalElement.class, Element.class })
public abstract class ElementType extends Annotated implements Serializable {

  // Abstract, so unmarshalling yields a LocalElement or an Element, which XmlSeeAlso registers
  // with the JAXB context. Keep the id fixed; changing it breaks deserialization of stored
  // instances.
  private final static long serialVersionUID = 1L;
  // The schema lets an element carry either an anonymous complexType or a simpleType, not both.
  // This class does not enforce that, and propOrder writes complexType before simpleType if both
  // are set.
  protected LocalComplexType complexType;
  protected LocalSimpleType simpleType;
  // key and unique arrive wrapped in JAXBElement, whose element name tells them apart, while
  // keyref arrives as a Keyref object. The list follows document order, and that order is kept on
  // marshal.
  @XmlElementRefs({ @XmlElementRef(name = "key", namespace = "http://www.w3.org/2001/XMLSchema", type = JAXBElement.class, required = false),
      @XmlElementRef(name = "keyref", namespace = "http://www.w3.org/2001/XMLSchema", type = Keyref.class, required = false),
      @XmlElementRef(name = "unique", namespace = "http://www.w3.org/2001/XMLSchema", type = JAXBElement.class, required = false) })
  protected List<Serializable> uniquesAndKeiesAndKeyreves;
  // Every field from here down is an XML attribute, written only when non-null.
  @XmlAttribute(name = "type")
  protected QName type;
  @XmlAttribute(name = "substitutionGroup")
  protected QName substitutionGroup;
  @XmlAttribute(name = "default")
  protected String _default;
  @XmlAttribute(name = "fixed")
  protected String fixed;
  // Boxed so that an absent attribute stays distinguishable from an explicit false. The isNillable
  // and isAbstract getters hide that difference by mapping null to false.
  @XmlAttribute(name = "nillable")
  protected Boolean nillable;
  @XmlAttribute(name = "abstract")
  protected Boolean _abstract;
  @XmlAttribute(name = "final")
  protected DerivationSet _final;
  @XmlAttribute(name = "block")
  protected BlockSet block;
  @XmlAttribute(name = "form")
  protected FormChoice form;
  // null means the attribute is absent, which XSD reads as 1, not zero. minOccurs and maxOccurs
  // apply only to local declarations.
  @XmlAttribute(name = "minOccurs")
  protected NonNegativeInteger minOccurs;
  @XmlAttribute(name = "maxOccurs")
  protected AllNNI maxOccurs;
  @XmlAttribute(name = "name")
  protected NCName name;
  @XmlAttribute(name = "ref")
  protected QName ref;

  /**
   * Gets the value of the complexType property.
   *
   * @return possible object is {@link LocalComplexType }
   *
   */
  public LocalComplexType getComplexType() {
    return complexType;
  }

  /**
   * Sets the value of the complexType property.
   *
   * @param value allowed object is {@link LocalComplexType }
   *
   */
  public void setComplexType(LocalComplexType value) {
    this.complexType = value;
  }

  /**
   * Gets the value of the simpleType property.
   *
   * @return possible object is {@link LocalSimpleType }
   *
   */
  public LocalSimpleType getSimpleType() {
    return simpleType;
  }

  /**
   * Sets the value of the simpleType property.
   *
   * @param value allowed object is {@link LocalSimpleType }
   *
   */
  public void setSimpleType(LocalSimpleType value) {
    this.simpleType = value;
  }

  /**
   * Gets the value of the uniquesAndKeiesAndKeyreves property.
   *
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the uniquesAndKeiesAndKeyreves property.
   *
   * <p>
   * For example, to add a new item, do as follows:
   *
   * <pre>
   * getUniquesAndKeiesAndKeyreves().add(newItem);
   * </pre>
   *
   *
   * <p>
   * Objects of the following type(s) are allowed in the list {@link JAXBElement } {@link Keyref }
   *
   *
   */
  public List<Serializable> getUniquesAndKeiesAndKeyreves() {
    // Created on first access, so callers never see null, and an element with no identity
    // constraints returns an empty list. No setter exists, so add or remove through this live
    // list.
    if (uniquesAndKeiesAndKeyreves == null) {
      uniquesAndKeiesAndKeyreves = new ArrayList<Serializable>();
    }
    return this.uniquesAndKeiesAndKeyreves;
  }

  /**
   * Gets the value of the type property.
   *
   * @return possible object is {@link QName }
   *
   */
  public QName getType() {
    return type;
  }

  /**
   * Sets the value of the type property.
   *
   * @param value allowed object is {@link QName }
   *
   */
  public void setType(QName value) {
    this.type = value;
  }

  /**
   * Gets the value of the substitutionGroup property.
   *
   * @return possible object is {@link QName }
   *
   */
  public QName getSubstitutionGroup() {
    return substitutionGroup;
  }

  /**
   * Sets the value of the substitutionGroup property.
   *
   * @param value allowed object is {@link QName }
   *
   */
  public void setSubstitutionGroup(QName value) {
    this.substitutionGroup = value;
  }

  /**
   * Gets the value of the default property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getDefault() {
    // default and fixed are kept as raw strings; they are not parsed against the element's type.
    return _default;
  }

  /**
   * Sets the value of the default property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setDefault(String value) {
    this._default = value;
  }

  /**
   * Gets the value of the fixed property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getFixed() {
    return fixed;
  }

  /**
   * Sets the value of the fixed property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setFixed(String value) {
    this.fixed = value;
  }

  /**
   * Gets the value of the nillable property.
   *
   * @return possible object is {@link Boolean }
   *
   */
  public boolean isNillable() {
    // An absent attribute reads as false; setNillable(null) removes the attribute from the next
    // marshal.
    if (nillable == null) {
      return false;
    } else {
      return nillable;
    }
  }

  /**
   * Sets the value of the nillable property.
   *
   * @param value allowed object is {@link Boolean }
   *
   */
  public void setNillable(Boolean value) {
    this.nillable = value;
  }

  /**
   * Gets the value of the abstract property.
   *
   * @return possible object is {@link Boolean }
   *
   */
  public boolean isAbstract() {
    // Same null-as-false rule as isNillable.
    if (_abstract == null) {
      return false;
    } else {
      return _abstract;
    }
  }

  /**
   * Sets the value of the abstract property.
   *
   * @param value allowed object is {@link Boolean }
   *
   */
  public void setAbstract(Boolean value) {
    this._abstract = value;
  }

  /**
   * Gets the value of the final property.
   *
   * @return possible object is {@link DerivationSet }
   *
   */
  public DerivationSet getFinal() {
    // final uses DerivationSet while block uses BlockSet; the two are different types and not
    // interchangeable.
    return _final;
  }

  /**
   * Sets the value of the final property.
   *
   * @param value allowed object is {@link DerivationSet }
   *
   */
  public void setFinal(DerivationSet value) {
    this._final = value;
  }

  /**
   * Gets the value of the block property.
   *
   * @return possible object is {@link BlockSet }
   *
   */
  public BlockSet getBlock() {
    return block;
  }

  /**
   * Sets the value of the block property.
   *
   * @param value allowed object is {@link BlockSet }
   *
   */
  public void setBlock(BlockSet value) {
    this.block = value;
  }

  /**
   * Gets the value of the form property.
   *
   * @return possible object is {@link FormChoice }
   *
   */
  public FormChoice getForm() {
    return form;
  }

  /**
   * Sets the value of the form property.
   *
   * @param value allowed object is {@link FormChoice }
   *
   */
  public void setForm(FormChoice value) {
    this.form = value;
  }

  /**
   * Gets the value of the minOccurs property.
   *
   * @return possible object is {@link NonNegativeInteger }
   *
   */
  public NonNegativeInteger getMinOccurs() {
    return minOccurs;
  }

  /**
   * Sets the value of the minOccurs property.
   *
   * @param value allowed object is {@link NonNegativeInteger }
   *
   */
  public void setMinOccurs(NonNegativeInteger value) {
    this.minOccurs = value;
  }

  /**
   * Gets the value of the maxOccurs property.
   *
   * @return possible object is {@link AllNNI }
   *
   */
  public AllNNI getMaxOccurs() {
    return maxOccurs;
  }

  /**
   * Sets the value of the maxOccurs property.
   *
   * @param value allowed object is {@link AllNNI }
   *
   */
  public void setMaxOccurs(AllNNI value) {
    this.maxOccurs = value;
  }

  /**
   * Gets the value of the name property.
   *
   * @return possible object is {@link NCName }
   *
   */
  public NCName getName() {
    return name;
  }

  /**
   * Sets the value of the name property.
   *
   * @param value allowed object is {@link NCName }
   *
   */
  public void setName(NCName value) {
    this.name = value;
  }

  /**
   * Gets the value of the ref property.
   *
   * @return possible object is {@link QName }
   *
   */
  public QName getRef() {
    return ref;
  }

  /**
   * Sets the value of the ref property.
   *
   * @param value allowed object is {@link QName }
   *
   */
  public void setRef(QName value) {
    this.ref = value;
  }

}
