package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WebMenuItemKey.
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WebMenuItemKey", propOrder = {"itemType", "name"})
public class WebMenuItemKey implements Serializable {

    // Fixed at 1; changing it breaks deserialization of previously serialized instances.
    private static final long serialVersionUID = 1L;
    // Not nillable, so a null itemType is left out of the XML, while a null name is written as an
    // explicit nil element. propOrder puts ItemType before Name.
    @XmlElement(name = "ItemType")
    protected WebMenuItemType itemType;
    @XmlElement(name = "Name", nillable = true)
    protected String name;

    /**
     * Gets the value of the itemType property.
     *
     * @return
     *     possible object is
     *     {@link WebMenuItemType }
     *
     */
    public WebMenuItemType getItemType() {
        return itemType;
    }

    /**
     * Sets the value of the itemType property.
     *
     * @param value
     *     allowed object is
     *     {@link WebMenuItemType }
     *
     */
    public void setItemType(WebMenuItemType value) {
        itemType = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setName(String value) {
        name = value;
    }

}
