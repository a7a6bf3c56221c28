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
        "getWebMenuItemMetadataResult"
})
@XmlRootElement(name = "GetWebMenuItemMetadataResponse", namespace = "http://tempuri.org/")
public class GetWebMenuItemMetadataResponse implements Serializable {
	// Serial version kept fixed so serialized responses stay compatible.
	private static final long serialVersionUID = 1L;
    // Nillable, so a nil reply yields null here rather than an empty collection.
    @XmlElement(name = "GetWebMenuItemMetadataResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfWebMenuItemMetadata getWebMenuItemMetadataResult;

    /**
     * Gets the value of the getWebMenuItemMetadataResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWebMenuItemMetadata }
     *     
     */
    public ArrayOfWebMenuItemMetadata getGetWebMenuItemMetadataResult() {
        // Callers must handle null for a nil or absent result.
        return getWebMenuItemMetadataResult;
    }

    /**
     * Sets the value of the getWebMenuItemMetadataResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWebMenuItemMetadata }
     *     
     */
    public void setGetWebMenuItemMetadataResult(ArrayOfWebMenuItemMetadata value) {
        this.getWebMenuItemMetadataResult = value;
    }

}
