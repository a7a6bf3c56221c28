package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AutoMapEntityRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AutoMapEntityRequest", propOrder = {
    "entityMapId"
})
public class AutoMapEntityRequest extends OrganizationRequest implements Serializable {

  private final static long serialVersionUID = 1L;

  // Not nillable, unlike most fields here; a null value is simply omitted from the XML.
  @XmlElement(name = "EntityMapId")
  protected Guid entityMapId;

  /**
   * Gets the value of the entityMapId property.
   * 
   * @return
   *     possible object is
   *     {@link Guid }
   *     
   */
  public Guid getEntityMapId() {
    // Null when the EntityMapId element was absent.
    return entityMapId;
  }

  /**
   * Sets the value of the entityMapId property.
   * 
   * @param value
   *     allowed object is
   *     {@link Guid }
   *     
   */
  public void setEntityMapId(Guid value) {
    this.entityMapId = value;
  }

}
