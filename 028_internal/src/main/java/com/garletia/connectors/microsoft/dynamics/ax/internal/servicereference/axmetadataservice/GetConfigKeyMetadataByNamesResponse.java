/*
 * Root element for the reply to GetConfigKeyMetadataByNames, carrying one metadata list that JAXB
 * fills by direct field access rather than through the setter.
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
    "getConfigKeyMetadataByNamesResult"
})
@XmlRootElement(name = "GetConfigKeyMetadataByNamesResponse", namespace = "http://tempuri.org/")
public class GetConfigKeyMetadataByNamesResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // A nil or missing result element leaves this field null, so callers need a null check before
    // walking the metadata.
    @XmlElement(name = "GetConfigKeyMetadataByNamesResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfConfigKeyMetadata getConfigKeyMetadataByNamesResult;

    /**
     * Gets the value of the getConfigKeyMetadataByNamesResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfConfigKeyMetadata }
     *     
     */
    public ArrayOfConfigKeyMetadata getGetConfigKeyMetadataByNamesResult() {
        return getConfigKeyMetadataByNamesResult;
    }

    /**
     * Sets the value of the getConfigKeyMetadataByNamesResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfConfigKeyMetadata }
     *     
     */
    public void setGetConfigKeyMetadataByNamesResult(ArrayOfConfigKeyMetadata value) {
        // Stores the given reference without copying; passing null makes marshalling write the
        // result as a nil element, because the field is nillable.
        this.getConfigKeyMetadataByNamesResult = value;
    }

}
