package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RemoveMemberListRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="RemoveMemberListRequest", propOrder = {"entityId", "listId"})
public class RemoveMemberListRequest extends OrganizationRequest implements Serializable {
    // Fixed version number used by Java serialization; keep it stable while the field layout stays
    // compatible.
    private static final long serialVersionUID = 1L;
    // Neither id is nillable; a null one is omitted, and EntityId is always written before ListId.
    @XmlElement(name = "EntityId")
    protected Guid entityId;
    @XmlElement(name = "ListId")
    protected Guid listId;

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
     * Gets the value of the listId property.
     *
     * @return
     *     possible object is
     *     {@link Guid }
     *
     */
    public Guid getListId() {
        return listId;
    }

    /**
     * Sets the value of the listId property.
     *
     * @param value
     *     allowed object is
     *     {@link Guid }
     *
     */
    public void setListId(Guid value) {
        // Stores the id as given, with no null check.
        this.listId = value;
    }

}
