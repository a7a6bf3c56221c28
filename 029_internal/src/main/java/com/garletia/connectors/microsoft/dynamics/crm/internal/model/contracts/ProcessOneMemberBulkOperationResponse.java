package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ProcessOneMemberBulkOperationResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * 
 * <pre>
 * &lt;complexType name="ProcessOneMemberBulkOperationResponse">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationResponse">
 *       &lt;sequence>
 *         &lt;element name="ProcessResult" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProcessOneMemberBulkOperationResponse", propOrder = {"processResult"})
public class ProcessOneMemberBulkOperationResponse extends OrganizationResponse
    implements Serializable {

  // Changing this constant breaks deserialization of instances written with the current value.
  private static final long serialVersionUID = 1L;

  // Integer so a reply without ProcessResult leaves null instead of a misleading 0.
  @XmlElement(name = "ProcessResult")
  protected Integer processResult;

  /**
   * Gets the value of the processResult property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getProcessResult() {
    // Null when the reply carried no ProcessResult; unboxing without a check throws
    // NullPointerException.
    return processResult;
  }

  /**
   * Sets the value of the processResult property.
   * 
   * @param value allowed object is {@link Integer }
   * 
   */
  public void setProcessResult(Integer value) {
    this.processResult = value;
  }

}
