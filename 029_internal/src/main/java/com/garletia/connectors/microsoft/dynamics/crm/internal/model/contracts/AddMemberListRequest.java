package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AddMemberListRequest complex type.
 **/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddMemberListRequest", propOrder = {"entityId", "listId"})
public class AddMemberListRequest
	extends OrganizationRequest
	implements Serializable {

  // Fixed version id; keep it unchanged unless the serialized form changes.
  private static final long serialVersionUID = 1L;

  // The entity id is written before the list id, following propOrder; a null id is left out.
  @XmlElement(name = "EntityId")
  protected Guid entityId;
  // A null list id is left out of the request.
  @XmlElement(name = "ListId")
  protected Guid listId;

  /**
   * Gets the value of the entityId property.
   *
   * @return possible object is
   * {@link Guid }
   */
  public Guid getEntityId() {
    return entityId;
  }

  /**
   * Sets the value of the entityId property.
   *
   * @param value allowed object is
   *              {@link Guid }
   */
  public void setEntityId(Guid value) {
    this.entityId = value;
  }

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

}
