package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Two nillable string elements, CueName then Name, written after the MetadataBase properties.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CueReferenceMetadata", propOrder = {
    "cueName",
    "name"
})
public class CueReferenceMetadata
    extends MetadataBase
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // A null is written as xsi:nil rather than omitted. On input, both a missing element and a nil
    // element unmarshal to null.
    @XmlElement(name = "CueName", nillable = true)
    protected String cueName;
    @XmlElement(name = "Name", nillable = true)
    protected String name;

    /**
     * Gets the value of the cueName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCueName() {
        return cueName;
    }

    /**
     * Sets the value of the cueName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCueName(String value) {
        this.cueName = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

}
