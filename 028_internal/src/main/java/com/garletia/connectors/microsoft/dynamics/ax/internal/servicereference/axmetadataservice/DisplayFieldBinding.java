package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>DisplayFieldBinding</p>
 * 
 * <p><pre>
 * &lt;complexType name="DisplayFieldBinding">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Properties" type="{http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10}ArrayOfPropertyInfo" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre></p>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DisplayFieldBinding", propOrder = {
    "properties"
})
public class DisplayFieldBinding
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Only child element; a wrapper type that stays null until set and is not created on demand.
    @XmlElement(name = "Properties", nillable = true)
    protected ArrayOfPropertyInfo properties;

    /**
     * Gets the value of the properties property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfPropertyInfo }
     *     
     */
    public ArrayOfPropertyInfo getProperties() {
        // Null when Properties was absent or nil; check before use.
        return properties;
    }

    /**
     * Sets the value of the properties property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfPropertyInfo }
     *     
     */
    public void setProperties(ArrayOfPropertyInfo value) {
        this.properties = value;
    }

}
