package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The AddPrivilegesRole message's response schema.
 *
 *
 *
 * <p>
 * Java class for AddPrivilegesRoleResponse complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="AddPrivilegesRoleResponse">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationResponse">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddPrivilegesRoleResponse")
public class AddPrivilegesRoleResponse extends OrganizationResponse implements Serializable {

	/**
	 * Carries no fields of its own; anything returned is held in the inherited response state, so
	 * this version number only guards that shape.
	 */
	private static final long serialVersionUID = 1L;

}
