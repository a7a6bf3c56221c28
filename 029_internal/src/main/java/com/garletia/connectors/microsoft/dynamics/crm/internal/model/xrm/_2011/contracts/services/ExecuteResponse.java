package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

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
 *       &lt;element name="ExecuteResult" type="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationResponse" minOccurs="0"/>
 *     &lt;/sequence>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "executeResult" })
@XmlRootElement(name = "ExecuteResponse")
public class ExecuteResponse implements Serializable {

  private static final long serialVersionUID = 1L;

  // Declared as the base type; the concrete response type comes from the xsi:type in the reply, so
  // callers must downcast, for example to UpsertResponse, and check the type first.
  @XmlElement(name = "ExecuteResult", nillable = true)
  protected OrganizationResponse executeResult;

  /**
   * Gets the value of the executeResult property.
   * 
   * @return possible object is {@link OrganizationResponse }
   * 
   */
  public OrganizationResponse getExecuteResult() {
    // May be null when the reply carries a nil or missing ExecuteResult.
    return executeResult;
  }

  /**
   * Sets the value of the executeResult property.
   * 
   * @param value allowed object is {@link OrganizationResponse }
   * 
   */
  public void setExecuteResult(OrganizationResponse value) {
    this.executeResult = value;
  }

}
