package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for label metadata lookup. The ids are strings here, unlike the int ids used for
 * extended data types.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "labelIds"
})
@XmlRootElement(name = "GetLabelMetadataById", namespace = "http://tempuri.org/")
public class GetLabelMetadataById implements Serializable {

    private final static long serialVersionUID = 1L;
    // The element name is derived from the field name labelIds.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfstring labelIds;

    /**
     * Gets the value of the labelIds property.
     *
     * @return possible object is
     *         {@link ArrayOfstring }
     */
    public ArrayOfstring getLabelIds() {
        // Returns the stored reference.
        return labelIds;
    }

    /**
     * Sets the value of the labelIds property.
     *
     * @param value allowed object is
     *              {@link ArrayOfstring }
     */
    public void setLabelIds(ArrayOfstring value) {
        this.labelIds = value;
    }

}
