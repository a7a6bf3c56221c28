package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ParseImportResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * 
 * <pre>
 * &lt;complexType name="ParseImportResponse">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationResponse">
 *       &lt;sequence>
 *         &lt;element name="AsyncOperationId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParseImportResponse", propOrder = {"asyncOperationId"})
public class ParseImportResponse extends OrganizationResponse implements Serializable {

  // Changing this constant breaks deserialization of instances written with the current value.
  private static final long serialVersionUID = 1L;

  // Optional and not nillable, so when the response lacks AsyncOperationId this field stays null
  // rather than holding an empty Guid.
  @XmlElement(name = "AsyncOperationId")
  protected Guid asyncOperationId;

  /**
   * Gets the value of the asyncOperationId property.
   * 
   * @return possible object is {@link Guid }
   * 
   */
  public Guid getAsyncOperationId() {
    // Callers must handle null; it is returned whenever the reply carried no AsyncOperationId
    // element.
    return asyncOperationId;
  }

  /**
   * Sets the value of the asyncOperationId property.
   * 
   * @param value allowed object is {@link Guid }
   * 
   */
  public void setAsyncOperationId(Guid value) {
    this.asyncOperationId = value;
  }

}
