package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The request names the record through an EntityReference and nothing more.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveSharedPrincipalsAndAccessRequest", propOrder = {
        "target"
})
public class RetrieveSharedPrincipalsAndAccessRequest
        extends OrganizationRequest
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // Leaving the target unset still writes a Target element, marked nil.
    @XmlElement(name = "Target", nillable = true)
    protected EntityReference target;

    /**
     * Gets the value of the target property.
     *
     * @return possible object is
     * {@link EntityReference }
     */
    public EntityReference getTarget() {
        return target;
    }

    /**
     * Sets the value of the target property.
     *
     * @param value allowed object is
     *              {@link EntityReference }
     */
    public void setTarget(EntityReference value) {
        this.target = value;
    }

}
