/*
 * Holds the reply to the extended data type by-id metadata request. JAXB unmarshals the response
 * root element into this object, and callers read the one result list through the getter.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access lets JAXB fill the protected field directly rather than going through the setter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "getExtendedDataTypeMetadataByIdResult"
})
@XmlRootElement(name = "GetExtendedDataTypeMetadataByIdResponse", namespace = "http://tempuri.org/")
public class GetExtendedDataTypeMetadataByIdResponse implements Serializable {

    private final static long serialVersionUID = 1L;
    // The explicit name is needed because the capitalised XML element name differs from the field
    // name. With nillable, a null result is written as an xsi:nil element instead of being left
    // out.
    @XmlElement(name = "GetExtendedDataTypeMetadataByIdResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfEdtMetadata getExtendedDataTypeMetadataByIdResult;

    /**
     * Gets the value of the getExtendedDataTypeMetadataByIdResult property.
     *
     * @return possible object is
     *         {@link ArrayOfEdtMetadata }
     */
    public ArrayOfEdtMetadata getGetExtendedDataTypeMetadataByIdResult() {
        return getExtendedDataTypeMetadataByIdResult;
    }

    /**
     * Sets the value of the getExtendedDataTypeMetadataByIdResult property.
     *
     * @param value allowed object is
     *              {@link ArrayOfEdtMetadata }
     */
    public void setGetExtendedDataTypeMetadataByIdResult(ArrayOfEdtMetadata value) {
        this.getExtendedDataTypeMetadataByIdResult = value;
    }

}
