package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays.ArrayOfguid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the fields directly, so the XML element names and order come from the field
 * annotations and propOrder, not from these accessors. Reordering propOrder changes the element
 * order in the serialized request.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemoveMembersTeamRequest", propOrder = {
    "memberIds",
    "teamId"
})
public class RemoveMembersTeamRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // With nillable set, a null member list is written as an element marked nil rather than being
    // left out.
    @XmlElement(name = "MemberIds", nillable = true)
    protected ArrayOfguid memberIds;
    // TeamId is not nillable, so a null team id is left out of the XML entirely instead of being
    // sent as nil.
    @XmlElement(name = "TeamId")
    protected Guid teamId;

    /**
     * Obtiene el valor de la propiedad memberIds.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfguid }
     *     
     */
    public ArrayOfguid getMemberIds() {
        return memberIds;
    }

    /**
     * Define el valor de la propiedad memberIds.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfguid }
     *     
     */
    public void setMemberIds(ArrayOfguid value) {
        this.memberIds = value;
    }

    /**
     * Obtiene el valor de la propiedad teamId.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getTeamId() {
        return teamId;
    }

    /**
     * Define el valor de la propiedad teamId.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setTeamId(Guid value) {
        this.teamId = value;
    }

}
