package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InvalidKeyFault complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="InvalidKeyFault">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10}MetadataItemFault">
 *       &lt;sequence>
 *         &lt;element name="Key" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="KeyPropertyName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvalidKeyFault", namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", propOrder = {
    "key",
    "keyPropertyName"
})
public class InvalidKeyFault
    extends MetadataItemFault
    implements Serializable
{

    // Both elements are nillable strings bound after the inherited fault fields.
    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Key", nillable = true)
    protected String key;
    @XmlElement(name = "KeyPropertyName", nillable = true)
    protected String keyPropertyName;

    /**
     * Gets the value of the key property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getKey() {
        // The key arrives as a single string; no parsing into parts is done here.
        return key;
    }

    /**
     * Sets the value of the key property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setKey(String value) {
        this.key = value;
    }

    /**
     * Gets the value of the keyPropertyName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getKeyPropertyName() {
        // Null when the service did not name the key property.
        return keyPropertyName;
    }

    /**
     * Sets the value of the keyPropertyName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setKeyPropertyName(String value) {
        this.keyPropertyName = value;
    }

}
