package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "getWebMenuMetadataByNameResult"
})
@XmlRootElement(name = "GetWebMenuMetadataByNameResponse", namespace = "http://tempuri.org/")
public class GetWebMenuMetadataByNameResponse implements Serializable{
	// Serial version kept fixed so serialized responses stay compatible.
	private static final long serialVersionUID = 1L;
    // Nillable result; nil and absent both leave this null.
    @XmlElement(name = "GetWebMenuMetadataByNameResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfWebMenuMetadata getWebMenuMetadataByNameResult;

    /**
     * Gets the value of the getWebMenuMetadataByNameResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWebMenuMetadata }
     *     
     */
    public ArrayOfWebMenuMetadata getGetWebMenuMetadataByNameResult() {
        // May return null, so check before use.
        return getWebMenuMetadataByNameResult;
    }

    /**
     * Sets the value of the getWebMenuMetadataByNameResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWebMenuMetadata }
     *     
     */
    public void setGetWebMenuMetadataByNameResult(ArrayOfWebMenuMetadata value) {
        this.getWebMenuMetadataByNameResult = value;
    }

}
