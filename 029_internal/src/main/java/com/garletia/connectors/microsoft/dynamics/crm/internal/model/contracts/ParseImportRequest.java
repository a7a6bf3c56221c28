package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ParseImportRequest complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * 
 * <pre>
 * &lt;complexType name="ParseImportRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="ImportId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParseImportRequest", propOrder = {"importId"})
public class ParseImportRequest extends OrganizationRequest implements Serializable {

  // Changing this constant breaks deserialization of instances written with the current value.
  private static final long serialVersionUID = 1L;

  // Optional and not nillable: a null value means no ImportId element is written. The XML name
  // comes from this annotation because access is by field.
  @XmlElement(name = "ImportId")
  protected Guid importId;

  /**
   * Gets the value of the importId property.
   * 
   * @return possible object is {@link Guid }
   * 
   */
  public Guid getImportId() {
    // Null when the element was absent from the received XML.
    return importId;
  }

  /**
   * Sets the value of the importId property.
   * 
   * @param value allowed object is {@link Guid }
   * 
   */
  public void setImportId(Guid value) {
    this.importId = value;
  }

}
