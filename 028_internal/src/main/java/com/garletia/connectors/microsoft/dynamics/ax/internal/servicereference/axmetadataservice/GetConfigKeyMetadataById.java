package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for GetConfigKeyMetadataById; anonymous type under this root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ids"
})
@XmlRootElement(name = "GetConfigKeyMetadataById", namespace = "http://tempuri.org/")
public class GetConfigKeyMetadataById
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The element name defaults to the field name "ids"; renaming the field breaks the request
    // format.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfint ids;

    /**
     * Gets the value of the ids property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfint }
     *     
     */
    public ArrayOfint getIds() {
        return ids;
    }

    /**
     * Sets the value of the ids property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfint }
     *     
     */
    public void setIds(ArrayOfint value) {
        this.ids = value;
    }

}
