package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;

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
 *       &lt;element name="CreateResult" type="guid" minOccurs="0"/>
 *     &lt;/sequence>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "createResult" })
@XmlRootElement(name = "CreateResponse")
public class CreateResponse implements Serializable {

  private static final long serialVersionUID = 1L;

  // Not nillable, so a missing or null result comes back as null here and is left out when this
  // object is marshalled.
  @XmlElement(name = "CreateResult")
  protected Guid createResult;

  /**
   * Gets the value of the createResult property.
   * 
   * @return possible object is {@link Guid }
   * 
   */
  public Guid getCreateResult() {
    // May return null when the response carried no CreateResult.
    return createResult;
  }

  /**
   * Sets the value of the createResult property.
   * 
   * @param value allowed object is {@link Guid }
   * 
   */
  public void setCreateResult(Guid value) {
    this.createResult = value;
  }

}
