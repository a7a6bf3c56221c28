/*
 * Maps the SetParentTeamResponse complex type for JAXB, adding no fields, so its XML holds only
 * the content inherited from OrganizationResponse.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de SetParentTeamResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetParentTeamResponse")
public class SetParentTeamResponse
    extends OrganizationResponse
    implements Serializable
{

    /**
     * Must stay 1L for earlier serialized instances to deserialize; any other value raises
     * InvalidClassException on reading them.
     */
    private final static long serialVersionUID = 1L;

}
