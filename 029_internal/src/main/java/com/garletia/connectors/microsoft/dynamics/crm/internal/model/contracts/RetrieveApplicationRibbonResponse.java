/*
 * Carries the ribbon reply as one nillable byte array. Because access is FIELD, JAXB binds the
 * field itself and writes it at its propOrder position, while the getter and setter pass the array
 * reference through without copying.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveApplicationRibbonResponse", propOrder = {
    "compressedApplicationRibbonXml"
})
public class RetrieveApplicationRibbonResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // A null array is written as an element marked xsi:nil rather than left out, and non-null
    // bytes travel as base64 text.
    @XmlElement(name = "CompressedApplicationRibbonXml", nillable = true)
    protected byte[] compressedApplicationRibbonXml;

    /**
     * Gets the value of the compressedApplicationRibbonXml property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getCompressedApplicationRibbonXml() {
        // Returns the stored array itself, so a caller's edits change this response.
        return compressedApplicationRibbonXml;
    }

    /**
     * Sets the value of the compressedApplicationRibbonXml property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setCompressedApplicationRibbonXml(byte[] value) {
        this.compressedApplicationRibbonXml = value;
    }

}
