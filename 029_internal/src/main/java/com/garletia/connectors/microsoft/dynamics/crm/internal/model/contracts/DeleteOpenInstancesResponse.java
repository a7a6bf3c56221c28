/*
 * Binds the reply to an open-instances delete request; it declares no elements of its own.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Its content is only what OrganizationResponse binds, hence no propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteOpenInstancesResponse")
public class DeleteOpenInstancesResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;

}
