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
 * Java class for RetrieveMissingDependenciesResponse complex type. The following schema fragment specifies the
 * expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RetrieveMissingDependenciesResponse">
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
@XmlType(name = "RetrieveMissingDependenciesResponse",
         propOrder = { "entityCollection" })
public class RetrieveMissingDependenciesResponse extends OrganizationResponse implements Serializable {

  // Kept at 1L so that instances serialized before a field change can still be read back. Changing
  // it makes older serialized forms fail to deserialize.
  private static final long serialVersionUID = 1L;

  // With nillable set, a null field is written as an EntityCollection element marked
  // xsi:nil="true" rather than left out. An element received that way reads back as null.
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
    // JAXB binds the field directly (FIELD access), so this getter is not on the marshalling path.
    // It returns null when the element was absent or nil.
    return entityCollection;
  }

  /**
   * Sets the value of the entityCollection property.
   * 
   * @param value allowed object is {@link EntityCollection }
   * 
   */
  public void setEntityCollection(EntityCollection value) {
    // A null value is accepted. Because the element is nillable, null is sent as an explicit nil
    // element.
    this.entityCollection = value;
  }

}
