/*
 * JAXB root element for the reply to GetClassMetadataByName; unmarshalling fills its single result
 * field, and the getter returns that field unchanged.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getClassMetadataByNameResult"
})
@XmlRootElement(name = "GetClassMetadataByNameResponse", namespace = "http://tempuri.org/")
public class GetClassMetadataByNameResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Because the element is nillable, the server may send it as nil; JAXB then leaves this field
    // null, so callers must check for null before reading the class metadata.
    @XmlElement(name = "GetClassMetadataByNameResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfClassMetadata getClassMetadataByNameResult;

    /**
     * Gets the value of the getClassMetadataByNameResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfClassMetadata }
     *     
     */
    public ArrayOfClassMetadata getGetClassMetadataByNameResult() {
        return getClassMetadataByNameResult;
    }

    /**
     * Sets the value of the getClassMetadataByNameResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfClassMetadata }
     *     
     */
    public void setGetClassMetadataByNameResult(ArrayOfClassMetadata value) {
        // Stores the reference as given, so later changes to the passed collection show up in this
        // response.
        this.getClassMetadataByNameResult = value;
    }

}
