package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * There is a single AuditDetail element, and its field name must match propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveAuditDetailsResponse", propOrder = {
    "auditDetail"
})
public class RetrieveAuditDetailsResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // A nil AuditDetail element unmarshals to null.
    @XmlElement(name = "AuditDetail", nillable = true)
    protected AuditDetail auditDetail;

    /**
     * Gets the value of the auditDetail property.
     * 
     * @return
     *     possible object is
     *     {@link AuditDetail }
     *     
     */
    public AuditDetail getAuditDetail() {
        return auditDetail;
    }

    /**
     * Sets the value of the auditDetail property.
     * 
     * @param value
     *     allowed object is
     *     {@link AuditDetail }
     *     
     */
    public void setAuditDetail(AuditDetail value) {
        this.auditDetail = value;
    }

}
