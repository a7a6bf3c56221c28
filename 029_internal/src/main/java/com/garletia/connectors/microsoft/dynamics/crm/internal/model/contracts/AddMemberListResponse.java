package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AddMemberListResponse complex type.
 **/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddMemberListResponse", propOrder = {"id"})
public class AddMemberListResponse
	extends OrganizationResponse
	implements Serializable {

  // Fixed version id; keep it unchanged unless the serialized form changes.
  private static final long serialVersionUID = 1L;

  // Stays null when the response has no Id element.
  @XmlElement(name = "Id")
  protected Guid id;

  /**
   * Gets the value of the id property.
   *
   * @return possible object is
   * {@link Guid }
   */
  public Guid getId() {
    return id;
  }

  /**
   * Sets the value of the id property.
   *
   * @param value allowed object is
   *              {@link Guid }
   */
  public void setId(Guid value) {
    this.id = value;
  }

}
