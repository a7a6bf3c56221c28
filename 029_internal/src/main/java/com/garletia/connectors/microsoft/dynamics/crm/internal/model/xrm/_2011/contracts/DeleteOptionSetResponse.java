/*
 * Response bound to the XML type DeleteOptionSetResponse; it declares no fields and carries only
 * OrganizationResponse state.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Omitting propOrder is fine because this class declares no elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteOptionSetResponse")
public class DeleteOptionSetResponse
    extends OrganizationResponse
    implements Serializable
{

    /**
     * Altering this value breaks deserialization of previously serialized instances.
     */
    private final static long serialVersionUID = 1L;

}
