package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Contains the queue item id data.
 *
 *
 *
 * <p>
 * Java class for AddToQueueResponse complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="AddToQueueResponse">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationResponse">
 *       &lt;sequence>
 *         &lt;element name="QueueItemId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddToQueueResponse", propOrder = "queueItemId")
public class AddToQueueResponse extends OrganizationResponse implements Serializable {

	/**
	 * Fixed serialization version for a response holding only the queue item id.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Explicitly named with a capital Q so the element matches the schema.
	 */
	@XmlElement(name = "QueueItemId")
	protected Guid queueItemId;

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
		queueItemId = value;
	}

}
