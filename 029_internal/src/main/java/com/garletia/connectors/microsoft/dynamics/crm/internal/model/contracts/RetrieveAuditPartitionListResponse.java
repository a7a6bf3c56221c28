/*
 * Wraps the audit-partition list reply as a single AuditPartitionDetailCollection element, the one
 * entry in propOrder. Because access is FIELD, JAXB reads and writes the field directly, and the
 * accessors serve Java callers.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveAuditPartitionListResponse", propOrder = {
    "auditPartitionDetailCollection"
})
public class RetrieveAuditPartitionListResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Since the element is nillable, a null collection is written as an element flagged xsi:nil
    // instead of being omitted, and that element reads back as null.
    @XmlElement(name = "AuditPartitionDetailCollection", nillable = true)
    protected AuditPartitionDetailCollection auditPartitionDetailCollection;

    /**
     * Gets the value of the auditPartitionDetailCollection property.
     * 
     * @return
     *     possible object is
     *     {@link AuditPartitionDetailCollection }
     *     
     */
    public AuditPartitionDetailCollection getAuditPartitionDetailCollection() {
        return auditPartitionDetailCollection;
    }

    /**
     * Sets the value of the auditPartitionDetailCollection property.
     * 
     * @param value
     *     allowed object is
     *     {@link AuditPartitionDetailCollection }
     *     
     */
    public void setAuditPartitionDetailCollection(AuditPartitionDetailCollection value) {
        // Stores the reference as given; a null is accepted and is serialized as nil.
        this.auditPartitionDetailCollection = value;
    }

}
