package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for the GetExtendedDataTypeMetadataById operation. FIELD access means JAXB binds
 * the fields directly, so the getters and setters are not consulted when marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "edtIds"
})
@XmlRootElement(name = "GetExtendedDataTypeMetadataById", namespace = "http://tempuri.org/")
public class GetExtendedDataTypeMetadataById implements Serializable {

    private final static long serialVersionUID = 1L;
    // nillable lets a null list go out as an element marked xsi:nil instead of being left out, so
    // the service can tell an explicit nil from an absent argument.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfint edtIds;

    /**
     * Gets the value of the edtIds property.
     *
     * @return possible object is
     *         {@link ArrayOfint }
     */
    public ArrayOfint getEdtIds() {
        // Returns the bound instance as it is, so changes made by the caller show up in the next
        // request.
        return edtIds;
    }

    /**
     * Sets the value of the edtIds property.
     *
     * @param value allowed object is
     *              {@link ArrayOfint }
     */
    public void setEdtIds(ArrayOfint value) {
        this.edtIds = value;
    }

}
