/*
 * Binds the XML type RemovePrivilegeRoleResponse to a response class with no fields of its own, so
 * all of its content comes from OrganizationResponse.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemovePrivilegeRoleResponse")
public class RemovePrivilegeRoleResponse
    extends OrganizationResponse
    implements Serializable
{

    /**
     * Keep this fixed, since a different value stops previously serialized instances from being
     * read back.
     */
    private final static long serialVersionUID = 1L;

}
