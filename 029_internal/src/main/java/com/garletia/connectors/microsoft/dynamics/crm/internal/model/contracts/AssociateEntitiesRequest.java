package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AssociateEntitiesRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssociateEntitiesRequest", propOrder = {
    "moniker1",
    "moniker2",
    "relationshipName"
})
public class AssociateEntitiesRequest extends OrganizationRequest implements Serializable {

  // Serial version is pinned, so field changes need a new value to avoid silent mismatches.
  private final static long serialVersionUID = 1L;

  // The propOrder fixes element order as Moniker1, Moniker2, then RelationshipName.
  @XmlElement(name = "Moniker1", nillable = true)
  protected EntityReference moniker1;
  @XmlElement(name = "Moniker2", nillable = true)
  protected EntityReference moniker2;
  // Nillable, so a null name is written as an explicit nil element rather than dropped.
  @XmlElement(name = "RelationshipName", nillable = true)
  protected String relationshipName;

  /**
   * Gets the value of the moniker1 property.
   * 
   * @return
   *     possible object is
   *     {@link EntityReference }
   *     
   */
  public EntityReference getMoniker1() {
    // Returns null when unset; the two monikers are independent and neither is checked against the
    // other.
    return moniker1;
  }

  /**
   * Sets the value of the moniker1 property.
   * 
   * @param value
   *     allowed object is
   *     {@link EntityReference }
   *     
   */
  public void setMoniker1(EntityReference value) {
    this.moniker1 = value;
  }

  /**
   * Gets the value of the moniker2 property.
   * 
   * @return
   *     possible object is
   *     {@link EntityReference }
   *     
   */
  public EntityReference getMoniker2() {
    // May be null; nothing here requires it to differ from moniker1.
    return moniker2;
  }

  /**
   * Sets the value of the moniker2 property.
   * 
   * @param value
   *     allowed object is
   *     {@link EntityReference }
   *     
   */
  public void setMoniker2(EntityReference value) {
    this.moniker2 = value;
  }

  /**
   * Gets the value of the relationshipName property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getRelationshipName() {
    // Returned as received, with no trimming or validation of the relationship name.
    return relationshipName;
  }

  /**
   * Sets the value of the relationshipName property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setRelationshipName(String value) {
    this.relationshipName = value;
  }

}
