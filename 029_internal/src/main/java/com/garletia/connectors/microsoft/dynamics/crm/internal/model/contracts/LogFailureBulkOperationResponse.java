/*
 * Empty acknowledgement for a logged bulk-operation failure. It adds no elements beyond those of
 * OrganizationResponse, so there is nothing to read from it directly.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LogFailureBulkOperationResponse")
public class LogFailureBulkOperationResponse
    extends OrganizationResponse
    implements Serializable
{

    /**
     * Serialization version stamp; altering it invalidates existing serialized forms of this
     * class.
     */
    private final static long serialVersionUID = 1L;

}
