package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays.ArrayOfint;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Class for RetrieveAvailableLanguagesResponse complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p></p>
 * 
 * <pre>
 * &lt;complexType name="RetrieveAvailableLanguagesResponse">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationResponse">
 *       &lt;sequence>
 *         &lt;element name="LocaleIds" type="{http://schemas.microsoft.com/2003/10/Serialization/Arrays}ArrayOfint" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveAvailableLanguagesResponse", propOrder = {
    "localeIds"
})
@SuppressWarnings({"WeakerAccess"})
public class RetrieveAvailableLanguagesResponse
    extends OrganizationResponse
    implements Serializable
{

    // Keeping this at 1L lets serialized instances from other builds still deserialize, as long as
    // the field layout stays compatible.
    private final static long serialVersionUID = 1L;
    // nillable means a null here is written as an explicit nil LocaleIds element rather than being
    // omitted from the XML.
    @XmlElement(name = "LocaleIds", nillable = true)
    protected ArrayOfint localeIds;

    /**
     * Gets the value of the localeIds property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfint }
     *     
     */
    public ArrayOfint getLocaleIds() {
        // May return null when the response carried no LocaleIds, or carried it as nil; callers
        // must check before reading the array.
        return localeIds;
    }

    /**
     * Sets the value of the localeIds property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfint }
     *     
     */
    public void setLocaleIds(ArrayOfint value) {
        // Stores the reference as given, so later changes to the passed ArrayOfint show through
        // this response.
        this.localeIds = value;
    }

}
