package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InvalidItemFault complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="InvalidItemFault">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10}MetadataItemFault">
 *       &lt;sequence>
 *         &lt;element name="ItemName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ItemPropertyName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ItemPropertyTypeName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ItemPropertyValue" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvalidItemFault", namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", propOrder = {
    "itemName",
    "itemPropertyName",
    "itemPropertyTypeName",
    "itemPropertyValue"
})
public class InvalidItemFault
    extends MetadataItemFault
    implements Serializable
{

    // These elements are bound after the fields of MetadataItemFault, since the type extends it;
    // all four are nillable strings.
    private final static long serialVersionUID = 1L;
    // Each value is kept as the raw string sent by the service, with no parsing or type
    // conversion.
    @XmlElement(name = "ItemName", nillable = true)
    protected String itemName;
    @XmlElement(name = "ItemPropertyName", nillable = true)
    protected String itemPropertyName;
    @XmlElement(name = "ItemPropertyTypeName", nillable = true)
    protected String itemPropertyTypeName;
    @XmlElement(name = "ItemPropertyValue", nillable = true)
    protected String itemPropertyValue;

    /**
     * Gets the value of the itemName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getItemName() {
        return itemName;
    }

    /**
     * Sets the value of the itemName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setItemName(String value) {
        this.itemName = value;
    }

    /**
     * Gets the value of the itemPropertyName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getItemPropertyName() {
        return itemPropertyName;
    }

    /**
     * Sets the value of the itemPropertyName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setItemPropertyName(String value) {
        this.itemPropertyName = value;
    }

    /**
     * Gets the value of the itemPropertyTypeName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getItemPropertyTypeName() {
        return itemPropertyTypeName;
    }

    /**
     * Sets the value of the itemPropertyTypeName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setItemPropertyTypeName(String value) {
        this.itemPropertyTypeName = value;
    }

    /**
     * Gets the value of the itemPropertyValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getItemPropertyValue() {
        // The value stays text even when ItemPropertyTypeName names another type; conversion is
        // left to the caller.
        return itemPropertyValue;
    }

    /**
     * Sets the value of the itemPropertyValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setItemPropertyValue(String value) {
        this.itemPropertyValue = value;
    }

}
