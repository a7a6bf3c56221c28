package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.AttributeMetadata;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de UpdateAttributeRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateAttributeRequest", propOrder = { "attribute", "entityName", "mergeLabels", "solutionUniqueName" })
public class UpdateAttributeRequest extends OrganizationRequest implements Serializable {

  // Fixed at 1 so serialized instances stay readable across builds.
  private static final long serialVersionUID = 1L;

  // The element name Attribute is the one JAXB uses on the wire, whatever the Java field is
  // called.
  @XmlElement(name = "Attribute", nillable = true)
  protected AttributeMetadata attribute;
  @XmlElement(name = "EntityName", nillable = true)
  protected String entityName;
  // Not nillable: null leaves MergeLabels out, which differs from sending false.
  @XmlElement(name = "MergeLabels")
  protected Boolean mergeLabels;
  // Nillable: null is written as a nil SolutionUniqueName element.
  @XmlElement(name = "SolutionUniqueName", nillable = true)
  protected String solutionUniqueName;

  /**
   * Obtém o valor da propriedade attribute.
   * 
   * @return possible object is
   *         {@link AttributeMetadata }
   * 
   */
  public AttributeMetadata getAttribute() {
    return attribute;
  }

  /**
   * Define o valor da propriedade attribute.
   * 
   * @param value allowed object is
   *        {@link AttributeMetadata }
   * 
   */
  public void setAttribute(AttributeMetadata value) {
    attribute = value;
  }

  /**
   * Obtém o valor da propriedade entityName.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getEntityName() {
    return entityName;
  }

  /**
   * Define o valor da propriedade entityName.
   * 
   * @param value allowed object is
   *        {@link String }
   * 
   */
  public void setEntityName(String value) {
    entityName = value;
  }

  /**
   * Obtém o valor da propriedade mergeLabels.
   * 
   * @return possible object is
   *         {@link Boolean }
   * 
   */
  public Boolean getMergeLabels() {
    return mergeLabels;
  }

  /**
   * Define o valor da propriedade mergeLabels.
   * 
   * @param value allowed object is
   *        {@link Boolean }
   * 
   */
  public void setMergeLabels(Boolean value) {
    mergeLabels = value;
  }

  /**
   * Obtém o valor da propriedade solutionUniqueName.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getSolutionUniqueName() {
    return solutionUniqueName;
  }

  /**
   * Define o valor da propriedade solutionUniqueName.
   * 
   * @param value allowed object is
   *        {@link String }
   * 
   */
  public void setSolutionUniqueName(String value) {
    solutionUniqueName = value;
  }

}
