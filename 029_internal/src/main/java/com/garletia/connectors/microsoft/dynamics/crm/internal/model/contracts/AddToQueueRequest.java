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
 * Add a record to a queue.
 *
 *
 *
 * <p>
 * Java class for AddToQueueRequest complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="AddToQueueRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="DestinationQueueId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *         &lt;element name="QueueItemProperties" type="{http://schemas.microsoft.com/xrm/2011/Contracts}Entity" minOccurs="0"/>
 *         &lt;element name="SourceQueueId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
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
@XmlType(name = "AddToQueueRequest", propOrder = { "destinationQueueId", "queueItemProperties", "sourceQueueId",
		"target" })
public class AddToQueueRequest extends OrganizationRequest implements Serializable {

	// Fixed serialization version; review it before changing any of the four fields below.
	private static final long serialVersionUID = 1L;
	// Queue ids are non-nillable and dropped when null, while the two nillable fields below are
	// sent as explicit nil elements.
	@XmlElement(name = "DestinationQueueId")
	protected Guid destinationQueueId;
	// Sent as an explicit nil Entity element when left null.
	@XmlElement(name = "QueueItemProperties", nillable = true)
	protected Entity queueItemProperties;
	@XmlElement(name = "SourceQueueId")
	protected Guid sourceQueueId;
	// Sent as an explicit nil EntityReference element when left null.
	@XmlElement(name = "Target", nillable = true)
	protected EntityReference target;

	/**
	 * Gets the value of the destinationQueueId property.
	 *
	 * @return possible object is {@link Guid }
	 *
	 */
	public Guid getDestinationQueueId() {
		return destinationQueueId;
	}

	/**
	 * Sets the value of the destinationQueueId property.
	 *
	 * @param value allowed object is {@link Guid }
	 *
	 */
	public void setDestinationQueueId(Guid value) {
		destinationQueueId = value;
	}

	/**
	 * Gets the value of the queueItemProperties property.
	 *
	 * @return possible object is {@link Entity }
	 *
	 */
	public Entity getQueueItemProperties() {
		return queueItemProperties;
	}

	/**
	 * Sets the value of the queueItemProperties property.
	 *
	 * @param value allowed object is {@link Entity }
	 *
	 */
	public void setQueueItemProperties(Entity value) {
		queueItemProperties = value;
	}

	/**
	 * Gets the value of the sourceQueueId property.
	 *
	 * @return possible object is {@link Guid }
	 *
	 */
	public Guid getSourceQueueId() {
		return sourceQueueId;
	}

	/**
	 * Sets the value of the sourceQueueId property.
	 *
	 * @param value allowed object is {@link Guid }
	 *
	 */
	public void setSourceQueueId(Guid value) {
		sourceQueueId = value;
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
		target = value;
	}

}
