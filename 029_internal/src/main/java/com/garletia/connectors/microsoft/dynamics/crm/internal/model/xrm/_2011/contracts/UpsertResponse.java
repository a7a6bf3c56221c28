package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for UpsertResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="UpsertResponse">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationResponse">
 *       &lt;sequence>
 *         &lt;element name="RecordCreated" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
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
@XmlType(name = "UpsertResponse", propOrder = { "recordCreated", "target" })
public class UpsertResponse extends OrganizationResponse
    implements Serializable {

  private static final long serialVersionUID = 1L;

  // The schema requires RecordCreated, but the boxed Boolean can be null after unmarshalling when
  // the element is absent, so unboxing it without a check can throw.
  @XmlElement(name = "RecordCreated")
  protected Boolean recordCreated;
  // On this response Target is an EntityReference, not the full Entity that UpsertRequest sends,
  // so callers get back only the reference.
  @XmlElement(name = "Target", nillable = true)
  protected EntityReference target;

  /**
   * Gets the value of the recordCreated property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean getRecordCreated() {
    return recordCreated;
  }

  /**
   * Sets the value of the recordCreated property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setRecordCreated(Boolean value) {
    this.recordCreated = value;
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
