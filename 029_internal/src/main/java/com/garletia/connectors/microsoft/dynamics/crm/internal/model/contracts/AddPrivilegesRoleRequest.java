package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The AddPrivilegesRole message is used to add privileges to a role.
 *
 *
 *
 * <p>
 * Java class for AddPrivilegesRoleRequest complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="AddPrivilegesRoleRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="Privileges" type="{http://schemas.microsoft.com/crm/2011/Contracts}ArrayOfRolePrivilege" minOccurs="0"/>
 *         &lt;element name="RoleId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddPrivilegesRoleRequest", propOrder = { "privileges", "roleId" })
public class AddPrivilegesRoleRequest extends OrganizationRequest implements Serializable {

	// The serialized form of this class is fixed at version 1, so changing or adding fields can
	// make previously serialized instances fail to read back unless this number is reviewed.
	private static final long serialVersionUID = 1L;
	// Marked nillable, so a null list is written as an explicit nil Privileges element rather than
	// being left out of the XML.
	@XmlElement(name = "Privileges", nillable = true)
	protected ArrayOfRolePrivilege privileges;
	// Not nillable, so a null role id is simply omitted from the request; the element name must
	// keep its capital R to match the schema.
	@XmlElement(name = "RoleId")
	protected Guid roleId;

	/**
	 * Gets the value of the privileges property.
	 *
	 * @return possible object is {@link ArrayOfRolePrivilege }
	 *
	 */
	public ArrayOfRolePrivilege getPrivileges() {
		return privileges;
	}

	/**
	 * Sets the value of the privileges property.
	 *
	 * @param value allowed object is {@link ArrayOfRolePrivilege }
	 *
	 */
	public void setPrivileges(ArrayOfRolePrivilege value) {
		privileges = value;
	}

	/**
	 * Gets the value of the roleId property.
	 *
	 * @return possible object is {@link Guid }
	 *
	 */
	public Guid getRoleId() {
		return roleId;
	}

	/**
	 * Sets the value of the roleId property.
	 *
	 * @param value allowed object is {@link Guid }
	 *
	 */
	public void setRoleId(Guid value) {
		roleId = value;
	}

}
