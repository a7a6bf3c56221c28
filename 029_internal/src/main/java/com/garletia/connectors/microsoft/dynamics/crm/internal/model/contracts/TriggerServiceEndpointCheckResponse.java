/*
 * Binds the TriggerServiceEndpointCheckResponse XML type by JAXB field access; with no fields of
 * its own, its content comes only from OrganizationResponse.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de TriggerServiceEndpointCheckResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TriggerServiceEndpointCheckResponse")
public class TriggerServiceEndpointCheckResponse
    extends OrganizationResponse
    implements Serializable
{

    /**
     * Static, so never written to XML; changing it breaks Java deserialization of instances
     * serialized before.
     */
    private final static long serialVersionUID = 1L;

}
