package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.EntityMetadata;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de UpdateEntityRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateEntityRequest", propOrder = { "entity", "hasActivities", "hasNotes", "mergeLabels", "solutionUniqueName" })
public class UpdateEntityRequest extends OrganizationRequest implements Serializable {

  // Fixed at 1 so serialized instances stay readable across builds.
  private static final long serialVersionUID = 1L;

  // The type here is EntityMetadata, not Entity, although the XML element is named Entity just as
  // in RetrieveResponse.
  @XmlElement(name = "Entity", nillable = true)
  protected EntityMetadata entity;
  // HasActivities and HasNotes are nillable, so null is sent as nil, whereas a null MergeLabels
  // below is left out of the XML.
  @XmlElement(name = "HasActivities", nillable = true)
  protected Boolean hasActivities;
  @XmlElement(name = "HasNotes", nillable = true)
  protected Boolean hasNotes;
  // Not nillable: null leaves the element out instead of sending nil.
  @XmlElement(name = "MergeLabels")
  protected Boolean mergeLabels;
  @XmlElement(name = "SolutionUniqueName", nillable = true)
  protected String solutionUniqueName;

  /**
   * Obtém o valor da propriedade entity.
   * 
   * @return possible object is
   *         {@link EntityMetadata }
   * 
   */
  public EntityMetadata getEntity() {
    return entity;
  }

  /**
   * Define o valor da propriedade entity.
   * 
   * @param value allowed object is
   *        {@link EntityMetadata }
   * 
   */
  public void setEntity(EntityMetadata value) {
    entity = value;
  }

  /**
   * Obtém o valor da propriedade hasActivities.
   * 
   * @return possible object is
   *         {@link Boolean }
   * 
   */
  public Boolean getHasActivities() {
    return hasActivities;
  }

  /**
   * Define o valor da propriedade hasActivities.
   * 
   * @param value allowed object is
   *        {@link Boolean }
   * 
   */
  public void setHasActivities(Boolean value) {
    hasActivities = value;
  }

  /**
   * Obtém o valor da propriedade hasNotes.
   * 
   * @return possible object is
   *         {@link Boolean }
   * 
   */
  public Boolean getHasNotes() {
    return hasNotes;
  }

  /**
   * Define o valor da propriedade hasNotes.
   * 
   * @param value allowed object is
   *        {@link Boolean }
   * 
   */
  public void setHasNotes(Boolean value) {
    hasNotes = value;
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
