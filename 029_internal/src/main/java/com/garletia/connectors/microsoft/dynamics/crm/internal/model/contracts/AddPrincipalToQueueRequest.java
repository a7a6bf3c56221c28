package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AddPrincipalToQueueRequest complex type.
 **/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddPrincipalToQueueRequest", propOrder = {"principal", "queueId"})
public class AddPrincipalToQueueRequest
	extends OrganizationRequest
	implements Serializable {

  // Fixed version id; keep it unchanged unless the serialized form changes.
  private static final long serialVersionUID = 1L;

  // A null principal is written as a nil element, and it is written before the queue id.
  @XmlElement(name = "Principal", nillable = true)
  protected Entity principal;
  // A null queue id is left out of the request.
  @XmlElement(name = "QueueId")
  protected Guid queueId;

  /**
   * Gets the value of the principal property.
   *
   * @return possible object is
   * {@link Entity }
   */
  public Entity getPrincipal() {
    return principal;
  }

  /**
   * Sets the value of the principal property.
   *
   * @param value allowed object is
   *              {@link Entity }
   */
  public void setPrincipal(Entity value) {
    this.principal = value;
  }

  /**
   * Gets the value of the queueId property.
   *
   * @return possible object is
   * {@link Guid }
   */
  public Guid getQueueId() {
    return queueId;
  }

  /**
   * Sets the value of the queueId property.
   *
   * @param value allowed object is
   *              {@link Guid }
   */
  public void setQueueId(Guid value) {
    this.queueId = value;
  }

}
