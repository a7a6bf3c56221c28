package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Java class for namespaceList simple type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "namespaceList", namespace = "http://www.w3.org/2001/XMLSchema", propOrder = {
    "values"
})
public class NamespaceList implements Serializable
{

    // Kept at 1 so serialized instances stay compatible while the field layout does not change.
    private final static long serialVersionUID = 1L;
    // Bound as element text, so the list is written as one whitespace-separated string value
    // rather than as repeated child elements.
    @XmlValue
    @XmlSchemaType(name = "namespaceList")
    protected java.util.List<String> values;

    /**
     * Gets the value of the values property, creating an empty list on first access.
     *
     * @return the live list of values
     */
    public java.util.List<String> getValues()
    {
        // The list is created lazily, so an instance built by the unmarshaller or a constructor
        // holds null until first read; callers add to the returned list directly because there is
        // no setter.
        if (values == null)
        {
            values = new ArrayList<String>();
        }
        return this.values;
    }

}
