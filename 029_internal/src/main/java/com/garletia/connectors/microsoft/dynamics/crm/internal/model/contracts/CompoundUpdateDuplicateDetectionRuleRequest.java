/*
 * Holds the same pair as the other compound requests, a parent Entity and an EntityCollection of
 * children, and differs from them only in its XmlType name. JAXB binds both fields directly and
 * writes ChildEntities before Entity, per propOrder.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompoundUpdateDuplicateDetectionRuleRequest", propOrder = {
    "childEntities",
    "entity"
})
public class CompoundUpdateDuplicateDetectionRuleRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Nillable, so leaving the child collection null sends a nil ChildEntities element rather than
    // omitting it.
    @XmlElement(name = "ChildEntities", nillable = true)
    protected EntityCollection childEntities;
    // Nillable too: a null parent entity is written as a nil Entity element.
    @XmlElement(name = "Entity", nillable = true)
    protected Entity entity;

    public EntityCollection getChildEntities() {
        return childEntities;
    }

    public void setChildEntities(EntityCollection value) {
        this.childEntities = value;
    }

    public Entity getEntity() {
        return entity;
    }

    public void setEntity(Entity value) {
        this.entity = value;
    }

}
