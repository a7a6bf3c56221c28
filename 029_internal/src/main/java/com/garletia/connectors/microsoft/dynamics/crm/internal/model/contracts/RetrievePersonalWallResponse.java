package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for RetrievePersonalWallResponse complex type. The following schema fragment specifies the expected
 * content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RetrievePersonalWallResponse">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationResponse">
 *       &lt;sequence>
 *         &lt;element name="EntityCollection" type="{http://schemas.microsoft.com/xrm/2011/Contracts}EntityCollection" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrievePersonalWallResponse",
         propOrder = { "entityCollection" })
public class RetrievePersonalWallResponse extends OrganizationResponse implements Serializable {

  // Kept at 1L so that instances serialized before a change can still be deserialized.
  private static final long serialVersionUID = 1L;

  // With nillable set, a null field is written as a nil EntityCollection element rather than being
  // omitted.
  @XmlElement(name = "EntityCollection",
              nillable = true)
  protected EntityCollection entityCollection;

  /**
   * Gets the value of the entityCollection property.
   * 
   * @return possible object is {@link EntityCollection }
   * 
   */
  public EntityCollection getEntityCollection() {
    // JAXB binds the field, not this getter. The result is null when the element was absent or
    // nil.
    return entityCollection;
  }

  /**
   * Sets the value of the entityCollection property.
   * 
   * @param value allowed object is {@link EntityCollection }
   * 
   */
  public void setEntityCollection(EntityCollection value) {
    // A null value is sent as a nil element.
    this.entityCollection = value;
  }

}
