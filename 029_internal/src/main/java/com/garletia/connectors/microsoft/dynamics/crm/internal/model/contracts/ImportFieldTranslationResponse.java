package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ImportFieldTranslationResponse complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImportFieldTranslationResponse", propOrder = {
    "jobId"
})
public class ImportFieldTranslationResponse
    extends OrganizationResponse
    implements Serializable
{

    // The serialVersionUID stays 1L, so adding or renaming fields keeps old serialized forms
    // readable by Java serialization, which fills any field it cannot find with null.
    private final static long serialVersionUID = 1L;
    // JobId is not nillable, so a null jobId drops the element from the XML rather than writing an
    // explicit nil.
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
