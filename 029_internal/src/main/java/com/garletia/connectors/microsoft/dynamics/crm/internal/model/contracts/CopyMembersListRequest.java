package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-bound JAXB type. propOrder writes SourceListId before TargetListId and must list both
 * fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CopyMembersListRequest", propOrder = { "sourceListId", "targetListId" })
public class CopyMembersListRequest
  extends OrganizationRequest
  implements Serializable
{

  private final static long serialVersionUID = 1L;
  // Neither id is nillable, so a null one is left out of the XML rather than sent as nil.
  @XmlElement(name = "SourceListId")
  protected Guid sourceListId;
  @XmlElement(name = "TargetListId")
  protected Guid targetListId;

  /**
   * Gets the value of the sourceListId property.
   * 
   * @return
   *     possible object is
   *     {@link Guid }
   *     
   */
  public Guid getSourceListId() {
    return sourceListId;
  }

  /**
   * Sets the value of the sourceListId property.
   * 
   * @param value
   *     allowed object is
   *     {@link Guid }
   *     
   */
  public void setSourceListId(Guid value) {
    this.sourceListId = value;
  }

  /**
   * Gets the value of the targetListId property.
   * 
   * @return
   *     possible object is
   *     {@link Guid }
   *     
   */
  public Guid getTargetListId() {
    return targetListId;
  }

  /**
   * Sets the value of the targetListId property.
   * 
   * @param value
   *     allowed object is
   *     {@link Guid }
   *     
   */
  public void setTargetListId(Guid value) {
    this.targetListId = value;
  }

}
