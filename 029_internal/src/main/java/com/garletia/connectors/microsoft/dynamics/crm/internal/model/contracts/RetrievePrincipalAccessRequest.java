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
 * Java class for RetrievePrincipalAccessRequest complex type. The following schema fragment specifies the expected
 * content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RetrievePrincipalAccessRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="Principal" type="{http://schemas.microsoft.com/xrm/2011/Contracts}EntityReference" minOccurs="0"/>
 *         &lt;element name="Target" type="{http://schemas.microsoft.com/xrm/2011/Contracts}EntityReference" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrievePrincipalAccessRequest",
         propOrder = { "principal", "target" })
public class RetrievePrincipalAccessRequest extends OrganizationRequest implements Serializable {

  // Kept at 1L so that instances serialized before a field change can still be deserialized.
  private static final long serialVersionUID = 1L;

  // propOrder sends Principal before Target, as the schema sequence requires. A null principal is
  // written as xsi:nil.
  @XmlElement(name = "Principal",
              nillable = true)
  protected EntityReference principal;
  // Both references are nillable, so a null target also marshals as a nil element, not an omitted
  // one.
  @XmlElement(name = "Target",
              nillable = true)
  protected EntityReference target;

  /**
   * Gets the value of the principal property.
   * 
   * @return possible object is {@link EntityReference }
   * 
   */
  public EntityReference getPrincipal() {
    // Returns null when Principal was absent or nil.
    return principal;
  }

  /**
   * Sets the value of the principal property.
   * 
   * @param value allowed object is {@link EntityReference }
   * 
   */
  public void setPrincipal(EntityReference value) {
    // Null is sent as a nil Principal element.
    this.principal = value;
  }

  /**
   * Gets the value of the target property.
   * 
   * @return possible object is {@link EntityReference }
   * 
   */
  public EntityReference getTarget() {
    // Returns null when Target was absent or nil.
    return target;
  }

  /**
   * Sets the value of the target property.
   * 
   * @param value allowed object is {@link EntityReference }
   * 
   */
  public void setTarget(EntityReference value) {
    // Null is sent as a nil Target element.
    this.target = value;
  }

}
