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
        "getWebControlMetadataByNameResult"
})
@XmlRootElement(name = "GetWebControlMetadataByNameResponse", namespace = "http://tempuri.org/")
public class GetWebControlMetadataByNameResponse implements Serializable{
	// Fixed serial version, so serialized instances stay readable across builds as long as the
	// field layout stays compatible.
	private static final long serialVersionUID = 1L;
    // Nillable means a reply can carry the element with xsi:nil, which unmarshals to null just as
    // an absent element does, so callers must null-check the getter.
    @XmlElement(name = "GetWebControlMetadataByNameResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfWebControlMetadata getWebControlMetadataByNameResult;

    /**
     * Gets the value of the getWebControlMetadataByNameResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWebControlMetadata }
     *     
     */
    public ArrayOfWebControlMetadata getGetWebControlMetadataByNameResult() {
        // May return null when the service returned nil or omitted the result.
        return getWebControlMetadataByNameResult;
    }

    /**
     * Sets the value of the getWebControlMetadataByNameResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWebControlMetadata }
     *     
     */
    public void setGetWebControlMetadataByNameResult(ArrayOfWebControlMetadata value) {
        // Null is accepted and marshals as an explicit nil element.
        this.getWebControlMetadataByNameResult = value;
    }

}
