package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for RetrievePrincipalAttributePrivilegesRequest complex type. The following schema fragment specifies the
 * expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RetrievePrincipalAttributePrivilegesRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="Principal" type="{http://schemas.microsoft.com/xrm/2011/Contracts}EntityReference" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrievePrincipalAttributePrivilegesRequest",
         propOrder = { "principal" })
public class RetrievePrincipalAttributePrivilegesRequest extends OrganizationRequest implements Serializable {

  // Kept at 1L so that instances serialized before a change can still be deserialized.
  private static final long serialVersionUID = 1L;

  // With nillable set, a null principal is written as a nil Principal element rather than being
  // left out.
  @XmlElement(name = "Principal",
              nillable = true)
  protected EntityReference principal;

  /**
   * Gets the value of the principal property.
   * 
   * @return possible object is {@link EntityReference }
   * 
   */
  public EntityReference getPrincipal() {
    // JAXB reads the field directly. This returns null when Principal was absent or nil.
    return principal;
  }

  /**
   * Sets the value of the principal property.
   * 
   * @param value allowed object is {@link EntityReference }
   * 
   */
  public void setPrincipal(EntityReference value) {
    // A null value is sent as a nil element.
    this.principal = value;
  }

}
