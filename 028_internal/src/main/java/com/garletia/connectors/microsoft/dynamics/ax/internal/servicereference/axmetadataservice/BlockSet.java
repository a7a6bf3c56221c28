package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "blockSet", namespace = "http://www.w3.org/2001/XMLSchema", propOrder = {
    "values"
})
public class BlockSet
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // Serialized as one text value, so an entry containing whitespace would be split apart again
    // when read back.
    @XmlValue
    @XmlSchemaType(name = "blockSet")
    protected java.util.List<String> values;

    /**
     * Gets the value of the values property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the values property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getValues().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public java.util.List<String> getValues() {
        // Created lazily so callers never see null; an absent value and an empty list cannot be
        // told apart afterwards.
        if (values == null) {
            values = new ArrayList<String>();
        }
        return this.values;
    }

}
