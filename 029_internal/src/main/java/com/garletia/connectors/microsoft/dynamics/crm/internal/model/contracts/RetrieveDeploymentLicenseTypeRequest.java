/*
 * Carries a request with no parameters of its own, so marshalling it writes only the members
 * inherited from OrganizationRequest, under the XML type name
 * RetrieveDeploymentLicenseTypeRequest.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveDeploymentLicenseTypeRequest")
public class RetrieveDeploymentLicenseTypeRequest
        extends OrganizationRequest
        implements Serializable
{

    /**
     * Java serialization compares this value when reading a stream, so changing it rejects
     * instances saved earlier.
     */
    private final static long serialVersionUID = 1L;

}
