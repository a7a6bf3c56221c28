package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements are written in propOrder order, PrivilegeId then RoleId, whatever order the fields are
 * declared in.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemovePrivilegeRoleRequest", propOrder = {
    "privilegeId",
    "roleId"
})
public class RemovePrivilegeRoleRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Neither id is nillable, so a null id is dropped from the XML instead of being written as
    // nil.
    @XmlElement(name = "PrivilegeId")
    protected Guid privilegeId;
    @XmlElement(name = "RoleId")
    protected Guid roleId;

    /**
     * Obtiene el valor de la propiedad privilegeId.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getPrivilegeId() {
        return privilegeId;
    }

    /**
     * Define el valor de la propiedad privilegeId.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setPrivilegeId(Guid value) {
        this.privilegeId = value;
    }

    /**
     * Obtiene el valor de la propiedad roleId.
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
     * Define el valor de la propiedad roleId.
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
