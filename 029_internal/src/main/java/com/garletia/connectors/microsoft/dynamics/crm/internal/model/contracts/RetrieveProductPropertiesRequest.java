package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for RetrieveProductPropertiesRequest complex type. The following schema fragment specifies the expected
 * content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RetrieveProductPropertiesRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="ParentObject" type="{http://schemas.microsoft.com/xrm/2011/Contracts}EntityReference" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveProductPropertiesRequest",
         propOrder = { "parentObject" })
public class RetrieveProductPropertiesRequest extends OrganizationRequest implements Serializable {

  // Kept at 1L so that instances serialized before a change can still be deserialized.
  private static final long serialVersionUID = 1L;

  // With nillable set, a null parentObject marshals to an explicit nil ParentObject element.
  @XmlElement(name = "ParentObject",
              nillable = true)
  protected EntityReference parentObject;

  /**
   * Gets the value of the parentObject property.
   * 
   * @return possible object is {@link EntityReference }
   * 
   */
  public EntityReference getParentObject() {
    // Returns null when ParentObject was absent or nil.
    return parentObject;
  }

  /**
   * Sets the value of the parentObject property.
   * 
   * @param value allowed object is {@link EntityReference }
   * 
   */
  public void setParentObject(EntityReference value) {
    // A null value is sent as a nil ParentObject element rather than being dropped.
    this.parentObject = value;
  }

}
