package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds this request by its fields, not its accessors, and propOrder fixes the element order
 * on the wire as Privileges, then RoleId. Renaming a field without updating propOrder breaks the
 * JAXB context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReplacePrivilegesRoleRequest", propOrder = {
    "privileges",
    "roleId"
})
public class ReplacePrivilegesRoleRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // With nillable set, a null list is written as an explicit nil element rather than being left
    // out.
    @XmlElement(name = "Privileges", nillable = true)
    protected ArrayOfRolePrivilege privileges;
    // RoleId is not nillable, so a null roleId is omitted from the XML instead of being written as
    // nil.
    @XmlElement(name = "RoleId")
    protected Guid roleId;

    /**
     * Gets the value of the privileges property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfRolePrivilege }
     *     
     */
    public ArrayOfRolePrivilege getPrivileges() {
        return privileges;
    }

    /**
     * Sets the value of the privileges property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfRolePrivilege }
     *     
     */
    public void setPrivileges(ArrayOfRolePrivilege value) {
        this.privileges = value;
    }

    /**
     * Gets the value of the roleId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getRoleId() {
        return roleId;
    }

    /**
     * Sets the value of the roleId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setRoleId(Guid value) {
        this.roleId = value;
    }

}
