/*
 * Wraps the reply to the form part by-name metadata request. Once JAXB has unmarshalled the
 * response element, callers get the returned list of form part metadata from it.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, JAXB reads and writes the field itself, so any logic added to the accessors
 * does not run during marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "getFormPartMetadataByNameResult"
})
@XmlRootElement(name = "GetFormPartMetadataByNameResponse", namespace = "http://tempuri.org/")
public class GetFormPartMetadataByNameResponse implements Serializable {

    // Changing this value breaks deserialization of instances serialized with the current one.
    private final static long serialVersionUID = 1L;
    // The element name must match the service's capitalised spelling. With nillable, null is
    // written as an explicit nil element.
    @XmlElement(name = "GetFormPartMetadataByNameResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfFormPartMetadata getFormPartMetadataByNameResult;

    /**
     * Gets the value of the getFormPartMetadataByNameResult property.
     *
     * @return possible object is
     *         {@link ArrayOfFormPartMetadata }
     */
    public ArrayOfFormPartMetadata getGetFormPartMetadataByNameResult() {
        return getFormPartMetadataByNameResult;
    }

    /**
     * Sets the value of the getFormPartMetadataByNameResult property.
     *
     * @param value allowed object is
     *              {@link ArrayOfFormPartMetadata }
     */
    public void setGetFormPartMetadataByNameResult(ArrayOfFormPartMetadata value) {
        this.getFormPartMetadataByNameResult = value;
    }

}
