package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for label metadata results.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "getLabelMetadataByIdResult"
})
@XmlRootElement(name = "GetLabelMetadataByIdResponse", namespace = "http://tempuri.org/")
public class GetLabelMetadataByIdResponse implements Serializable {

    private final static long serialVersionUID = 1L;
    // The explicit capitalised element name must match the response.
    @XmlElement(name = "GetLabelMetadataByIdResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfLabelMetadata getLabelMetadataByIdResult;

    /**
     * Gets the value of the getLabelMetadataByIdResult property.
     *
     * @return possible object is
     *         {@link ArrayOfLabelMetadata }
     */
    public ArrayOfLabelMetadata getGetLabelMetadataByIdResult() {
        // May be null when the server returned nil.
        return getLabelMetadataByIdResult;
    }

    /**
     * Sets the value of the getLabelMetadataByIdResult property.
     *
     * @param value allowed object is
     *              {@link ArrayOfLabelMetadata }
     */
    public void setGetLabelMetadataByIdResult(ArrayOfLabelMetadata value) {
        this.getLabelMetadataByIdResult = value;
    }

}
