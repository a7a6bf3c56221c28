/*
 * A JAXB-bound request with no fields of its own, so it marshals as an empty element carrying only
 * what OrganizationRequest contributes.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveInstalledLanguagePacksRequest")
public class RetrieveInstalledLanguagePacksRequest
    extends OrganizationRequest
    implements Serializable
{

    /**
     * Fixed serialization version; changing it breaks reading of previously serialized instances.
     */
    private final static long serialVersionUID = 1L;

}
