package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * There is a single AuditDetailCollection element, and propOrder must name the field exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveAttributeChangeHistoryResponse", propOrder = {
    "auditDetailCollection"
})
public class RetrieveAttributeChangeHistoryResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Nillable means a nil element gives null, so callers must check before use.
    @XmlElement(name = "AuditDetailCollection", nillable = true)
    protected AuditDetailCollection auditDetailCollection;

    /**
     * Gets the value of the auditDetailCollection property.
     * 
     * @return
     *     possible object is
     *     {@link AuditDetailCollection }
     *     
     */
    public AuditDetailCollection getAuditDetailCollection() {
        return auditDetailCollection;
    }

    /**
     * Sets the value of the auditDetailCollection property.
     * 
     * @param value
     *     allowed object is
     *     {@link AuditDetailCollection }
     *     
     */
    public void setAuditDetailCollection(AuditDetailCollection value) {
        this.auditDetailCollection = value;
    }

}
