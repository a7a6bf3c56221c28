package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the GetQueryNames reply, holding one string array.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getQueryNamesResult"
})
@XmlRootElement(name = "GetQueryNamesResponse", namespace = "http://tempuri.org/")
public class GetQueryNamesResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    // The name must match the capitalised result element exactly. nillable maps nil to null.
    @XmlElement(name = "GetQueryNamesResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfstring getQueryNamesResult;

    /**
     * Gets the value of the getQueryNamesResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfstring }
     *     
     */
    public ArrayOfstring getGetQueryNamesResult() {
        // This may be null when the service returns a nil result.
        return getQueryNamesResult;
    }

    /**
     * Sets the value of the getQueryNamesResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfstring }
     *     
     */
    public void setGetQueryNamesResult(ArrayOfstring value) {
        // Setting null writes a nil element.
        this.getQueryNamesResult = value;
    }

}
