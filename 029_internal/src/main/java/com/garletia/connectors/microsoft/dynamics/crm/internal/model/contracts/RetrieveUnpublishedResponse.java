package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for RetrieveUnpublishedResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="RetrieveUnpublishedResponse">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationResponse">
 *       &lt;sequence>
 *         &lt;element name="Entity" type="{http://schemas.microsoft.com/xrm/2011/Contracts}Entity" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveUnpublishedResponse", propOrder = {
        "entity"
})
public class RetrieveUnpublishedResponse
        extends OrganizationResponse
        implements Serializable {

  // Bumping this value breaks Java deserialization of previously serialized responses.
  private final static long serialVersionUID = 1L;
  // Marked nillable, so an absent and an xsi:nil Entity element both unmarshal to null.
  @XmlElement(name = "Entity", nillable = true)
  protected Entity entity;

  /**
   * Gets the value of the entity property.
   * 
   * @return possible object is
   *         {@link Entity }
   * 
   */
  public Entity getEntity() {
    // Null when the response held no entity; callers must check before reading attributes.
    return entity;
  }

  /**
   * Sets the value of the entity property.
   * 
   * @param value allowed object is
   *        {@link Entity }
   * 
   */
  public void setEntity(Entity value) {
    this.entity = value;
  }

}
