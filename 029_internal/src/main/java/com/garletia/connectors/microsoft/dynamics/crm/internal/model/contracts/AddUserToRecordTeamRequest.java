package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Creates the relationship between the specified record and a specific user.
 *
 *
 *
 * <p>
 * Java class for AddUserToRecordTeamRequest complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="AddUserToRecordTeamRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="Record" type="{http://schemas.microsoft.com/xrm/2011/Contracts}EntityReference" minOccurs="0"/>
 *         &lt;element name="SystemUserId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *         &lt;element name="TeamTemplateId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddUserToRecordTeamRequest", propOrder = { "record", "systemUserId", "teamTemplateId" })
public class AddUserToRecordTeamRequest extends OrganizationRequest implements Serializable {

	// Fixed serialization version; review it before changing the record, user or template fields.
	private static final long serialVersionUID = 1L;
	// Only the record reference is nillable; the two ids below are omitted when null.
	@XmlElement(name = "Record", nillable = true)
	protected EntityReference record;
	@XmlElement(name = "SystemUserId")
	protected Guid systemUserId;
	@XmlElement(name = "TeamTemplateId")
	protected Guid teamTemplateId;

	/**
	 * Gets the value of the record property.
	 *
	 * @return possible object is {@link EntityReference }
	 *
	 */
	public EntityReference getRecord() {
		return record;
	}

	/**
	 * Sets the value of the record property.
	 *
	 * @param value allowed object is {@link EntityReference }
	 *
	 */
	public void setRecord(EntityReference value) {
		record = value;
	}

	/**
	 * Gets the value of the systemUserId property.
	 *
	 * @return possible object is {@link Guid }
	 *
	 */
	public Guid getSystemUserId() {
		return systemUserId;
	}

	/**
	 * Sets the value of the systemUserId property.
	 *
	 * @param value allowed object is {@link Guid }
	 *
	 */
	public void setSystemUserId(Guid value) {
		systemUserId = value;
	}

	/**
	 * Gets the value of the teamTemplateId property.
	 *
	 * @return possible object is {@link Guid }
	 *
	 */
	public Guid getTeamTemplateId() {
		return teamTemplateId;
	}

	/**
	 * Sets the value of the teamTemplateId property.
	 *
	 * @param value allowed object is {@link Guid }
	 *
	 */
	public void setTeamTemplateId(Guid value) {
		teamTemplateId = value;
	}

}
