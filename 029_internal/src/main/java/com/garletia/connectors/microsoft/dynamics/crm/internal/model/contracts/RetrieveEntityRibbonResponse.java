package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response carrying the entity ribbon as bytes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveEntityRibbonResponse", propOrder = {
        "compressedEntityXml"
})
public class RetrieveEntityRibbonResponse
        extends OrganizationResponse
        implements Serializable
{

    private final static long serialVersionUID = 1L;
    // A byte[] field maps to base64 binary in JAXB. The getter and setter share the array rather
    // than copying it.
    @XmlElement(name = "CompressedEntityXml", nillable = true)
    protected byte[] compressedEntityXml;

    /**
     * Obtiene el valor de la propiedad compressedEntityXml.
     *
     * @return possible object is
     * byte[]
     */
    public byte[] getCompressedEntityXml() {
        return compressedEntityXml;
    }

    /**
     * Define el valor de la propiedad compressedEntityXml.
     *
     * @param value allowed object is
     *              byte[]
     */
    public void setCompressedEntityXml(byte[] value) {
        this.compressedEntityXml = value;
    }

}
