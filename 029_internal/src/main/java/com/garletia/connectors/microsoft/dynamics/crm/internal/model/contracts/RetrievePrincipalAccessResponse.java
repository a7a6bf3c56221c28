package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for RetrievePrincipalAccessResponse complex type. The following schema fragment specifies the expected
 * content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RetrievePrincipalAccessResponse">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationResponse">
 *       &lt;sequence>
 *         &lt;element name="AccessRights" type="{http://schemas.microsoft.com/crm/2011/Contracts}AccessRights" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrievePrincipalAccessResponse",
         propOrder = { "accessRights" })
public class RetrievePrincipalAccessResponse extends OrganizationResponse implements Serializable {

  // Kept at 1L so that instances serialized before a change can still be deserialized.
  private static final long serialVersionUID = 1L;

  // Unlike most elements here, AccessRights is not nillable, so a null accessRights omits the
  // element. It comes from the crm contracts namespace.
  @XmlElement(name = "AccessRights")
  protected AccessRights accessRights;

  /**
   * Gets the value of the accessRights property.
   * 
   * @return possible object is {@link AccessRights }
   * 
   */
  public AccessRights getAccessRights() {
    // Returns null when AccessRights was absent from the response.
    return accessRights;
  }

  /**
   * Sets the value of the accessRights property.
   * 
   * @param value allowed object is {@link AccessRights }
   * 
   */
  public void setAccessRights(AccessRights value) {
    // Setting null removes AccessRights from the marshalled output.
    this.accessRights = value;
  }

}
