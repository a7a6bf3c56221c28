package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for the form part name list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "getFormPartNamesResult"
})
@XmlRootElement(name = "GetFormPartNamesResponse", namespace = "http://tempuri.org/")
public class GetFormPartNamesResponse implements Serializable {

    private final static long serialVersionUID = 1L;
    // A nil element from the server leaves this field null.
    @XmlElement(name = "GetFormPartNamesResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfstring getFormPartNamesResult;

    /**
     * Gets the value of the getFormPartNamesResult property.
     *
     * @return possible object is
     *         {@link ArrayOfstring }
     */
    public ArrayOfstring getGetFormPartNamesResult() {
        // Callers must handle a null result.
        return getFormPartNamesResult;
    }

    /**
     * Sets the value of the getFormPartNamesResult property.
     *
     * @param value allowed object is
     *              {@link ArrayOfstring }
     */
    public void setGetFormPartNamesResult(ArrayOfstring value) {
        this.getFormPartNamesResult = value;
    }

}
