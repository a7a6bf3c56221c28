package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for RetrieveOrganizationResourcesResponse complex type. The following schema fragment specifies the
 * expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RetrieveOrganizationResourcesResponse">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationResponse">
 *       &lt;sequence>
 *         &lt;element name="OrganizationResources" type="{http://schemas.microsoft.com/crm/2011/Contracts}OrganizationResources" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveOrganizationResourcesResponse",
         propOrder = { "organizationResources" })
public class RetrieveOrganizationResourcesResponse extends OrganizationResponse implements Serializable {

  // Kept at 1L so that instances serialized before a change can still be deserialized.
  private static final long serialVersionUID = 1L;

  // The element sits in the crm contracts namespace according to the schema above, unlike the xrm
  // base type. With nillable set, null goes out as xsi:nil rather than being omitted.
  @XmlElement(name = "OrganizationResources",
              nillable = true)
  protected OrganizationResources organizationResources;

  /**
   * Gets the value of the organizationResources property.
   * 
   * @return possible object is {@link OrganizationResources }
   * 
   */
  public OrganizationResources getOrganizationResources() {
    // JAXB reads the field directly, not this getter. The result is null if the element was
    // missing or nil.
    return organizationResources;
  }

  /**
   * Sets the value of the organizationResources property.
   * 
   * @param value allowed object is {@link OrganizationResources }
   * 
   */
  public void setOrganizationResources(OrganizationResources value) {
    // A null value is accepted and is written as a nil element.
    this.organizationResources = value;
  }

}
