package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request carrying the keys whose metadata is asked for, as one menuItemKey array child.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "menuItemKey"
})
@XmlRootElement(name = "GetMenuItemMetadata", namespace = "http://tempuri.org/")
public class GetMenuItemMetadata implements Serializable {

    private static final long serialVersionUID = 1L;
    // The field name becomes the element name, so renaming it alters the request the service
    // receives.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfMenuItemKey menuItemKey;

    /**
     * Gets the value of the menuItemKey property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfMenuItemKey }
     *     
     */
    public ArrayOfMenuItemKey getMenuItemKey() {
        // This is null if the key array was never set.
        return menuItemKey;
    }

    /**
     * Sets the value of the menuItemKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfMenuItemKey }
     *     
     */
    public void setMenuItemKey(ArrayOfMenuItemKey value) {
        // Null sends a nil menuItemKey element instead of an empty list.
        this.menuItemKey = value;
    }

}
