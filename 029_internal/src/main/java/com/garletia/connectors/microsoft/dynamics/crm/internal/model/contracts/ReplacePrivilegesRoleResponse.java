/*
 * Gives the XML type ReplacePrivilegesRoleResponse a class of its own that declares no fields, so
 * any content it has is inherited from OrganizationResponse.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReplacePrivilegesRoleResponse")
public class ReplacePrivilegesRoleResponse
    extends OrganizationResponse
    implements Serializable
{

    /**
     * Changing this value makes instances serialized earlier fail to deserialize.
     */
    private final static long serialVersionUID = 1L;

}
