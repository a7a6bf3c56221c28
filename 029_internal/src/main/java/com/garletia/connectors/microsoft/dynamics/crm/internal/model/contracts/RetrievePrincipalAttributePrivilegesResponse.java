package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.AttributePrivilegeCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for RetrievePrincipalAttributePrivilegesResponse complex type. The following schema fragment specifies the
 * expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RetrievePrincipalAttributePrivilegesResponse">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationResponse">
 *       &lt;sequence>
 *         &lt;element name="AttributePrivileges" type="{http://schemas.microsoft.com/xrm/2011/Contracts}AttributePrivilegeCollection" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrievePrincipalAttributePrivilegesResponse",
         propOrder = { "attributePrivileges" })
public class RetrievePrincipalAttributePrivilegesResponse extends OrganizationResponse implements Serializable {

  // Kept at 1L so that instances serialized before a change can still be deserialized.
  private static final long serialVersionUID = 1L;

  // With nillable set, a null collection marshals to xsi:nil. A nil element reads back as null,
  // which is distinct from an empty collection.
  @XmlElement(name = "AttributePrivileges",
              nillable = true)
  protected AttributePrivilegeCollection attributePrivileges;

  /**
   * Gets the value of the attributePrivileges property.
   * 
   * @return possible object is {@link AttributePrivilegeCollection }
   * 
   */
  public AttributePrivilegeCollection getAttributePrivileges() {
    // Returns null when AttributePrivileges was absent or nil, so check for null before iterating.
    return attributePrivileges;
  }

  /**
   * Sets the value of the attributePrivileges property.
   * 
   * @param value allowed object is {@link AttributePrivilegeCollection }
   * 
   */
  public void setAttributePrivileges(AttributePrivilegeCollection value) {
    // A null value is sent as a nil AttributePrivileges element.
    this.attributePrivileges = value;
  }

}
