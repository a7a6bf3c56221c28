package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for public simple type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "public", namespace = "http://www.w3.org/2001/XMLSchema", propOrder = {
    "value"
})
public class Public implements Serializable
{

    // Kept at 1 so serialized forms stay compatible while the single field does not change.
    private final static long serialVersionUID = 1L;
    // The value is the text content of the element; CollapsedStringAdapter trims it and folds
    // inner whitespace runs to single spaces on unmarshal.
    @XmlValue
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "public")
    protected String value;

    /**
     * Gets the value of the value property.
     *
     * @return possible object is {@link String }
     */
    public String getValue()
    {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is {@link String }
     */
    public void setValue(String value)
    {
        this.value = value;
    }

}
