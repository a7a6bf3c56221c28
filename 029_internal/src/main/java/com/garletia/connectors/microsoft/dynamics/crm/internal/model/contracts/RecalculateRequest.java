package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RecalculateRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="RecalculateRequest", propOrder = "target")
public class RecalculateRequest extends OrganizationRequest implements Serializable {
    /**
     * Fixed version number used by Java serialization; keep it stable while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Nillable: a null target is sent as an explicit nil element.
     */
    @XmlElement(name = "Target", nillable = true)
    protected EntityReference target;

    /**
     * Gets the value of the target property.
     *
     * @return
     *     possible object is
     *     {@link EntityReference }
     *
     */
    public EntityReference getTarget() {
        return target;
    }

    /**
     * Sets the value of the target property.
     *
     * @param value
     *     allowed object is
     *     {@link EntityReference }
     *
     */
    public void setTarget(EntityReference value) {
        // Stores the reference as given, with no copy.
        this.target = value;
    }

}
