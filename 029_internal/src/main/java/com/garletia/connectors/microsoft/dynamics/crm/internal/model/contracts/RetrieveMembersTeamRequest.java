package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.ColumnSet;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder sends EntityId before MemberColumnSet; both fields must stay listed for JAXB to accept
 * the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveMembersTeamRequest", propOrder = {
    "entityId",
    "memberColumnSet"
})
public class RetrieveMembersTeamRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Not nillable, so a null id omits the element from the request.
    @XmlElement(name = "EntityId")
    protected Guid entityId;
    // Nillable, so a null column set is sent as an explicit nil element rather than being left
    // out.
    @XmlElement(name = "MemberColumnSet", nillable = true)
    protected ColumnSet memberColumnSet;

    /**
     * Gets the value of the entityId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getEntityId() {
        return entityId;
    }

    /**
     * Sets the value of the entityId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setEntityId(Guid value) {
        this.entityId = value;
    }

    /**
     * Gets the value of the memberColumnSet property.
     * 
     * @return
     *     possible object is
     *     {@link ColumnSet }
     *     
     */
    public ColumnSet getMemberColumnSet() {
        return memberColumnSet;
    }

    /**
     * Sets the value of the memberColumnSet property.
     * 
     * @param value
     *     allowed object is
     *     {@link ColumnSet }
     *     
     */
    public void setMemberColumnSet(ColumnSet value) {
        // Stored as given; the ColumnSet is read when the request is marshalled.
        this.memberColumnSet = value;
    }

}
