/*
 * Declares a JAXB response type that adds no elements of its own, so its XML holds only what
 * OrganizationResponse maps.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CleanUpBulkOperationResponse")
public class CleanUpBulkOperationResponse
    extends OrganizationResponse
    implements Serializable
{

    /**
     * Changing this value stops previously serialized instances from deserializing.
     */
    private final static long serialVersionUID = 1L;

}
