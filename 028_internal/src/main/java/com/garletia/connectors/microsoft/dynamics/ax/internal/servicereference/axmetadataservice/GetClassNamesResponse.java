package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper; the root name and namespace must match the service contract.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getClassNamesResult"
})
@XmlRootElement(name = "GetClassNamesResponse", namespace = "http://tempuri.org/")
public class GetClassNamesResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Nillable: null means the service sent a nil element, which differs from an empty name list.
    @XmlElement(name = "GetClassNamesResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfstring getClassNamesResult;

    /**
     * Gets the value of the getClassNamesResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfstring }
     *     
     */
    public ArrayOfstring getGetClassNamesResult() {
        return getClassNamesResult;
    }

    /**
     * Sets the value of the getClassNamesResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfstring }
     *     
     */
    public void setGetClassNamesResult(ArrayOfstring value) {
        this.getClassNamesResult = value;
    }

}
