package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binding: the element name on the field, not the getter name, decides the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BulkDetectDuplicatesResponse", propOrder = {
    "jobId"
})
public class BulkDetectDuplicatesResponse
    extends OrganizationResponse
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // Holds the job identifier returned once duplicate detection is started; null if the element
    // is absent.
    @XmlElement(name = "JobId")
    protected Guid jobId;

    /**
     * Gets the value of the jobId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getJobId() {
        return jobId;
    }

    /**
     * Sets the value of the jobId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setJobId(Guid value) {
        this.jobId = value;
    }

}
