package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-level binding of the single CustomizationFile element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveMissingComponentsRequest", propOrder = {
    "customizationFile"
})
public class RetrieveMissingComponentsRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // JAXB maps byte[] to base64 text in the XML by default. Nillable means null is sent as nil,
    // while an empty array is sent as an empty element.
    @XmlElement(name = "CustomizationFile", nillable = true)
    protected byte[] customizationFile;

    /**
     * Gets the value of the customizationFile property.
     * 
     * @return
     *     possible object is
     *     {@link byte[] }
     *     
     */
    public byte[] getCustomizationFile() {
        return customizationFile;
    }

    /**
     * Sets the value of the customizationFile property.
     * 
     * @param value
     *     allowed object is
     *     {@link byte[] }
     *     
     */
    public void setCustomizationFile(byte[] value) {
        // The array is stored without copying, so changing its contents before marshalling changes
        // what gets sent.
        this.customizationFile = value;
    }

}
