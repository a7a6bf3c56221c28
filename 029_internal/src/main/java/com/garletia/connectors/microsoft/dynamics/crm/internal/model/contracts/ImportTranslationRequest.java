package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ImportTranslationRequest complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImportTranslationRequest", propOrder = {
    "importJobId",
    "translationFile"
})
public class ImportTranslationRequest
    extends OrganizationRequest
    implements Serializable
{

    // The serialVersionUID is fixed at 1L. The propOrder sets the element order, ImportJobId first
    // and then TranslationFile.
    private final static long serialVersionUID = 1L;
    // ImportJobId is not nillable, so a null importJobId is left out of the request.
    @XmlElement(name = "ImportJobId")
    protected Guid importJobId;
    // Being nillable, a null translationFile is sent as xsi:nil. The bytes are written as base64
    // text.
    @XmlElement(name = "TranslationFile", nillable = true)
    protected byte[] translationFile;

    /**
     * Gets the value of the importJobId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getImportJobId() {
        return importJobId;
    }

    /**
     * Sets the value of the importJobId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setImportJobId(Guid value) {
        this.importJobId = value;
    }

    /**
     * Gets the value of the translationFile property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getTranslationFile() {
        // The stored array is returned without copying, so changes made by the caller affect this
        // request.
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
        // The array is kept by reference, so changing it later changes the marshalled content.
        this.translationFile = value;
    }

}
