package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * All four strings are nillable, so null goes out as an xsi:nil element and an absent element
 * reads back as null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FormPartMetadata", propOrder = {
    "caption",
    "form",
    "managedContentItem",
    "name"
})
public class FormPartMetadata
    extends MetadataBase
    implements Serializable
{

    // The serialized form is versioned by hand; raise this on any incompatible field change.
    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Caption", nillable = true)
    protected String caption;
    @XmlElement(name = "Form", nillable = true)
    protected String form;
    @XmlElement(name = "ManagedContentItem", nillable = true)
    protected String managedContentItem;
    @XmlElement(name = "Name", nillable = true)
    protected String name;

    /**
     * Gets the value of the caption property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCaption() {
        return caption;
    }

    /**
     * Sets the value of the caption property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCaption(String value) {
        this.caption = value;
    }

    /**
     * Gets the value of the form property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getForm() {
        return form;
    }

    /**
     * Sets the value of the form property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setForm(String value) {
        this.form = value;
    }

    /**
     * Gets the value of the managedContentItem property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getManagedContentItem() {
        return managedContentItem;
    }

    /**
     * Sets the value of the managedContentItem property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setManagedContentItem(String value) {
        this.managedContentItem = value;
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
        this.name = value;
    }

}
