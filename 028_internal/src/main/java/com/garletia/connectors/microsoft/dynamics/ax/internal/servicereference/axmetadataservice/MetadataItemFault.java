package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * This class shares the namespace of MetadataFault. Its own element is written after the inherited
 * Message element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MetadataItemFault",
         namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10",
         propOrder = { "itemTypeName" })
@XmlSeeAlso({ InvalidKeyFault.class, BatchFault.class, InvalidItemFault.class })
public class MetadataItemFault extends MetadataFault implements Serializable {

    private static final long serialVersionUID = 1L;

    // A null ItemTypeName is written as an xsi:nil element.
    @XmlElement(name = "ItemTypeName", nillable = true)
    protected String itemTypeName;

    /**
     * Gets the value of the itemTypeName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getItemTypeName() {
        return itemTypeName;
    }

    /**
     * Sets the value of the itemTypeName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setItemTypeName(String value) {
        this.itemTypeName = value;
    }

}
