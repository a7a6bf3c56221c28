package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for the label name list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "getLabelNamesResult"
})
@XmlRootElement(name = "GetLabelNamesResponse", namespace = "http://tempuri.org/")
public class GetLabelNamesResponse implements Serializable {

    private final static long serialVersionUID = 1L;
    // A nil element from the server leaves this field null.
    @XmlElement(name = "GetLabelNamesResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfstring getLabelNamesResult;

    /**
     * Gets the value of the getLabelNamesResult property.
     *
     * @return possible object is
     *         {@link ArrayOfstring }
     */
    public ArrayOfstring getGetLabelNamesResult() {
        // Callers must handle a null result.
        return getLabelNamesResult;
    }

    /**
     * Sets the value of the getLabelNamesResult property.
     *
     * @param value allowed object is
     *              {@link ArrayOfstring }
     */
    public void setGetLabelNamesResult(ArrayOfstring value) {
        this.getLabelNamesResult = value;
    }

}
