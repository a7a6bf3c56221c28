package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request naming the menus to fetch, sent as one menuNames string array.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "menuNames"
})
@XmlRootElement(name = "GetMenuMetadataByName", namespace = "http://tempuri.org/")
public class GetMenuMetadataByName implements Serializable {

    private static final long serialVersionUID = 1L;
    // The element name is taken from the field, so the field name is part of the wire contract.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfstring menuNames;

    /**
     * Gets the value of the menuNames property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfstring }
     *     
     */
    public ArrayOfstring getMenuNames() {
        // This is null unless the array was set or unmarshalled.
        return menuNames;
    }

    /**
     * Sets the value of the menuNames property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfstring }
     *     
     */
    public void setMenuNames(ArrayOfstring value) {
        // Null becomes a nil menuNames element, which is distinct from an empty array.
        this.menuNames = value;
    }

}
