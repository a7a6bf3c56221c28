package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The element name TotalTime on the field, not the getter name, decides what is read from the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalculateTotalTimeIncidentResponse", propOrder = {
    "totalTime"
})
public class CalculateTotalTimeIncidentResponse
    extends OrganizationResponse
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // Boxed Long, so an absent TotalTime element unmarshals to null rather than 0.
    @XmlElement(name = "TotalTime")
    protected Long totalTime;

    /**
     * Gets the value of the totalTime property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getTotalTime() {
        return totalTime;
    }

    /**
     * Sets the value of the totalTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setTotalTime(Long value) {
        this.totalTime = value;
    }

}
