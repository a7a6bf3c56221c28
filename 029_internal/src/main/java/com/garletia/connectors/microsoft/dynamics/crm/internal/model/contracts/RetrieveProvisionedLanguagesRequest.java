/*
 * Request with no parameters of its own; it adds nothing to the XML content that
 * OrganizationRequest already binds.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveProvisionedLanguagesRequest")
public class RetrieveProvisionedLanguagesRequest
        extends OrganizationRequest
        implements Serializable {

    /**
     * Static, so JAXB field access does not bind it; it only serves Java serialization.
     */
    private final static long serialVersionUID = 1L;

}
