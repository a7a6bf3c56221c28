/*
 * Maps the UninstallSampleDataRequest complex type for JAXB; it declares no fields, so the request
 * carries only what OrganizationRequest defines.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de UninstallSampleDataRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UninstallSampleDataRequest")
public class UninstallSampleDataRequest
    extends OrganizationRequest
    implements Serializable
{

    /**
     * Only Java serialization reads this; a different value rejects earlier serialized instances
     * with InvalidClassException.
     */
    private final static long serialVersionUID = 1L;

}
