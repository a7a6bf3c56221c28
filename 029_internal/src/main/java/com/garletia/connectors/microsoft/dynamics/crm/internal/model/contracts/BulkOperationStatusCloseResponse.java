/*
 * Empty JAXB-bound subclass of OrganizationResponse for the bulk-operation status close reply; it
 * adds no XML elements of its own.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BulkOperationStatusCloseResponse")
public class BulkOperationStatusCloseResponse
    extends OrganizationResponse
    implements Serializable
{

    /**
     * Static, so JAXB field access never maps it to XML.
     */
    private static final long serialVersionUID = 1L;

}
