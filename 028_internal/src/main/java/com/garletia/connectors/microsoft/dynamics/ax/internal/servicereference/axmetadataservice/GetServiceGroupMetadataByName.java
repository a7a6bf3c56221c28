package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request naming the service groups to describe, as one serviceGroupNames array.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "serviceGroupNames"
})
@XmlRootElement(name = "GetServiceGroupMetadataByName", namespace = "http://tempuri.org/")
public class GetServiceGroupMetadataByName implements Serializable {

    private static final long serialVersionUID = 1L;
    // The element name is taken from the field, so the field name must match the service contract.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfstring serviceGroupNames;

    /**
     * Gets the value of the serviceGroupNames property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfstring }
     *     
     */
    public ArrayOfstring getServiceGroupNames() {
        // This may be null if the array was never set.
        return serviceGroupNames;
    }

    /**
     * Sets the value of the serviceGroupNames property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfstring }
     *     
     */
    public void setServiceGroupNames(ArrayOfstring value) {
        // Null sends a nil serviceGroupNames element, which is distinct from an empty array.
        this.serviceGroupNames = value;
    }

}
