/*
 * Describes a proposed state change for one referenced record: the target reference, the new state
 * as a string and the new status as an integer, written in the order Entity, NewState, NewStatus.
 * JAXB binds the fields directly, so the accessors are plain pass-throughs.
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
@XmlType(name = "IsValidStateTransitionRequest", propOrder = {
    "entity",
    "newState",
    "newStatus"
})
public class IsValidStateTransitionRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Entity and NewState are nillable, so a null value is written as an empty element marked
    // xsi:nil. A null NewStatus is omitted entirely.
    @XmlElement(name = "Entity", nillable = true)
    protected EntityReference entity;
    @XmlElement(name = "NewState", nillable = true)
    protected String newState;
    @XmlElement(name = "NewStatus")
    protected Integer newStatus;

    public EntityReference getEntity() {
        return entity;
    }

    public void setEntity(EntityReference value) {
        this.entity = value;
    }

    public String getNewState() {
        return newState;
    }

    public void setNewState(String value) {
        this.newState = value;
    }

    public Integer getNewStatus() {
        return newStatus;
    }

    public void setNewStatus(Integer value) {
        this.newStatus = value;
    }

}
