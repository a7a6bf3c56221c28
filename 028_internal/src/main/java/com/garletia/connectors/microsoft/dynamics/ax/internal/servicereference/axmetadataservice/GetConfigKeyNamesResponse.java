package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper; the root name and namespace must match what the service returns.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getConfigKeyNamesResult"
})
@XmlRootElement(name = "GetConfigKeyNamesResponse", namespace = "http://tempuri.org/")
public class GetConfigKeyNamesResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Nillable: null means an explicit nil from the service, not an empty list of names.
    @XmlElement(name = "GetConfigKeyNamesResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfstring getConfigKeyNamesResult;

    /**
     * Gets the value of the getConfigKeyNamesResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfstring }
     *     
     */
    public ArrayOfstring getGetConfigKeyNamesResult() {
        return getConfigKeyNamesResult;
    }

    /**
     * Sets the value of the getConfigKeyNamesResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfstring }
     *     
     */
    public void setGetConfigKeyNamesResult(ArrayOfstring value) {
        this.getConfigKeyNamesResult = value;
    }

}
