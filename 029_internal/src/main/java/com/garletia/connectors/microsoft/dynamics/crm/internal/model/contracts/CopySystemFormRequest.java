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
 * Field-bound JAXB type. propOrder writes SourceId before Target and must name both fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CopySystemFormRequest", propOrder = { "sourceId", "target" })
public class CopySystemFormRequest
  extends OrganizationRequest
  implements Serializable
{

  private final static long serialVersionUID = 1L;
  // Not nillable, so a null id omits the element.
  @XmlElement(name = "SourceId")
  protected Guid sourceId;
  // nillable, so a null Target is sent as an element marked xsi:nil rather than dropped.
  @XmlElement(name = "Target", nillable = true)
  protected Entity target;

  /**
   * Gets the value of the sourceId property.
   * 
   * @return
   *     possible object is
   *     {@link Guid }
   *     
   */
  public Guid getSourceId() {
    return sourceId;
  }

  /**
   * Sets the value of the sourceId property.
   * 
   * @param value
   *     allowed object is
   *     {@link Guid }
   *     
   */
  public void setSourceId(Guid value) {
    this.sourceId = value;
  }

  /**
   * 
   * 
   * @return
   *     possible object is
   *     {@link Entity }
   *     
   */
  public Entity getTarget() {
    return target;
  }

  /**
   * 
   * 
   * @param value
   *     allowed object is
   *     {@link Entity }
   *     
   */
  public void setTarget(Entity value) {
    this.target = value;
  }

}
