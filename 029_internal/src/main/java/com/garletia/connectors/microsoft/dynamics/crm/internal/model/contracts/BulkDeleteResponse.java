package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds this class by field, so the protected field names and their annotations define the
 * XML, not the getter and setter names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BulkDeleteResponse", propOrder = {
    "jobId"
})
public class BulkDeleteResponse
    extends OrganizationResponse
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // The element name JobId is matched against the message exactly, so renaming it here breaks
    // unmarshalling of the job id.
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
