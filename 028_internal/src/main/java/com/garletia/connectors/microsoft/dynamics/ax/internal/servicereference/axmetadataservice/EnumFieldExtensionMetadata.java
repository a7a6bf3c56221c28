package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This type adds only EnumId to the base field extension. FieldExtensionMetadata lists it in
 * XmlSeeAlso, so it can be unmarshalled polymorphically.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EnumFieldExtensionMetadata", propOrder = { "enumId" })
public class EnumFieldExtensionMetadata
    extends FieldExtensionMetadata
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // enumId is not nillable, so when it is null the element is omitted rather than sent as nil.
    @XmlElement(name = "EnumId")
    protected Integer enumId;

    /**
     * Gets the value of the enumId property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getEnumId() {
        return enumId;
    }

    /**
     * Sets the value of the enumId property.
     * 
     * @param value allowed object is {@link Integer }
     * 
     */
    public void setEnumId(Integer value) {
        this.enumId = value;
    }

}
