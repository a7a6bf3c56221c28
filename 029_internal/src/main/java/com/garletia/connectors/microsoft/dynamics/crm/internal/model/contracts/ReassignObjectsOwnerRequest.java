package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ReassignObjectsOwnerRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="ReassignObjectsOwnerRequest", propOrder = {"fromPrincipal", "toPrincipal"})
public class ReassignObjectsOwnerRequest extends OrganizationRequest implements Serializable {
    // Fixed version number used by Java serialization; keep it stable while the field layout stays
    // compatible.
    private static final long serialVersionUID = 1L;
    // Both principals are nillable, so a null is sent as an explicit nil element rather than being
    // dropped.
    @XmlElement(name = "FromPrincipal", nillable = true)
    protected EntityReference fromPrincipal;
    @XmlElement(name = "ToPrincipal", nillable = true)
    protected EntityReference toPrincipal;

    /**
     * Gets the value of the fromPrincipal property.
     *
     * @return
     *     possible object is
     *     {@link EntityReference }
     *
     */
    public EntityReference getFromPrincipal() {
        return fromPrincipal;
    }

    /**
     * Sets the value of the fromPrincipal property.
     *
     * @param value
     *     allowed object is
     *     {@link EntityReference }
     *
     */
    public void setFromPrincipal(EntityReference value) {
        // No check ensures that the from and to principals differ or are both set.
        this.fromPrincipal = value;
    }

    /**
     * Gets the value of the toPrincipal property.
     *
     * @return
     *     possible object is
     *     {@link EntityReference }
     *
     */
    public EntityReference getToPrincipal() {
        return toPrincipal;
    }

    /**
     * Sets the value of the toPrincipal property.
     *
     * @param value
     *     allowed object is
     *     {@link EntityReference }
     *
     */
    public void setToPrincipal(EntityReference value) {
        // Stores the reference as given; later changes to the object show up in the request.
        this.toPrincipal = value;
    }

}
