package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ConvertDateAndTimeBehaviorResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConvertDateAndTimeBehaviorResponse", propOrder = {"jobId"})
public class ConvertDateAndTimeBehaviorResponse extends OrganizationResponse implements Serializable {

    // Serialized form is versioned by this constant; keep it in step with field changes.
    private static final long serialVersionUID = 1L;
    // Not nillable, so a null job id is left out of the XML.
    @XmlElement(name = "JobId")
    protected Guid jobId;

    /**
     * Gets the value of the jobId property.
     * 
     * @return possible object is {@link Guid }
     * 
     */
    public Guid getJobId() {
        // May be null when the response carried no JobId element.
        return jobId;
    }

    /**
     * Sets the value of the jobId property.
     * 
     * @param value
     *     allowed object is {@link Guid }
     * 
     */
    public void setJobId(Guid value) {
        this.jobId = value;
    }

}
