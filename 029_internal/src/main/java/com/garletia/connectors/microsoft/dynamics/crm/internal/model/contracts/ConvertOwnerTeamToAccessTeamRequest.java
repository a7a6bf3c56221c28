package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds fields directly, so the accessors are bypassed during marshalling. The XML type name
 * must stay as is, and TeamId is the only element this class adds.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConvertOwnerTeamToAccessTeamRequest", propOrder = { "teamId" })
public class ConvertOwnerTeamToAccessTeamRequest
  extends OrganizationRequest
  implements Serializable
{

  // Kept fixed so serialized instances stay compatible across builds.
  private final static long serialVersionUID = 1L;
  @XmlElement(name = "TeamId")
  protected Guid teamId;

  /**
   * Gets the value of the teamId property.
   * 
   * @return
   *     possible object is
   *     {@link Guid }
   *     
   */
  public Guid getTeamId() {
    return teamId;
  }

  /**
   * Sets the value of the teamId property.
   * 
   * @param value
   *     allowed object is
   *     {@link Guid }
   *     
   */
  public void setTeamId(Guid value) {
    this.teamId = value;
  }

}
