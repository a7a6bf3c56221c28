package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ProcessOneMemberBulkOperationRequest complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * 
 * <pre>
 * &lt;complexType name="ProcessOneMemberBulkOperationRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="BulkOperationId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *         &lt;element name="BulkOperationSource" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="Entity" type="{http://schemas.microsoft.com/xrm/2011/Contracts}Entity" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProcessOneMemberBulkOperationRequest",
         propOrder = {"bulkOperationId", "bulkOperationSource", "entity"})
public class ProcessOneMemberBulkOperationRequest extends OrganizationRequest implements Serializable {

  // Changing this constant breaks deserialization of instances written with the current value.
  private static final long serialVersionUID = 1L;

  // Optional, not nillable: null omits BulkOperationId.
  @XmlElement(name = "BulkOperationId")
  protected Guid bulkOperationId;

  // Integer rather than int so null can mean "not sent"; with int an unset field would go out as
  // 0. The shown code places no range on the value.
  @XmlElement(name = "BulkOperationSource")
  protected Integer bulkOperationSource;

  // nillable = true, so a null Entity is written as an explicit xsi:nil element, while the two
  // fields above are simply omitted when null.
  @XmlElement(name = "Entity", nillable = true)
  protected Entity entity;

  /**
   * Gets the value of the bulkOperationId property.
   * 
   * @return possible object is {@link Guid }
   * 
   */
  public Guid getBulkOperationId() {
    return bulkOperationId;
  }

  /**
   * Sets the value of the bulkOperationId property.
   * 
   * @param value allowed object is {@link Guid }
   * 
   */
  public void setBulkOperationId(Guid value) {
    this.bulkOperationId = value;
  }

  /**
   * Gets the value of the bulkOperationSource property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getBulkOperationSource() {
    // May return null; unboxing without a check throws NullPointerException.
    return bulkOperationSource;
  }

  /**
   * Sets the value of the bulkOperationSource property.
   * 
   * @param value allowed object is {@link Integer }
   * 
   */
  public void setBulkOperationSource(Integer value) {
    this.bulkOperationSource = value;
  }

  /**
   * Gets the value of the entity property.
   * 
   * @return possible object is {@link Entity }
   * 
   */
  public Entity getEntity() {
    return entity;
  }

  /**
   * Sets the value of the entity property.
   * 
   * @param value allowed object is {@link Entity }
   * 
   */
  public void setEntity(Entity value) {
    this.entity = value;
  }

}
