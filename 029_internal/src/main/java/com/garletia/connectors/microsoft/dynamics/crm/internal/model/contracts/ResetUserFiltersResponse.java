/*
 * Binds the XML type ResetUserFiltersResponse to a class that declares no fields, so any content
 * it has is inherited from OrganizationResponse.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResetUserFiltersResponse")
public class ResetUserFiltersResponse
    extends OrganizationResponse
    implements Serializable
{

    /**
     * Kept at 1; a new value breaks deserialization of earlier streams.
     */
    private final static long serialVersionUID = 1L;

}
