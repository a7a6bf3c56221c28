package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RevertProductRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RevertProductRequest", propOrder = {
    "target"
})
public class RevertProductRequest
    extends OrganizationRequest
    implements Serializable
{

    // Version 1 must be changed if this class or OrganizationRequest gains or loses serialized
    // fields.
    private final static long serialVersionUID = 1L;
    // Target is nillable, so leaving it null still emits a Target element marked xsi:nil. Whether
    // the service accepts that is decided by the service, not here.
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
        // Stores the reference as given, with no validation, so a null value is only rejected, if
        // at all, by the service.
        this.target = value;
    }

}
