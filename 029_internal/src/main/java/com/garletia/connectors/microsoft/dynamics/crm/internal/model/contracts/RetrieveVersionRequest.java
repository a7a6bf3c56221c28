/*
 * Request with no fields of its own. JAXB binds it by field access to XML type
 * RetrieveVersionRequest, so only what OrganizationRequest holds is written.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RetrieveVersionRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveVersionRequest")
public class RetrieveVersionRequest
    extends OrganizationRequest
    implements Serializable
{

    /**
     * Fixed at 1 for Java serialization. Because it is static, JAXB field access does not bind it
     * to XML.
     */
    private final static long serialVersionUID = 1L;

}
