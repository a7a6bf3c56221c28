package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.AttributeMappingCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for RetrievePrincipalSyncAttributeMappingsResponse complex type. The following schema fragment specifies
 * the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RetrievePrincipalSyncAttributeMappingsResponse">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationResponse">
 *       &lt;sequence>
 *         &lt;element name="AttributeMappings" type="{http://schemas.microsoft.com/xrm/2011/Contracts}AttributeMappingCollection" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrievePrincipalSyncAttributeMappingsResponse",
         propOrder = { "attributeMappings" })
public class RetrievePrincipalSyncAttributeMappingsResponse extends OrganizationResponse implements Serializable {

  // Kept at 1L so that instances serialized before a change can still be deserialized.
  private static final long serialVersionUID = 1L;

  // With nillable set, a null collection is written as xsi:nil. When reading, null and an empty
  // collection are different outcomes.
  @XmlElement(name = "AttributeMappings",
              nillable = true)
  protected AttributeMappingCollection attributeMappings;

  /**
   * Gets the value of the attributeMappings property.
   * 
   * @return possible object is {@link AttributeMappingCollection }
   * 
   */
  public AttributeMappingCollection getAttributeMappings() {
    // Returns null when AttributeMappings was absent or nil, so check for null before iterating.
    return attributeMappings;
  }

  /**
   * Sets the value of the attributeMappings property.
   * 
   * @param value allowed object is {@link AttributeMappingCollection }
   * 
   */
  public void setAttributeMappings(AttributeMappingCollection value) {
    // A null value is sent as a nil AttributeMappings element.
    this.attributeMappings = value;
  }

}
