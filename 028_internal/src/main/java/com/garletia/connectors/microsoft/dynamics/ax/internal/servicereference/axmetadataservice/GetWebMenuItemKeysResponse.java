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
        "getWebMenuItemKeysResult"
})
@XmlRootElement(name = "GetWebMenuItemKeysResponse", namespace = "http://tempuri.org/")
public class GetWebMenuItemKeysResponse implements Serializable {
	// Serial version kept fixed so serialized responses stay compatible.
	private static final long serialVersionUID = 1L;
    // The element name must match the reply exactly, including the namespace, or the field stays
    // null without any error.
    @XmlElement(name = "GetWebMenuItemKeysResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfWebMenuItemKey getWebMenuItemKeysResult;

    /**
     * Gets the value of the getWebMenuItemKeysResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWebMenuItemKey }
     *     
     */
    public ArrayOfWebMenuItemKey getGetWebMenuItemKeysResult() {
        // Null when the service sent nil or no result.
        return getWebMenuItemKeysResult;
    }

    /**
     * Sets the value of the getWebMenuItemKeysResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWebMenuItemKey }
     *     
     */
    public void setGetWebMenuItemKeysResult(ArrayOfWebMenuItemKey value) {
        this.getWebMenuItemKeysResult = value;
    }

}
