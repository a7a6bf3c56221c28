package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The response holds one wrapper object, and a nil element on the wire becomes null here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveRecordChangeHistoryResponse", propOrder = {
        "auditDetailCollection"
})
public class RetrieveRecordChangeHistoryResponse
        extends OrganizationResponse
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // AuditDetailCollection sits in this package, unlike the xrm contract types used by the
    // sibling classes.
    @XmlElement(name = "AuditDetailCollection", nillable = true)
    protected AuditDetailCollection auditDetailCollection;

    /**
     * Gets the value of the auditDetailCollection property.
     *
     * @return possible object is
     * {@link AuditDetailCollection }
     */
    public AuditDetailCollection getAuditDetailCollection() {
        return auditDetailCollection;
    }

    /**
     * Sets the value of the auditDetailCollection property.
     *
     * @param value allowed object is
     *              {@link AuditDetailCollection }
     */
    public void setAuditDetailCollection(AuditDetailCollection value) {
        this.auditDetailCollection = value;
    }

}
