package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AssignRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssignRequest", propOrder = {
    "assignee",
    "target"
})
public class AssignRequest extends OrganizationRequest implements Serializable {

  // Same serial version as the other contract types; change it whenever the serialized shape
  // changes incompatibly.
  private final static long serialVersionUID = 1L;

  // Assignee and Target are emitted in propOrder order, Assignee first; reordering the propOrder
  // entries changes the XML element order.
  @XmlElement(name = "Assignee", nillable = true)
  protected EntityReference assignee;
  @XmlElement(name = "Target", nillable = true)
  protected EntityReference target;

  /**
   * Gets the value of the assignee property.
   * 
   * @return
   *     possible object is
   *     {@link EntityReference }
   *     
   */
  public EntityReference getAssignee() {
    // May be null, either because it was never set or because the element was sent as nil.
    return assignee;
  }

  /**
   * Sets the value of the assignee property.
   * 
   * @param value
   *     allowed object is
   *     {@link EntityReference }
   *     
   */
  public void setAssignee(EntityReference value) {
    this.assignee = value;
  }

  /**
   * Gets the value of the target property.
   * 
   * @return
   *     possible object is
   *     {@link EntityReference }
   *     
   */
  public EntityReference getTarget() {
    // Null means the Target element was absent or nil; no default is supplied.
    return target;
  }

  /**
   * Sets the value of the target property.
   * 
   * @param value
   *     allowed object is
   *     {@link EntityReference }
   *     
   */
  public void setTarget(EntityReference value) {
    this.target = value;
  }

}
