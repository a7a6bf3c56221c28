/*
 * Identifies a saved query to run by its Guid, which JAXB binds to the single EntityId element.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExecuteByIdSavedQueryRequest", propOrder = { "entityId" })
public class ExecuteByIdSavedQueryRequest extends OrganizationRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    // A plain Guid and not nillable, unlike the EntityReference in the user query request, so null
    // omits EntityId.
    @XmlElement(name = "EntityId")
    protected Guid entityId;

    public Guid getEntityId() {
        return entityId;
    }

    public void setEntityId(Guid value) {
        this.entityId = value;
    }

}
