/*
 * Holds the reply to the info part by-name metadata request. JAXB unmarshals the response root
 * element here, and the getter returns the info part metadata list it carried.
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
        "getInfoPartMetadataByNameResult"
})
@XmlRootElement(name = "GetInfoPartMetadataByNameResponse", namespace = "http://tempuri.org/")
public class GetInfoPartMetadataByNameResponse implements Serializable {

    private final static long serialVersionUID = 1L;
    // The name attribute maps the capitalised XML element onto this field. With nillable, a null
    // list is written and read back as xsi:nil.
    @XmlElement(name = "GetInfoPartMetadataByNameResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfInfoPartMetadata getInfoPartMetadataByNameResult;

    /**
     * Gets the value of the getInfoPartMetadataByNameResult property.
     *
     * @return possible object is
     *         {@link ArrayOfInfoPartMetadata }
     */
    public ArrayOfInfoPartMetadata getGetInfoPartMetadataByNameResult() {
        // Returns null if the reply had no result element or marked it nil.
        return getInfoPartMetadataByNameResult;
    }

    /**
     * Sets the value of the getInfoPartMetadataByNameResult property.
     *
     * @param value allowed object is
     *              {@link ArrayOfInfoPartMetadata }
     */
    public void setGetInfoPartMetadataByNameResult(ArrayOfInfoPartMetadata value) {
        // Setting null makes marshalling emit a nil element instead of leaving the element out.
        this.getInfoPartMetadataByNameResult = value;
    }

}
