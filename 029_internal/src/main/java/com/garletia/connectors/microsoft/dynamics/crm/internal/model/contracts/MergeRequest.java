package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for MergeRequest complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * 
 * <pre>
 * &lt;complexType name="MergeRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="PerformParentingChecks" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="SubordinateId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *         &lt;element name="Target" type="{http://schemas.microsoft.com/xrm/2011/Contracts}EntityReference" minOccurs="0"/>
 *         &lt;element name="UpdateContent" type="{http://schemas.microsoft.com/xrm/2011/Contracts}Entity" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MergeRequest",
         propOrder = {"performParentingChecks", "subordinateId", "target", "updateContent"})
public class MergeRequest extends OrganizationRequest implements Serializable {

  // Changing this constant breaks deserialization of instances written with the current value.
  private static final long serialVersionUID = 1L;

  // Boxed Boolean so three states survive: true, false, and null, which omits the element entirely
  // instead of sending false.
  @XmlElement(name = "PerformParentingChecks")
  protected Boolean performParentingChecks;

  // Not nillable, so a null value writes no SubordinateId element.
  @XmlElement(name = "SubordinateId")
  protected Guid subordinateId;

  // nillable = true means a null value is written as an empty element marked xsi:nil rather than
  // omitted, unlike the Boolean and Guid fields above. Element order on the wire follows
  // propOrder, not field order, so renaming a field needs the matching propOrder entry changed
  // too.
  @XmlElement(name = "Target", nillable = true)
  protected EntityReference target;

  // Also nillable: null is sent as an explicit nil UpdateContent element.
  @XmlElement(name = "UpdateContent", nillable = true)
  protected Entity updateContent;

  /**
   * Gets the value of the performParentingChecks property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean getPerformParentingChecks() {
    // Null means the element was absent; unboxing without a check throws NullPointerException.
    return performParentingChecks;
  }

  /**
   * Sets the value of the performParentingChecks property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setPerformParentingChecks(Boolean value) {
    this.performParentingChecks = value;
  }

  /**
   * Gets the value of the subordinateId property.
   * 
   * @return possible object is {@link Guid }
   * 
   */
  public Guid getSubordinateId() {
    return subordinateId;
  }

  /**
   * Sets the value of the subordinateId property.
   * 
   * @param value allowed object is {@link Guid }
   * 
   */
  public void setSubordinateId(Guid value) {
    this.subordinateId = value;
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

  /**
   * Gets the value of the updateContent property.
   * 
   * @return possible object is {@link Entity }
   * 
   */
  public Entity getUpdateContent() {
    return updateContent;
  }

  /**
   * Sets the value of the updateContent property.
   * 
   * @param value allowed object is {@link Entity }
   * 
   */
  public void setUpdateContent(Entity value) {
    this.updateContent = value;
  }

}
