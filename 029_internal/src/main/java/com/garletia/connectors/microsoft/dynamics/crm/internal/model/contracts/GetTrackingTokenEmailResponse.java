package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The single element is TrackingToken, bound directly to the field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetTrackingTokenEmailResponse", propOrder = {
    "trackingToken"
})
public class GetTrackingTokenEmailResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Nillable, so callers may receive null here as well as a string.
    @XmlElement(name = "TrackingToken", nillable = true)
    protected String trackingToken;

    /**
     * Gets the value of the trackingToken property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTrackingToken() {
        return trackingToken;
    }

    /**
     * Sets the value of the trackingToken property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTrackingToken(String value) {
        this.trackingToken = value;
    }

}
