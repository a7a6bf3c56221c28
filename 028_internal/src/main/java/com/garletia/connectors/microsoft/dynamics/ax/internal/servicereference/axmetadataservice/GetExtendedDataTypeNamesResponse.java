package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for the extended data type name list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "getExtendedDataTypeNamesResult"
})
@XmlRootElement(name = "GetExtendedDataTypeNamesResponse", namespace = "http://tempuri.org/")
public class GetExtendedDataTypeNamesResponse implements Serializable {

    private final static long serialVersionUID = 1L;
    // Maps the capitalised result element onto the lower-case field. A nil element leaves the
    // field null.
    @XmlElement(name = "GetExtendedDataTypeNamesResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfstring getExtendedDataTypeNamesResult;

    /**
     * Gets the value of the getExtendedDataTypeNamesResult property.
     *
     * @return possible object is
     *         {@link ArrayOfstring }
     */
    public ArrayOfstring getGetExtendedDataTypeNamesResult() {
        // Null when no names were returned as nil.
        return getExtendedDataTypeNamesResult;
    }

    /**
     * Sets the value of the getExtendedDataTypeNamesResult property.
     *
     * @param value allowed object is
     *              {@link ArrayOfstring }
     */
    public void setGetExtendedDataTypeNamesResult(ArrayOfstring value) {
        this.getExtendedDataTypeNamesResult = value;
    }

}
