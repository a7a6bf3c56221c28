package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for the info part name list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "getInfoPartNamesResult"
})
@XmlRootElement(name = "GetInfoPartNamesResponse", namespace = "http://tempuri.org/")
public class GetInfoPartNamesResponse implements Serializable {

    private final static long serialVersionUID = 1L;
    // A nil element leaves this field null.
    @XmlElement(name = "GetInfoPartNamesResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfstring getInfoPartNamesResult;

    /**
     * Gets the value of the getInfoPartNamesResult property.
     *
     * @return possible object is
     *         {@link ArrayOfstring }
     */
    public ArrayOfstring getGetInfoPartNamesResult() {
        // Callers must check for null.
        return getInfoPartNamesResult;
    }

    /**
     * Sets the value of the getInfoPartNamesResult property.
     *
     * @param value allowed object is
     *              {@link ArrayOfstring }
     */
    public void setGetInfoPartNamesResult(ArrayOfstring value) {
        this.getInfoPartNamesResult = value;
    }

}
