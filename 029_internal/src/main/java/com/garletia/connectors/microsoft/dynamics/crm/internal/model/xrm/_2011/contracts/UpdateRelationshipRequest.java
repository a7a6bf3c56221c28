package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.RelationshipMetadataBase;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de UpdateRelationshipRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateRelationshipRequest", propOrder = { "mergeLabels", "relationship", "solutionUniqueName" })
public class UpdateRelationshipRequest extends OrganizationRequest implements Serializable {

  // Fixed at 1 so serialized instances stay readable across builds.
  private static final long serialVersionUID = 1L;

  // Not nillable: null leaves MergeLabels out.
  @XmlElement(name = "MergeLabels")
  protected Boolean mergeLabels;
  // Declared as the base type; the concrete subclass assigned here decides the xsi:type that gets
  // written, so it must be known to the JAXB context.
  @XmlElement(name = "Relationship", nillable = true)
  protected RelationshipMetadataBase relationship;
  @XmlElement(name = "SolutionUniqueName", nillable = true)
  protected String solutionUniqueName;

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
   * Obtém o valor da propriedade relationship.
   * 
   * @return possible object is
   *         {@link RelationshipMetadataBase }
   * 
   */
  public RelationshipMetadataBase getRelationship() {
    return relationship;
  }

  /**
   * Define o valor da propriedade relationship.
   * 
   * @param value allowed object is
   *        {@link RelationshipMetadataBase }
   * 
   */
  public void setRelationship(RelationshipMetadataBase value) {
    relationship = value;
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
