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
 * Java class for PickFromQueueRequest complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * 
 * <pre>
 * &lt;complexType name="PickFromQueueRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="QueueItemId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *         &lt;element name="RemoveQueueItem" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="WorkerId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PickFromQueueRequest", propOrder = {"queueItemId", "removeQueueItem", "workerId"})
public class PickFromQueueRequest extends OrganizationRequest implements Serializable {

  // Changing this constant breaks deserialization of instances written with the current value.
  private static final long serialVersionUID = 1L;

  // Optional, not nillable: null omits QueueItemId from the request.
  @XmlElement(name = "QueueItemId")
  protected Guid queueItemId;

  // Boxed so null can mean "not sent"; null omits the element rather than sending false. Its place
  // between QueueItemId and WorkerId is fixed by propOrder.
  @XmlElement(name = "RemoveQueueItem")
  protected Boolean removeQueueItem;

  // Optional, not nillable: null omits WorkerId from the request.
  @XmlElement(name = "WorkerId")
  protected Guid workerId;

  /**
   * Gets the value of the queueItemId property.
   * 
   * @return possible object is {@link Guid }
   * 
   */
  public Guid getQueueItemId() {
    return queueItemId;
  }

  /**
   * Sets the value of the queueItemId property.
   * 
   * @param value allowed object is {@link Guid }
   * 
   */
  public void setQueueItemId(Guid value) {
    this.queueItemId = value;
  }

  /**
   * Gets the value of the removeQueueItem property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean getRemoveQueueItem() {
    // May return null; unboxing without a check throws NullPointerException.
    return removeQueueItem;
  }

  /**
   * Sets the value of the removeQueueItem property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setRemoveQueueItem(Boolean value) {
    this.removeQueueItem = value;
  }

  /**
   * Gets the value of the workerId property.
   * 
   * @return possible object is {@link Guid }
   * 
   */
  public Guid getWorkerId() {
    return workerId;
  }

  /**
   * Sets the value of the workerId property.
   * 
   * @param value allowed object is {@link Guid }
   * 
   */
  public void setWorkerId(Guid value) {
    this.workerId = value;
  }

}
