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
 * <p>Java class for AddListMembersListRequest complex type.
 **/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddListMembersListRequest", propOrder = {"listId", "memberIds"})
public class AddListMembersListRequest
	extends OrganizationRequest
	implements Serializable {

  // Fixed version id; keep it unchanged unless the serialized form changes.
  private static final long serialVersionUID = 1L;

  // A null list id is left out of the request.
  @XmlElement(name = "ListId")
  protected Guid listId;
  // A null member array is written as a nil element; an empty array gives an element with no
  // items.
  @XmlElement(name = "MemberIds", nillable = true)
  protected ArrayOfguid memberIds;

  /**
   * Gets the value of the listId property.
   *
   * @return possible object is
   * {@link Guid }
   */
  public Guid getListId() {
    return listId;
  }

  /**
   * Sets the value of the listId property.
   *
   * @param value allowed object is
   *              {@link Guid }
   */
  public void setListId(Guid value) {
    this.listId = value;
  }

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

}
