package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the GetMenuItemKeys reply, holding one menu-item-key array.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getMenuItemKeysResult"
})
@XmlRootElement(name = "GetMenuItemKeysResponse", namespace = "http://tempuri.org/")
public class GetMenuItemKeysResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    // The explicit name keeps the capitalised wire element. nillable lets a null field round-trip
    // as xsi:nil.
    @XmlElement(name = "GetMenuItemKeysResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfMenuItemKey getMenuItemKeysResult;

    /**
     * Gets the value of the getMenuItemKeysResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfMenuItemKey }
     *     
     */
    public ArrayOfMenuItemKey getGetMenuItemKeysResult() {
        // The result is null for a nil or missing element, so check it before iterating.
        return getMenuItemKeysResult;
    }

    /**
     * Sets the value of the getMenuItemKeysResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfMenuItemKey }
     *     
     */
    public void setGetMenuItemKeysResult(ArrayOfMenuItemKey value) {
        // Null here produces a nil result element when marshalled.
        this.getMenuItemKeysResult = value;
    }

}
