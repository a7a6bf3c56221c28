package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * This fault type uses its own namespace, which differs from the data-contract namespaces used by
 * the metadata types.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MetadataFault",
         namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10",
         propOrder = { "message" })
@XmlSeeAlso({ MetadataItemFault.class })
public class MetadataFault implements Serializable {

    private static final long serialVersionUID = 1L;

    // A null message marshals as xsi:nil rather than being omitted.
    @XmlElement(name = "Message", nillable = true)
    protected String message;

    /**
     * Gets the value of the message property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets the value of the message property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMessage(String value) {
        this.message = value;
    }

}
