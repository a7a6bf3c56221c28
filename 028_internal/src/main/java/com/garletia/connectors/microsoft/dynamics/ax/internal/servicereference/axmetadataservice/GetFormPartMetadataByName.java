package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for form part metadata lookup by name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "formPartNames"
})
@XmlRootElement(name = "GetFormPartMetadataByName", namespace = "http://tempuri.org/")
public class GetFormPartMetadataByName implements Serializable {

    private final static long serialVersionUID = 1L;
    // Element name is taken from the field name formPartNames, so the field must not be renamed.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfstring formPartNames;

    /**
     * Gets the value of the formPartNames property.
     *
     * @return possible object is
     *         {@link ArrayOfstring }
     */
    public ArrayOfstring getFormPartNames() {
        // Returns the stored reference.
        return formPartNames;
    }

    /**
     * Sets the value of the formPartNames property.
     *
     * @param value allowed object is
     *              {@link ArrayOfstring }
     */
    public void setFormPartNames(ArrayOfstring value) {
        this.formPartNames = value;
    }

}
