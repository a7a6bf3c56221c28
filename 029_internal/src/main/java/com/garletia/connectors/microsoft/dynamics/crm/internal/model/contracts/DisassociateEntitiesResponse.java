/*
 * Declares the reply type for deleting an entity association; it has no fields of its own, so only
 * its XML type name and inherited state matter.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Response to the DisassociateEntities message.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DisassociateEntitiesResponse")
public class DisassociateEntitiesResponse extends OrganizationResponse implements Serializable {

    /**
     * Kept at 1 so serialized instances stay readable while the class has no fields of its own.
     */
    private static final long serialVersionUID = 1L;

}
