package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for GetStaticQuerySchema, which names a stored query by its string name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "queryName"
})
@XmlRootElement(name = "GetStaticQuerySchema", namespace = "http://tempuri.org/")
public class GetStaticQuerySchema implements Serializable {

    private final static long serialVersionUID = 1L;
    // Nillable, so null is marshalled as an explicit xsi:nil element in the tempuri.org namespace.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected String queryName;

    /**
     * Gets the value of the queryName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getQueryName() {
        return queryName;
    }

    /**
     * Sets the value of the queryName property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setQueryName(String value) {
        this.queryName = value;
    }

}
