package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * There is a single AuditId element, bound through the field directly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveAuditDetailsRequest", propOrder = {
    "auditId"
})
public class RetrieveAuditDetailsRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // AuditId is not nillable, so a null Guid omits the element rather than sending nil.
    @XmlElement(name = "AuditId")
    protected Guid auditId;

    /**
     * Gets the value of the auditId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getAuditId() {
        return auditId;
    }

    /**
     * Sets the value of the auditId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setAuditId(Guid value) {
        this.auditId = value;
    }

}
