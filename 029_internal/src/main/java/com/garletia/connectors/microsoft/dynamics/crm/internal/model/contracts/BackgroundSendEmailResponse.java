package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays.ArrayOfboolean;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BackgroundSendEmailResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BackgroundSendEmailResponse", propOrder = {
    "entityCollection",
    "hasAttachments"
})
public class BackgroundSendEmailResponse
    extends OrganizationResponse
    implements Serializable {

  private final static long serialVersionUID = 1L;

  // EntityCollection comes before HasAttachments, as fixed by propOrder.
  @XmlElement(name = "EntityCollection", nillable = true)
  protected EntityCollection entityCollection;
  // A separate boolean array; nothing here ties its length or order to the entities in
  // entityCollection.
  @XmlElement(name = "HasAttachments", nillable = true)
  protected ArrayOfboolean hasAttachments;

  /**
   * Gets the value of the entityCollection property.
   * 
   * @return
   *     possible object is
   *     {@link EntityCollection }
   *     
   */
  public EntityCollection getEntityCollection() {
    // May be null when the element was nil or missing.
    return entityCollection;
  }

  /**
   * Sets the value of the entityCollection property.
   * 
   * @param value
   *     allowed object is
   *     {@link EntityCollection }
   *     
   */
  public void setEntityCollection(EntityCollection value) {
    this.entityCollection = value;
  }

  /**
   * Gets the value of the hasAttachments property.
   * 
   * @return
   *     possible object is
   *     {@link ArrayOfboolean }
   *     
   */
  public ArrayOfboolean getHasAttachments() {
    // Null differs from an empty array: null means the element was nil or absent.
    return hasAttachments;
  }

  /**
   * Sets the value of the hasAttachments property.
   * 
   * @param value
   *     allowed object is
   *     {@link ArrayOfboolean }
   *     
   */
  public void setHasAttachments(ArrayOfboolean value) {
    this.hasAttachments = value;
  }

}
