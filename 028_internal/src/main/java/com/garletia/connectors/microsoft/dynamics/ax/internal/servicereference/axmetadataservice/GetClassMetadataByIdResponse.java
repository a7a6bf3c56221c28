package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper; the root element name and namespace must match the service contract or
 * unmarshalling fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getClassMetadataByIdResult"
})
@XmlRootElement(name = "GetClassMetadataByIdResponse", namespace = "http://tempuri.org/")
public class GetClassMetadataByIdResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Nillable: the service may return an explicit nil result, which reads back as null rather
    // than an empty array.
    @XmlElement(name = "GetClassMetadataByIdResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfClassMetadata getClassMetadataByIdResult;

    /**
     * Gets the value of the getClassMetadataByIdResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfClassMetadata }
     *     
     */
    public ArrayOfClassMetadata getGetClassMetadataByIdResult() {
        return getClassMetadataByIdResult;
    }

    /**
     * Sets the value of the getClassMetadataByIdResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfClassMetadata }
     *     
     */
    public void setGetClassMetadataByIdResult(ArrayOfClassMetadata value) {
        this.getClassMetadataByIdResult = value;
    }

}
