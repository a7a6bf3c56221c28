package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RevokeAccessRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RevokeAccessRequest", propOrder = {
    "revokee",
    "target"
})
public class RevokeAccessRequest
    extends OrganizationRequest
    implements Serializable
{

    // Version 1 covers the revokee and target fields. Bump it when those change incompatibly.
    private final static long serialVersionUID = 1L;
    // propOrder fixes Revokee before Target in the XML. Reordering the fields in Java does not
    // change the wire order, but renaming them requires updating propOrder.
    @XmlElement(name = "Revokee", nillable = true)
    protected EntityReference revokee;
    // Both references are nillable, so null values are sent as explicit nil elements rather than
    // omitted.
    @XmlElement(name = "Target", nillable = true)
    protected EntityReference target;

    /**
     * Gets the value of the revokee property.
     * 
     * @return
     *     possible object is
     *     {@link EntityReference }
     *     
     */
    public EntityReference getRevokee() {
        return revokee;
    }

    /**
     * Sets the value of the revokee property.
     * 
     * @param value
     *     allowed object is
     *     {@link EntityReference }
     *     
     */
    public void setRevokee(EntityReference value) {
        this.revokee = value;
    }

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
        // Stores the reference without checks. Revokee and target are independent and either may
        // be left null here.
        this.target = value;
    }

}
