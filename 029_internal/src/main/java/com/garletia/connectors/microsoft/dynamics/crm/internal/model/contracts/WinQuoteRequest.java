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
 * <p>Java class for WinQuoteRequest complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="WinQuoteRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="QuoteClose" type="{http://schemas.microsoft.com/xrm/2011/Contracts}Entity" minOccurs="0"/>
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
@XmlType(name = "WinQuoteRequest", propOrder = {"quoteClose", "status"})
public class WinQuoteRequest extends OrganizationRequest implements Serializable {

  // Kept at 1L so serialized request objects stay compatible; change it only if the serialized
  // form changes on purpose.
  private static final long serialVersionUID = 1L;
  
  // The element name QuoteClose must match the schema exactly. nillable makes a null value marshal
  // as an explicit nil element instead of being left out.
  @XmlElement(name = "QuoteClose", nillable = true)
  protected Entity quoteClose;
  // propOrder puts Status after QuoteClose. Renaming either field without updating propOrder makes
  // the JAXB context fail to build.
  @XmlElement(name = "Status", nillable = true)
  protected OptionSetValue status;

  /**
   * Gets the value of the quoteClose property.
   * 
   * @return possible object is
   *     {@link Entity }
   *     
   */
  public Entity getQuoteClose() {
    // Returns null when the property was never set or arrived as nil.
    return quoteClose;
  }

  /**
   * Sets the value of the quoteClose property.
   * 
   * @param value allowed object is
   *     {@link Entity }
   *     
   */
  public void setQuoteClose(Entity value) {
    // Stores the reference as given. Null is allowed and is marshalled as nil.
    this.quoteClose = value;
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
