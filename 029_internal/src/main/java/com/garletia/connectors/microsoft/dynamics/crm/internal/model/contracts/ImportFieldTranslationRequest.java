package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The single element is TranslationFile, bound directly to the field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImportFieldTranslationRequest", propOrder = {
    "translationFile"
})
public class ImportFieldTranslationRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // JAXB encodes a byte array as base64 in the XML. Because the element is nillable, a null
    // array is sent as an explicit nil element.
    @XmlElement(name = "TranslationFile", nillable = true)
    protected byte[] translationFile;

    /**
     * Gets the value of the translationFile property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getTranslationFile() {
        // Returns the stored array itself, so changes made through it affect this request.
        return translationFile;
    }

    /**
     * Sets the value of the translationFile property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setTranslationFile(byte[] value) {
        // Stores the reference without copying, so later changes by the caller show up in the
        // request.
        this.translationFile = value;
    }

}
