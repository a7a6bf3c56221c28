package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for the GetQuerySchema operation. The empty type name makes it an anonymous
 * type, so it is only marshalled through its root element in the tempuri.org namespace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "queryMetadata"
})
@XmlRootElement(name = "GetQuerySchema", namespace = "http://tempuri.org/")
public class GetQuerySchema implements Serializable {

    private final static long serialVersionUID = 1L;
    // Nillable, so a null value is written as an explicit xsi:nil element rather than being left
    // out.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected QueryMetadata queryMetadata;

    /**
     * Gets the value of the queryMetadata property.
     * 
     * @return possible object is {@link QueryMetadata }
     * 
     */
    public QueryMetadata getQueryMetadata() {
        return queryMetadata;
    }

    /**
     * Sets the value of the queryMetadata property.
     * 
     * @param value allowed object is {@link QueryMetadata }
     * 
     */
    public void setQueryMetadata(QueryMetadata value) {
        this.queryMetadata = value;
    }

}
