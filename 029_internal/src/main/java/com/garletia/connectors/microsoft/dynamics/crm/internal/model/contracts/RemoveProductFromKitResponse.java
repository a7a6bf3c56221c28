/*
 * Binds the XML type RemoveProductFromKitResponse to a response that declares nothing of its own
 * beyond OrganizationResponse.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means a new field here would be bound to XML directly, with no getter or setter
 * needed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemoveProductFromKitResponse")
public class RemoveProductFromKitResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;

}
