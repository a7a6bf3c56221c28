package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One batch result row: the key of the item concerned, plus the fault raised for it, if any.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BatchOperationEntry", namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", propOrder = {
    "itemFault",
    "key"
})
public class BatchOperationEntry
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // Typed as the base fault class, so a subclass instance may arrive here; nillable, so this is
    // null when the item has no fault.
    @XmlElement(name = "ItemFault", nillable = true)
    protected MetadataItemFault itemFault;
    // Null when the element is absent or nil; no uniqueness of keys across entries is enforced
    // here.
    @XmlElement(name = "Key", nillable = true)
    protected String key;

    /**
     * Gets the value of the itemFault property.
     * 
     * @return
     *     possible object is
     *     {@link MetadataItemFault }
     *     
     */
    public MetadataItemFault getItemFault() {
        return itemFault;
    }

    /**
     * Sets the value of the itemFault property.
     * 
     * @param value
     *     allowed object is
     *     {@link MetadataItemFault }
     *     
     */
    public void setItemFault(MetadataItemFault value) {
        this.itemFault = value;
    }

    /**
     * Gets the value of the key property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getKey() {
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

}
