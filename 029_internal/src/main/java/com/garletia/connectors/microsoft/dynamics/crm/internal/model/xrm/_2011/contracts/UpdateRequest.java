package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.contracts.ConcurrencyBehavior;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de UpdateRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateRequest", propOrder = { "concurrencyBehavior", "target" })
public class UpdateRequest extends OrganizationRequest implements Serializable {

  // Fixed at 1 so serialized instances stay readable across builds.
  private static final long serialVersionUID = 1L;

  // ConcurrencyBehavior comes from the _7_1 package while this class is in _2011; it is not
  // nillable, so null leaves the element out.
  @XmlElement(name = "ConcurrencyBehavior")
  protected ConcurrencyBehavior concurrencyBehavior;
  // Target here is a full Entity, not the EntityReference that RetrieveRequest uses.
  @XmlElement(name = "Target", nillable = true)
  protected Entity target;

  /**
   * Obtém o valor da propriedade concurrencyBehavior.
   * 
   * @return possible object is
   *         {@link ConcurrencyBehavior }
   * 
   */
  public ConcurrencyBehavior getConcurrencyBehavior() {
    return concurrencyBehavior;
  }

  /**
   * Define o valor da propriedade concurrencyBehavior.
   * 
   * @param value allowed object is
   *        {@link ConcurrencyBehavior }
   * 
   */
  public void setConcurrencyBehavior(ConcurrencyBehavior value) {
    concurrencyBehavior = value;
  }

  /**
   * Obtém o valor da propriedade target.
   * 
   * @return possible object is
   *         {@link Entity }
   * 
   */
  public Entity getTarget() {
    return target;
  }

  /**
   * Define o valor da propriedade target.
   * 
   * @param value allowed object is
   *        {@link Entity }
   * 
   */
  public void setTarget(Entity value) {
    target = value;
  }

}
