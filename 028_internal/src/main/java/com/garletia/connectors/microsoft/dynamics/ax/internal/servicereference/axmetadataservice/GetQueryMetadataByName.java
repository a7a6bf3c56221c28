package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request naming the queries whose metadata is wanted, as one queryNames array.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "queryNames"
})
@XmlRootElement(name = "GetQueryMetadataByName", namespace = "http://tempuri.org/")
public class GetQueryMetadataByName implements Serializable {

    private static final long serialVersionUID = 1L;
    // The element name is derived from the field, so renaming the field changes the wire message.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfstring queryNames;

    /**
     * Gets the value of the queryNames property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfstring }
     *     
     */
    public ArrayOfstring getQueryNames() {
        // This is null until it is set or read from XML.
        return queryNames;
    }

    /**
     * Sets the value of the queryNames property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfstring }
     *     
     */
    public void setQueryNames(ArrayOfstring value) {
        // Null sends a nil element, which is not the same as an empty array.
        this.queryNames = value;
    }

}
