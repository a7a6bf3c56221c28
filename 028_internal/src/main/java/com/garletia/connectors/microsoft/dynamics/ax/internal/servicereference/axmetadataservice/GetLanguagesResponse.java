package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the GetLanguages reply. JAXB reads the single GetLanguagesResult child into the
 * field below, by field access and not through the accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getLanguagesResult"
})
@XmlRootElement(name = "GetLanguagesResponse", namespace = "http://tempuri.org/")
public class GetLanguagesResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    // The element name is capitalised in XML but the field is not, so the explicit name is
    // required. With nillable set, a null value is written as an xsi:nil element rather than left
    // out.
    @XmlElement(name = "GetLanguagesResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfLanguageInfo getLanguagesResult;

    /**
     * Gets the value of the getLanguagesResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfLanguageInfo }
     *     
     */
    public ArrayOfLanguageInfo getGetLanguagesResult() {
        // This is null when the reply had an xsi:nil or missing result element. Callers must check
        // before reading the list.
        return getLanguagesResult;
    }

    /**
     * Sets the value of the getLanguagesResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfLanguageInfo }
     *     
     */
    public void setGetLanguagesResult(ArrayOfLanguageInfo value) {
        // Storing null here sends an explicit nil element in the GetLanguagesResult position.
        this.getLanguagesResult = value;
    }

}
