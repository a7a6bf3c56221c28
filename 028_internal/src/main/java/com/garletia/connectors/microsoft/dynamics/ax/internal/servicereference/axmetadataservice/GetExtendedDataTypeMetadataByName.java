package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for looking up extended data type metadata by name. Like the by-id form, it has
 * exactly one list argument.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "edtNames"
})
@XmlRootElement(name = "GetExtendedDataTypeMetadataByName", namespace = "http://tempuri.org/")
public class GetExtendedDataTypeMetadataByName implements Serializable {

    private final static long serialVersionUID = 1L;
    // With no name given, the element takes the field name edtNames, so renaming the field changes
    // the XML.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfstring edtNames;

    /**
     * Gets the value of the edtNames property.
     *
     * @return possible object is
     *         {@link ArrayOfstring }
     */
    public ArrayOfstring getEdtNames() {
        // Returns the field itself rather than a copy.
        return edtNames;
    }

    /**
     * Sets the value of the edtNames property.
     *
     * @param value allowed object is
     *              {@link ArrayOfstring }
     */
    public void setEdtNames(ArrayOfstring value) {
        this.edtNames = value;
    }

}
