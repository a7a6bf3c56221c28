package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;sequence>
 *       &lt;element name="request" type="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest" minOccurs="0"/>
 *     &lt;/sequence>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "request" })
@XmlRootElement(name = "Execute")
public class Execute implements Serializable {

  private static final long serialVersionUID = 1L;

  // Declared as the base type, so a subclass such as UpsertRequest must be known to the JAXB
  // context, or it is marshalled as the base type and its subclass fields are dropped.
  @XmlElement(nillable = true)
  protected OrganizationRequest request;

  /**
   * Gets the value of the request property.
   * 
   * @return possible object is {@link OrganizationRequest }
   * 
   */
  public OrganizationRequest getRequest() {
    return request;
  }

  /**
   * Sets the value of the request property.
   * 
   * @param value allowed object is {@link OrganizationRequest }
   * 
   */
  public void setRequest(OrganizationRequest value) {
    this.request = value;
  }

}
