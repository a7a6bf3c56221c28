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
        "getWebMenuNamesResult"
})
@XmlRootElement(name = "GetWebMenuNamesResponse", namespace = "http://tempuri.org/")
public class GetWebMenuNamesResponse implements Serializable {
	// Serial version kept fixed so serialized responses stay compatible.
	private static final long serialVersionUID = 1L;
    // A nil or missing result element leaves this null rather than empty.
    @XmlElement(name = "GetWebMenuNamesResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfstring getWebMenuNamesResult;

    /**
     * Gets the value of the getWebMenuNamesResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfstring }
     *     
     */
    public ArrayOfstring getGetWebMenuNamesResult() {
        // Null possible when the reply is nil.
        return getWebMenuNamesResult;
    }

    /**
     * Sets the value of the getWebMenuNamesResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfstring }
     *     
     */
    public void setGetWebMenuNamesResult(ArrayOfstring value) {
        // Null is marshalled as an explicit nil.
        this.getWebMenuNamesResult = value;
    }

}
