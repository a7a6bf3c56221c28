/*
 * Holds the reply to the language-specific label metadata request. JAXB unmarshals the response
 * root element into this object, and its one field carries the returned label metadata list.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds JAXB to the field itself, not to these accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "getLabelMetadataForLanguageByIdResult"
})
@XmlRootElement(name = "GetLabelMetadataForLanguageByIdResponse", namespace = "http://tempuri.org/")
public class GetLabelMetadataForLanguageByIdResponse implements Serializable {

    private final static long serialVersionUID = 1L;
    // JAXB matches the capitalised element name given here, not the field name. With nillable, a
    // null list is marshalled as an explicit nil element.
    @XmlElement(name = "GetLabelMetadataForLanguageByIdResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfLabelMetadata getLabelMetadataForLanguageByIdResult;

    /**
     * Gets the value of the getLabelMetadataForLanguageByIdResult property.
     *
     * @return possible object is
     *         {@link ArrayOfLabelMetadata }
     */
    public ArrayOfLabelMetadata getGetLabelMetadataForLanguageByIdResult() {
        // Null when the reply lacked the result element or sent it as nil.
        return getLabelMetadataForLanguageByIdResult;
    }

    /**
     * Sets the value of the getLabelMetadataForLanguageByIdResult property.
     *
     * @param value allowed object is
     *              {@link ArrayOfLabelMetadata }
     */
    public void setGetLabelMetadataForLanguageByIdResult(ArrayOfLabelMetadata value) {
        this.getLabelMetadataForLanguageByIdResult = value;
    }

}
