package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for the GetClassMetadataById operation; the empty type name makes it an
 * anonymous type under this root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "classIds"
})
@XmlRootElement(name = "GetClassMetadataById", namespace = "http://tempuri.org/")
public class GetClassMetadataById
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // No name given, so the element name defaults to the field name "classIds"; renaming the field
    // changes what goes on the wire.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfint classIds;

    /**
     * Gets the value of the classIds property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfint }
     *     
     */
    public ArrayOfint getClassIds() {
        return classIds;
    }

    /**
     * Sets the value of the classIds property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfint }
     *     
     */
    public void setClassIds(ArrayOfint value) {
        this.classIds = value;
    }

}
