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

/**
 * <p>Classe Java de complexType complex type.
 *
 * <p>Le fragment de sch√©ma suivant indique le contenu attendu figurant dans cette classe.
 *
 * <pre>
 * &lt;complexType name="complexType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://www.w3.org/2001/XMLSchema}annotated"&gt;
 *       &lt;choice&gt;
 *         &lt;group ref="{http://www.w3.org/2001/XMLSchema}simpleDerivation"/&gt;
 *         &lt;sequence&gt;
 *           &lt;choice minOccurs="0"&gt;
 *             &lt;group ref="{http://www.w3.org/2001/XMLSchema}explicitGroup"/&gt;
 *             &lt;element ref="{http://www.w3.org/2001/XMLSchema}all"/&gt;
 *             &lt;element ref="{http://www.w3.org/2001/XMLSchema}group"/&gt;
 *           &lt;/choice&gt;
 *           &lt;group ref="{http://www.w3.org/2001/XMLSchema}attrDecls"/&gt;
 *         &lt;/sequence&gt;
 *       &lt;/choice&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "complexType", propOrder = { "sequence", "choice", "all", "group", "attributesAndAttributeGroups",
    "anyAttribute", "complexContent", "simpleContent" })
@XmlSeeAlso({ LocalComplexType.class, ComplexType.class })

public abstract class ComplexTypeType extends Annotated implements Serializable {

  // Abstract, so unmarshalling yields a LocalComplexType or a ComplexType, both listed in
  // XmlSeeAlso so the JAXB context knows them. Marshalling writes fields in propOrder, whatever
  // order they were set in.
  private static final long serialVersionUID = 1L;
  // The schema allows one of two branches: a particle (sequence, choice, all or group) with
  // attributes, or a simpleContent or complexContent derivation. These fields do not enforce that
  // choice, so set only one branch.
  protected ExplicitGroup sequence;
  protected ExplicitGroup choice;
  protected All all;
  protected GroupRef group;
  // Each attribute element becomes an AttributeType and each attributeGroup becomes an
  // AttributeGroupRef. Both are kept in document order in this one list, so their interleaving
  // survives a round trip.
  @XmlElements({ @XmlElement(name = "attribute", type = AttributeType.class),
      @XmlElement(name = "attributeGroup", type = AttributeGroupRef.class), })
  protected List<Annotated> attributesAndAttributeGroups;
  protected Wildcard anyAttribute;
  protected ComplexContent complexContent;
  protected SimpleContent simpleContent;
  // name, mixed, abstract, final and block are attributes of the complexType element. name is
  // required only for the top-level form.
  @XmlAttribute(name = "name")
  protected NCName name;
  @XmlAttribute(name = "mixed")
  protected Boolean mixed;
  @XmlAttribute(name = "abstract")
  protected Boolean _abstract;
  @XmlAttribute(name = "final")
  protected DerivationSet _final;
  @XmlAttribute(name = "block")
  protected DerivationSet block;

  /**
   * Obtient la valeur de la propri√©t√© sequence.
   *
   * @return possible object is {@link ExplicitGroup }
   *
   */
  public ExplicitGroup getSequence() {
    return sequence;
  }

  /**
   * D√©finit la valeur de la propri√©t√© sequence.
   *
   * @param value allowed object is {@link ExplicitGroup }
   *
   */
  public void setSequence(ExplicitGroup value) {
    sequence = value;
  }

  /**
   * Obtient la valeur de la propri√©t√© choice.
   *
   * @return possible object is {@link ExplicitGroup }
   *
   */
  public ExplicitGroup getChoice() {
    return choice;
  }

  /**
   * D√©finit la valeur de la propri√©t√© choice.
   *
   * @param value allowed object is {@link ExplicitGroup }
   *
   */
  public void setChoice(ExplicitGroup value) {
    choice = value;
  }

  /**
   * Obtient la valeur de la propri√©t√© all.
   *
   * @return possible object is {@link All }
   *
   */
  public All getAll() {
    return all;
  }

  /**
   * D√©finit la valeur de la propri√©t√© all.
   *
   * @param value allowed object is {@link All }
   *
   */
  public void setAll(All value) {
    all = value;
  }

  /**
   * Obtient la valeur de la propri√©t√© group.
   *
   * @return possible object is {@link GroupRef }
   *
   */
  public GroupRef getGroup() {
    return group;
  }

  /**
   * D√©finit la valeur de la propri√©t√© group.
   *
   * @param value allowed object is {@link GroupRef }
   *
   */
  public void setGroup(GroupRef value) {
    group = value;
  }

  /**
   * Gets the value of the attributesAndAttributeGroups property.
   *
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
   * the attributesAndAttributeGroups property.
   *
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getAttributesAndAttributeGroups().add(newItem);
   * </pre>
   *
   *
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link AttributeType } {@link AttributeGroupRef }
   *
   *
   */
  public List<Annotated> getAttributesAndAttributeGroups() {
    // Created on first access, so the getter never returns null, and an element with no attribute
    // declarations yields an empty list. There is no setter: callers add to this live list.
    if (attributesAndAttributeGroups == null) {
      attributesAndAttributeGroups = new ArrayList<Annotated>();
    }
    return this.attributesAndAttributeGroups;
  }

  /**
   * Obtient la valeur de la propri√©t√© anyAttribute.
   *
   * @return possible object is {@link Wildcard }
   *
   */
  public Wildcard getAnyAttribute() {
    return anyAttribute;
  }

  /**
   * D√©finit la valeur de la propri√©t√© anyAttribute.
   *
   * @param value allowed object is {@link Wildcard }
   *
   */
  public void setAnyAttribute(Wildcard value) {
    anyAttribute = value;
  }

  /**
   * Obtient la valeur de la propri√©t√© complexContent.
   *
   * @return possible object is {@link ComplexContent }
   *
   */
  public ComplexContent getComplexContent() {
    return complexContent;
  }

  /**
   * D√©finit la valeur de la propri√©t√© complexContent.
   *
   * @param value allowed object is {@link ComplexContent }
   *
   */
  public void setComplexContent(ComplexContent value) {
    complexContent = value;
  }

  /**
   * Obtient la valeur de la propri√©t√© simpleContent.
   *
   * @return possible object is {@link SimpleContent }
   *
   */
  public SimpleContent getSimpleContent() {
    return simpleContent;
  }

  /**
   * D√©finit la valeur de la propri√©t√© simpleContent.
   *
   * @param value allowed object is {@link SimpleContent }
   *
   */
  public void setSimpleContent(SimpleContent value) {
    simpleContent = value;
  }

  /**
   * Obtient la valeur de la propri√©t√© name.
   *
   * @return possible object is {@link NCName }
   *
   */
  public NCName getName() {
    return name;
  }

  /**
   * D√©finit la valeur de la propri√©t√© name.
   *
   * @param value allowed object is {@link NCName }
   *
   */
  public void setName(NCName value) {
    name = value;
  }

  /**
   * Obtient la valeur de la propri√©t√© mixed.
   *
   * @return possible object is {@link Boolean }
   *
   */
  public boolean isMixed() {
    // An absent attribute reads as false. setMixed(null) makes it absent again, so the next
    // marshal omits it.
    if (mixed == null) {
      return false;
    } else {
      return mixed;
    }
  }

  /**
   * D√©finit la valeur de la propri√©t√© mixed.
   *
   * @param value allowed object is {@link Boolean }
   *
   */
  public void setMixed(Boolean value) {
    mixed = value;
  }

  /**
   * Obtient la valeur de la propri√©t√© abstract.
   *
   * @return possible object is {@link Boolean }
   *
   */
  public boolean isAbstract() {
    // Same rule as isMixed: null reads as false, and the attribute is omitted when written.
    if (_abstract == null) {
      return false;
    } else {
      return _abstract;
    }
  }

  /**
   * D√©finit la valeur de la propri√©t√© abstract.
   *
   * @param value allowed object is {@link Boolean }
   *
   */
  public void setAbstract(Boolean value) {
    _abstract = value;
  }

  /**
   * Obtient la valeur de la propri√©t√© final.
   *
   * @return possible object is {@link DerivationSet }
   *
   */
  public DerivationSet getFinal() {
    // Each DerivationSet carries a whitespace-separated token list, for example "extension
    // restriction".
    return _final;
  }

  /**
   * D√©finit la valeur de la propri√©t√© final.
   *
   * @param value allowed object is {@link DerivationSet }
   *
   */
  public void setFinal(DerivationSet value) {
    _final = value;
  }

  /**
   * Obtient la valeur de la propri√©t√© block.
   *
   * @return possible object is {@link DerivationSet }
   *
   */
  public DerivationSet getBlock() {
    return block;
  }

  /**
   * D√©finit la valeur de la propri√©t√© block.
   *
   * @param value allowed object is {@link DerivationSet }
   *
   */
  public void setBlock(DerivationSet value) {
    block = value;
  }

}
