package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ReassignObjectsSystemUserRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="ReassignObjectsSystemUserRequest", propOrder = {"reassignPrincipal", "userId"})
public class ReassignObjectsSystemUserRequest extends OrganizationRequest implements Serializable {
    // Fixed version number used by Java serialization; keep it stable while the field layout stays
    // compatible.
    private static final long serialVersionUID = 1L;
    // Nillable: a null principal is written as nil, whereas a null user id is simply left out.
    @XmlElement(name = "ReassignPrincipal", nillable = true)
    protected EntityReference reassignPrincipal;
    // Not nillable, so a null value drops the UserId element entirely.
    @XmlElement(name = "UserId")
    protected Guid userId;

    /**
     * Gets the value of the reassignPrincipal property.
     *
     * @return
     *     possible object is
     *     {@link EntityReference }
     *
     */
    public EntityReference getReassignPrincipal() {
        return reassignPrincipal;
    }

    /**
     * Sets the value of the reassignPrincipal property.
     *
     * @param value
     *     allowed object is
     *     {@link EntityReference }
     *
     */
    public void setReassignPrincipal(EntityReference value) {
        this.reassignPrincipal = value;
    }

    /**
     * Gets the value of the userId property.
     *
     * @return
     *     possible object is
     *     {@link Guid }
     *
     */
    public Guid getUserId() {
        return userId;
    }

    /**
     * Sets the value of the userId property.
     *
     * @param value
     *     allowed object is
     *     {@link Guid }
     *
     */
    public void setUserId(Guid value) {
        // Stores the id as given, with no null check.
        this.userId = value;
    }

}
