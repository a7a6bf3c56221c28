package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for the DeleteAuditDataResponse schema type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteAuditDataResponse", propOrder = {
    "partitionsDeleted"
})
public class DeleteAuditDataResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // An Integer wrapper, so a missing PartitionsDeleted element gives null, not zero.
    @XmlElement(name = "PartitionsDeleted")
    protected Integer partitionsDeleted;

    /**
     * Ruft den Wert der partitionsDeleted-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getPartitionsDeleted() {
        return partitionsDeleted;
    }

    /**
     * Legt den Wert der partitionsDeleted-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setPartitionsDeleted(Integer value) {
        this.partitionsDeleted = value;
    }

}
