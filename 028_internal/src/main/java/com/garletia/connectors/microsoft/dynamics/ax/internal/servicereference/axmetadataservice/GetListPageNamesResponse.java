package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Reply wrapper whose single string-array result is read by field access.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getListPageNamesResult"
})
@XmlRootElement(name = "GetListPageNamesResponse", namespace = "http://tempuri.org/")
public class GetListPageNamesResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    // The name must match GetListPageNamesResult exactly, including case, or unmarshalling
    // silently leaves the field null.
    @XmlElement(name = "GetListPageNamesResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfstring getListPageNamesResult;

    /**
     * Gets the value of the getListPageNamesResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfstring }
     *     
     */
    public ArrayOfstring getGetListPageNamesResult() {
        // This may return null when the service sends a nil result.
        return getListPageNamesResult;
    }

    /**
     * Sets the value of the getListPageNamesResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfstring }
     *     
     */
    public void setGetListPageNamesResult(ArrayOfstring value) {
        // Null is written as a nil element rather than being omitted.
        this.getListPageNamesResult = value;
    }

}
