package com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.microsoft_xrm;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for QuickFindConfiguration complex type.
 **/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QuickFindConfiguration", propOrder = {
    "entityName"
})
public class QuickFindConfiguration
	implements Serializable {

  // Fixed version id; keep it unchanged unless the serialized form changes.
  private static final long serialVersionUID = 1L;

  // nillable means a null name is written as an EntityName element marked nil instead of being
  // left out.
  @XmlElement(name = "EntityName", nillable = true)
  protected String entityName;

  /**
   * Gets the value of the entityName property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getEntityName() {
    return entityName;
  }

  /**
   * Sets the value of the entityName property.
   *
   * @param value allowed object is
   *              {@link String }
   */
  public void setEntityName(String value) {
    this.entityName = value;
  }

}
