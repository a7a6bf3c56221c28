package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "menuItemKey"
})
@XmlRootElement(name = "GetWebMenuItemMetadata", namespace = "http://tempuri.org/")
public class GetWebMenuItemMetadata implements Serializable {
	// Serial version kept fixed so serialized requests stay compatible.
	private static final long serialVersionUID = 1L;
    // With no name given, the element name defaults to the field name, menuItemKey; renaming the
    // field changes the wire element.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfWebMenuItemKey menuItemKey;

    /**
     * Gets the value of the menuItemKey property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWebMenuItemKey }
     *     
     */
    public ArrayOfWebMenuItemKey getMenuItemKey() {
        // Null unless set or unmarshalled from a non-nil element.
        return menuItemKey;
    }

    /**
     * Sets the value of the menuItemKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWebMenuItemKey }
     *     
     */
    public void setMenuItemKey(ArrayOfWebMenuItemKey value) {
        // A null value is sent as a nil element, not dropped.
        this.menuItemKey = value;
    }

}
