/*
 * Identifies a user query to run through an entity reference rather than a bare identifier; JAXB
 * binds it to the EntityId element.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExecuteByIdUserQueryRequest", propOrder = { "entityId" })
public class ExecuteByIdUserQueryRequest extends OrganizationRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    // Nillable, so a null reference is sent as an xsi:nil EntityId rather than omitted, unlike the
    // Guid in the saved query request.
    @XmlElement(name = "EntityId", nillable = true)
    protected EntityReference entityId;

    public EntityReference getEntityId() {
        return entityId;
    }

    public void setEntityId(EntityReference value) {
        this.entityId = value;
    }

}
