package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the GetMenuNames reply holding one string array.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getMenuNamesResult"
})
@XmlRootElement(name = "GetMenuNamesResponse", namespace = "http://tempuri.org/")
public class GetMenuNamesResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    // The name must match GetMenuNamesResult exactly, including case, for binding to succeed.
    @XmlElement(name = "GetMenuNamesResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfstring getMenuNamesResult;

    /**
     * Gets the value of the getMenuNamesResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfstring }
     *     
     */
    public ArrayOfstring getGetMenuNamesResult() {
        // This may be null when the service sent a nil result.
        return getMenuNamesResult;
    }

    /**
     * Sets the value of the getMenuNamesResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfstring }
     *     
     */
    public void setGetMenuNamesResult(ArrayOfstring value) {
        // Null is written as an xsi:nil element.
        this.getMenuNamesResult = value;
    }

}
