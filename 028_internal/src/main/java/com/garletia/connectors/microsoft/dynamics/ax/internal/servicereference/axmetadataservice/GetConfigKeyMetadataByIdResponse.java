/*
 * JAXB root element wrapping the reply to GetConfigKeyMetadataById; its single result field holds
 * the config key metadata list and is filled by unmarshalling or by the setter.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getConfigKeyMetadataByIdResult"
})
@XmlRootElement(name = "GetConfigKeyMetadataByIdResponse", namespace = "http://tempuri.org/")
public class GetConfigKeyMetadataByIdResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The element name and namespace must match the service's reply exactly, or JAXB skips the
    // element and the field stays null; an explicit nil result also leaves it null.
    @XmlElement(name = "GetConfigKeyMetadataByIdResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfConfigKeyMetadata getConfigKeyMetadataByIdResult;

    /**
     * Gets the value of the getConfigKeyMetadataByIdResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfConfigKeyMetadata }
     *     
     */
    public ArrayOfConfigKeyMetadata getGetConfigKeyMetadataByIdResult() {
        // Returns the stored reference directly, which may be null; no empty list is created.
        return getConfigKeyMetadataByIdResult;
    }

    /**
     * Sets the value of the getConfigKeyMetadataByIdResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfConfigKeyMetadata }
     *     
     */
    public void setGetConfigKeyMetadataByIdResult(ArrayOfConfigKeyMetadata value) {
        this.getConfigKeyMetadataByIdResult = value;
    }

}
