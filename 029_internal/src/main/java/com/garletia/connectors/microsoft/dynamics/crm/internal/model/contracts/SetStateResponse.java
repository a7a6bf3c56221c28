/*
 * Binds the SetStateResponse XML type for JAXB and declares no fields, so its content is whatever
 * OrganizationResponse maps.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de SetStateResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetStateResponse")
public class SetStateResponse
    extends OrganizationResponse
    implements Serializable
{

    /**
     * Fixed at 1L so earlier serialized instances still deserialize; a new value would make them
     * fail.
     */
    private final static long serialVersionUID = 1L;

}
