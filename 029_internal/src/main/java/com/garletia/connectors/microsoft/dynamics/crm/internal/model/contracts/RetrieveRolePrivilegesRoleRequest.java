package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The request holds only the role's identifier.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveRolePrivilegesRoleRequest", propOrder = {
        "roleId"
})
public class RetrieveRolePrivilegesRoleRequest
        extends OrganizationRequest
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // A null roleId is left out of the XML, because this element is not nillable.
    @XmlElement(name = "RoleId")
    protected Guid roleId;

    /**
     * Gets the value of the roleId property.
     *
     * @return possible object is
     * {@link Guid }
     */
    public Guid getRoleId() {
        return roleId;
    }

    /**
     * Sets the value of the roleId property.
     *
     * @param value allowed object is
     *              {@link Guid }
     */
    public void setRoleId(Guid value) {
        this.roleId = value;
    }

}
