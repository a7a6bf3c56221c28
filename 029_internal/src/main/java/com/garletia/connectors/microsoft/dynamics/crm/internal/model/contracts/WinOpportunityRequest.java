package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OptionSetValue;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WinOpportunityRequest complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="WinOpportunityRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="OpportunityClose" type="{http://schemas.microsoft.com/xrm/2011/Contracts}Entity" minOccurs="0"/>
 *         &lt;element name="Status" type="{http://schemas.microsoft.com/xrm/2011/Contracts}OptionSetValue" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WinOpportunityRequest", propOrder = {"opportunityClose", "status"})
public class WinOpportunityRequest extends OrganizationRequest implements Serializable {

  // Kept at 1L so serialized request objects stay compatible; change it only if the serialized
  // form changes on purpose.
  private static final long serialVersionUID = 1L;
  
  // nillable lets JAXB write an explicit xsi:nil element when this is null. The element name must
  // match the schema exactly, since the Java field name is never used on the wire.
  @XmlElement(name = "OpportunityClose", nillable = true)
  protected Entity opportunityClose;
  // Status is a separate element from OpportunityClose. propOrder places it second, so marshalled
  // XML keeps the schema's sequence order.
  @XmlElement(name = "Status", nillable = true)
  protected OptionSetValue status;

  /**
   * Gets the value of the opportunityClose property.
   * 
   * @return possible object is
   *     {@link Entity }
   *     
   */
  public Entity getOpportunityClose() {
    // Returns null when the property was never set or arrived as nil.
    return opportunityClose;
  }

  /**
   * Sets the value of the opportunityClose property.
   * 
   * @param value allowed object is
   *     {@link Entity }
   *     
   */
  public void setOpportunityClose(Entity value) {
    // Stores the reference as given. Null is allowed and is marshalled as nil.
    this.opportunityClose = value;
  }

  /**
   * Gets the value of the status property.
   * 
   * @return possible object is
   *     {@link OptionSetValue }
   *     
   */
  public OptionSetValue getStatus() {
    return status;
  }

  /**
   * Sets the value of the status property.
   * 
   * @param value allowed object is
   *     {@link OptionSetValue }
   *     
   */
  public void setStatus(OptionSetValue value) {
    this.status = value;
  }

}
