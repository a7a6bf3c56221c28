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
        "getWebControlNamesResult"
})
@XmlRootElement(name = "GetWebControlNamesResponse", namespace = "http://tempuri.org/")
public class GetWebControlNamesResponse implements Serializable {
	// Kept at 1 so serialized forms stay compatible while the field set is unchanged.
	private static final long serialVersionUID = 1L;
    // Nillable result: a nil or missing element leaves this null rather than an empty list, so
    // callers must check before iterating.
    @XmlElement(name = "GetWebControlNamesResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfstring getWebControlNamesResult;

    /**
     * Gets the value of the getWebControlNamesResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfstring }
     *     
     */
    public ArrayOfstring getGetWebControlNamesResult() {
        // Returns null when the reply had no names element or a nil one.
        return getWebControlNamesResult;
    }

    /**
     * Sets the value of the getWebControlNamesResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfstring }
     *     
     */
    public void setGetWebControlNamesResult(ArrayOfstring value) {
        // Passing null marshals an xsi:nil element instead of omitting it.
        this.getWebControlNamesResult = value;
    }

}
