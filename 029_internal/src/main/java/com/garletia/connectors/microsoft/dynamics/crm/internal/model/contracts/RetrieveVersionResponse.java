package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RetrieveVersionResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveVersionResponse", propOrder = {
    "version"
})
public class RetrieveVersionResponse
    extends OrganizationResponse
    implements Serializable
{

    // Kept at 1 like its sibling contracts. It must change if the field set changes in a way that
    // breaks Java serialization compatibility.
    private final static long serialVersionUID = 1L;
    // nillable means a null version is marshalled as an explicit xsi:nil Version element rather
    // than being dropped. Readers must still treat a null return as possible.
    @XmlElement(name = "Version", nillable = true)
    protected String version;

    /**
     * Gets the value of the version property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersion() {
        // Returns null when the response carried a nil or absent Version element.
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersion(String value) {
        this.version = value;
    }

}
