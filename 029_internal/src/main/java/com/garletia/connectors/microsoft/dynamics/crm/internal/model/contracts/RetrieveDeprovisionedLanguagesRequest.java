/*
 * Carries a request with no parameters of its own; its XML holds only the inherited
 * OrganizationRequest members, under the type name RetrieveDeprovisionedLanguagesRequest.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveDeprovisionedLanguagesRequest")
public class RetrieveDeprovisionedLanguagesRequest
        extends OrganizationRequest
        implements Serializable
{

    /**
     * Java serialization compares this value on read, so changing it rejects streams written
     * before.
     */
    private final static long serialVersionUID = 1L;

}
