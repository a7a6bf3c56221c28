package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for GetConfigKeyMetadataByNames; anonymous type under this root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "names"
})
@XmlRootElement(name = "GetConfigKeyMetadataByNames", namespace = "http://tempuri.org/")
public class GetConfigKeyMetadataByNames
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The element name defaults to the field name "names"; renaming the field changes the wire
    // element.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfstring names;

    /**
     * Gets the value of the names property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfstring }
     *     
     */
    public ArrayOfstring getNames() {
        return names;
    }

    /**
     * Sets the value of the names property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfstring }
     *     
     */
    public void setNames(ArrayOfstring value) {
        this.names = value;
    }

}
