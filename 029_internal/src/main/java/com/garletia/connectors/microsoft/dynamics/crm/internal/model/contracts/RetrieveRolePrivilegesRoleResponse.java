package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The privileges arrive in an ArrayOfRolePrivilege wrapper that lives in this package.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveRolePrivilegesRoleResponse", propOrder = {
        "rolePrivileges"
})
public class RetrieveRolePrivilegesRoleResponse
        extends OrganizationResponse
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // A nil RolePrivileges element leaves this field null, so callers must check for null before
    // reading it.
    @XmlElement(name = "RolePrivileges", nillable = true)
    protected ArrayOfRolePrivilege rolePrivileges;

    /**
     * Gets the value of the rolePrivileges property.
     *
     * @return possible object is
     * {@link ArrayOfRolePrivilege }
     */
    public ArrayOfRolePrivilege getRolePrivileges() {
        return rolePrivileges;
    }

    /**
     * Sets the value of the rolePrivileges property.
     *
     * @param value allowed object is
     *              {@link ArrayOfRolePrivilege }
     */
    public void setRolePrivileges(ArrayOfRolePrivilege value) {
        this.rolePrivileges = value;
    }

}
