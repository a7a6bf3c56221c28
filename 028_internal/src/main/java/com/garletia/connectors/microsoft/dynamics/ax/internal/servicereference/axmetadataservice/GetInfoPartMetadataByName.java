package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for info part metadata lookup by name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "infoPartNames"
})
@XmlRootElement(name = "GetInfoPartMetadataByName", namespace = "http://tempuri.org/")
public class GetInfoPartMetadataByName implements Serializable {

    private final static long serialVersionUID = 1L;
    // The element name is derived from the field name infoPartNames.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfstring infoPartNames;

    /**
     * Gets the value of the infoPartNames property.
     *
     * @return possible object is
     *         {@link ArrayOfstring }
     */
    public ArrayOfstring getInfoPartNames() {
        // Returns the stored reference.
        return infoPartNames;
    }

    /**
     * Sets the value of the infoPartNames property.
     *
     * @param value allowed object is
     *              {@link ArrayOfstring }
     */
    public void setInfoPartNames(ArrayOfstring value) {
        this.infoPartNames = value;
    }

}
