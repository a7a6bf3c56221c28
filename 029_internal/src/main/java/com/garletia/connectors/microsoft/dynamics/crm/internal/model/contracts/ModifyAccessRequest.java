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
 * Java class for ModifyAccessRequest complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * 
 * <pre>
 * &lt;complexType name="ModifyAccessRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="PrincipalAccess" type="{http://schemas.microsoft.com/xrm/2011/Contracts}PrincipalAccess" minOccurs="0"/>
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
@XmlType(name = "ModifyAccessRequest", propOrder = {"principalAccess", "target"})
public class ModifyAccessRequest extends OrganizationRequest implements Serializable {

  // Changing this constant breaks deserialization of instances written with the current value.
  private static final long serialVersionUID = 1L;

  // nillable = true: a null value is sent as an xsi:nil PrincipalAccess element rather than left
  // out. Its position before Target comes from propOrder, which must list this field name exactly.
  @XmlElement(name = "PrincipalAccess", nillable = true)
  protected PrincipalAccess principalAccess;

  // Also nillable, so null is written as an explicit nil Target element.
  @XmlElement(name = "Target", nillable = true)
  protected EntityReference target;

  /**
   * Gets the value of the principalAccess property.
   * 
   * @return possible object is {@link PrincipalAccess }
   * 
   */
  public PrincipalAccess getPrincipalAccess() {
    // May be null when the element was absent or nil in the received XML.
    return principalAccess;
  }

  /**
   * Sets the value of the principalAccess property.
   * 
   * @param value allowed object is {@link PrincipalAccess }
   * 
   */
  public void setPrincipalAccess(PrincipalAccess value) {
    this.principalAccess = value;
  }

  /**
   * Gets the value of the target property.
   * 
   * @return possible object is {@link EntityReference }
   * 
   */
  public EntityReference getTarget() {
    return target;
  }

  /**
   * Sets the value of the target property.
   * 
   * @param value allowed object is {@link EntityReference }
   * 
   */
  public void setTarget(EntityReference value) {
    this.target = value;
  }

}
