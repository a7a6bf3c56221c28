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
 * Contains the data to add recurrence pattern for a recurring appointment.
 *
 *
 *
 * <p>
 * Java class for AddRecurrenceRequest complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="AddRecurrenceRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="AppointmentId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *         &lt;element name="Target" type="{http://schemas.microsoft.com/xrm/2011/Contracts}Entity" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddRecurrenceRequest", propOrder = { "appointmentId", "target" })
public class AddRecurrenceRequest extends OrganizationRequest implements Serializable {

	// Fixed serialization version; review it before changing the appointment id or target fields.
	private static final long serialVersionUID = 1L;
	// Not nillable, so leaving the appointment id null drops the element from the request.
	@XmlElement(name = "AppointmentId")
	protected Guid appointmentId;
	// Nillable, so a null target is sent as an explicit nil Entity element instead of being
	// omitted.
	@XmlElement(name = "Target", nillable = true)
	protected Entity target;

	/**
	 * Gets the value of the appointmentId property.
	 *
	 * @return possible object is {@link Guid }
	 *
	 */
	public Guid getAppointmentId() {
		return appointmentId;
	}

	/**
	 * Sets the value of the appointmentId property.
	 *
	 * @param value allowed object is {@link Guid }
	 *
	 */
	public void setAppointmentId(Guid value) {
		appointmentId = value;
	}

	/**
	 * Gets the value of the target property.
	 *
	 * @return possible object is {@link Entity }
	 *
	 */
	public Entity getTarget() {
		return target;
	}

	/**
	 * Sets the value of the target property.
	 *
	 * @param value allowed object is {@link Entity }
	 *
	 */
	public void setTarget(Entity value) {
		target = value;
	}

}
