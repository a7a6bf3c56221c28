package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element order is PrincipalAccess and then Target. Both are sent as explicit nil elements when
 * null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GrantAccessRequest", propOrder = {
    "principalAccess",
    "target"
})
public class GrantAccessRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // PrincipalAccess comes from this same package, so no import is needed for it.
    @XmlElement(name = "PrincipalAccess", nillable = true)
    protected PrincipalAccess principalAccess;
    // An EntityReference from the xrm contracts package, the same type used as Target in other
    // requests.
    @XmlElement(name = "Target", nillable = true)
    protected EntityReference target;

    /**
     * Gets the value of the principalAccess property.
     * 
     * @return
     *     possible object is
     *     {@link PrincipalAccess }
     *     
     */
    public PrincipalAccess getPrincipalAccess() {
        return principalAccess;
    }

    /**
     * Sets the value of the principalAccess property.
     * 
     * @param value
     *     allowed object is
     *     {@link PrincipalAccess }
     *     
     */
    public void setPrincipalAccess(PrincipalAccess value) {
        this.principalAccess = value;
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
        this.target = value;
    }

}
