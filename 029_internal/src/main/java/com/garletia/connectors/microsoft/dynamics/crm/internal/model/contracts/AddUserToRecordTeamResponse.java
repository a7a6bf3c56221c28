package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Contains the Access team id that a new user is added to.
 *
 *
 *
 * <p>
 * Java class for AddUserToRecordTeamResponse complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="AddUserToRecordTeamResponse">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationResponse">
 *       &lt;sequence>
 *         &lt;element name="AccessTeamId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddUserToRecordTeamResponse", propOrder = "accessTeamId")
public class AddUserToRecordTeamResponse extends OrganizationResponse implements Serializable {

	/**
	 * Fixed serialization version for a response holding only the access team id.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Explicitly named AccessTeamId so the element matches the schema; it is omitted when null.
	 */
	@XmlElement(name = "AccessTeamId")
	protected Guid accessTeamId;

	/**
	 * Gets the value of the accessTeamId property.
	 *
	 * @return possible object is {@link Guid }
	 *
	 */
	public Guid getAccessTeamId() {
		return accessTeamId;
	}

	/**
	 * Sets the value of the accessTeamId property.
	 *
	 * @param value allowed object is {@link Guid }
	 *
	 */
	public void setAccessTeamId(Guid value) {
		accessTeamId = value;
	}

}
