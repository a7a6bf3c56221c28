/*
 * Holds the two entity references and the relationship name that describe an association to
 * delete. JAXB writes them as Moniker1, Moniker2 and RelationshipName in that order.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Contains the data that is needed to delete the entity association.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DisassociateEntitiesRequest", propOrder = { "moniker1", "moniker2", "relationshipName" })
public class DisassociateEntitiesRequest extends OrganizationRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    // propOrder keeps Moniker1 ahead of Moniker2. A null in any of the three fields is sent as an
    // xsi:nil element rather than omitted.
    @XmlElement(name = "Moniker1", nillable = true)
    protected EntityReference moniker1;
    @XmlElement(name = "Moniker2", nillable = true)
    protected EntityReference moniker2;
    @XmlElement(name = "RelationshipName", nillable = true)
    protected String relationshipName;

    public EntityReference getMoniker1() {
        return moniker1;
    }

    // Stores the reference itself, so changing that EntityReference before the request is
    // marshalled changes what is sent.
    public void setMoniker1(EntityReference value) {
        this.moniker1 = value;
    }

    public EntityReference getMoniker2() {
        return moniker2;
    }

    public void setMoniker2(EntityReference value) {
        this.moniker2 = value;
    }

    public String getRelationshipName() {
        return relationshipName;
    }

    public void setRelationshipName(String value) {
        this.relationshipName = value;
    }

}
