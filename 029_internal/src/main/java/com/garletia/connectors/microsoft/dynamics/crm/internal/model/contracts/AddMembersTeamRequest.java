package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays.ArrayOfguid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AddMembersTeamRequest complex type.
 **/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddMembersTeamRequest", propOrder = {"memberIds", "teamId"})
public class AddMembersTeamRequest
	extends OrganizationRequest
	implements Serializable {

  // Fixed version id; keep it unchanged unless the serialized form changes.
  private static final long serialVersionUID = 1L;

  // The member ids are written before the team id, following propOrder; a null array is written as
  // nil.
  @XmlElement(name = "MemberIds", nillable = true)
  protected ArrayOfguid memberIds;
  // A null team id is left out of the request.
  @XmlElement(name = "TeamId")
  protected Guid teamId;

  /**
   * Gets the value of the memberIds property.
   *
   * @return possible object is
   * {@link ArrayOfguid }
   */
  public ArrayOfguid getMemberIds() {
    return memberIds;
  }

  /**
   * Sets the value of the memberIds property.
   *
   * @param value allowed object is
   *              {@link ArrayOfguid }
   */
  public void setMemberIds(ArrayOfguid value) {
    this.memberIds = value;
  }

  /**
   * Gets the value of the teamId property.
   *
   * @return possible object is
   * {@link Guid }
   */
  public Guid getTeamId() {
    return teamId;
  }

  /**
   * Sets the value of the teamId property.
   *
   * @param value allowed object is
   *              {@link Guid }
   */
  public void setTeamId(Guid value) {
    this.teamId = value;
  }

}
