/*
 * Binds the SetParentBusinessUnitResponse XML type through JAXB field access, and declares no
 * fields, so all its content comes from OrganizationResponse.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de SetParentBusinessUnitResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetParentBusinessUnitResponse")
public class SetParentBusinessUnitResponse
    extends OrganizationResponse
    implements Serializable
{

    /**
     * Java serialization compares this value; changing it makes instances serialized earlier fail
     * to deserialize.
     */
    private final static long serialVersionUID = 1L;

}
