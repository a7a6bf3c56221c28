package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request with two arguments. propOrder fixes languageId before labelIds on the wire, so
 * reordering the fields in the source does not change the XML, but editing propOrder does.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "languageId",
        "labelIds"
})
@XmlRootElement(name = "GetLabelMetadataForLanguageById", namespace = "http://tempuri.org/")
public class GetLabelMetadataForLanguageById implements Serializable {

    private final static long serialVersionUID = 1L;
    // A null language is sent as xsi:nil rather than being omitted.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected String languageId;
    // Also nillable, so either argument can be sent as nil on its own.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfstring labelIds;

    /**
     * Gets the value of the languageId property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getLanguageId() {
        // Returns the raw value with no validation of the language code.
        return languageId;
    }

    /**
     * Sets the value of the languageId property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setLanguageId(String value) {
        this.languageId = value;
    }

    /**
     * Gets the value of the labelIds property.
     *
     * @return possible object is
     *         {@link ArrayOfstring }
     */
    public ArrayOfstring getLabelIds() {
        return labelIds;
    }

    /**
     * Sets the value of the labelIds property.
     *
     * @param value allowed object is
     *              {@link ArrayOfstring }
     */
    public void setLabelIds(ArrayOfstring value) {
        // Stores the caller's list reference, not a copy.
        this.labelIds = value;
    }

}
