/*
 * Carries a parent Entity together with an EntityCollection of child entities in one JAXB-mapped
 * OrganizationRequest. propOrder writes ChildEntities before Entity, so the XML lists the children
 * first even though the parent is the main record.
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
@XmlType(name = "CompoundCreateRequest", propOrder = {
    "childEntities",
    "entity"
})
public class CompoundCreateRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Nillable, so a request with no children sends a nil ChildEntities element when this is null.
    @XmlElement(name = "ChildEntities", nillable = true)
    protected EntityCollection childEntities;
    // Nillable: a null parent is written as an explicit nil Entity element.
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
