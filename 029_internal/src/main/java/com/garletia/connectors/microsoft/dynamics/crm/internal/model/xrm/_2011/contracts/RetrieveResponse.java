package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de RetrieveResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveResponse", propOrder = { "entity", "notifications" })
public class RetrieveResponse extends OrganizationResponse implements Serializable {

  // Fixed at 1 so instances serialized by earlier builds of this response still deserialize.
  private static final long serialVersionUID = 1L;

  // Nillable: a nil Entity element in the reply unmarshals to null, so callers must check for null
  // before use.
  @XmlElement(name = "Entity", nillable = true)
  protected Entity entity;
  // Typed as Object, so JAXB fills it from whatever xsi:type the element carries; callers must
  // check its runtime type before casting.
  @XmlElement(name = "Notifications", nillable = true)
  protected Object notifications;

  /**
   * Obtém o valor da propriedade entity.
   * 
   * @return possible object is
   *         {@link Entity }
   * 
   */
  public Entity getEntity() {
    return entity;
  }

  /**
   * Define o valor da propriedade entity.
   * 
   * @param value allowed object is
   *        {@link Entity }
   * 
   */
  public void setEntity(Entity value) {
    entity = value;
  }

  /**
   * Obtém o valor da propriedade notifications.
   * 
   * @return possible object is
   *         {@link Object }
   * 
   */
  public Object getNotifications() {
    return notifications;
  }

  /**
   * Define o valor da propriedade notifications.
   * 
   * @param value allowed object is
   *        {@link Object }
   * 
   */
  public void setNotifications(Object value) {
    notifications = value;
  }

}
