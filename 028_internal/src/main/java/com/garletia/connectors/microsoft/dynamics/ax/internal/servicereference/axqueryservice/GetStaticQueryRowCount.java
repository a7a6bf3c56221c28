package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for GetStaticQueryRowCount. propOrder fixes queryName before rowCountLimit in
 * the output, and reordering it changes the XML sent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "queryName",
    "rowCountLimit"
})
@XmlRootElement(name = "GetStaticQueryRowCount", namespace = "http://tempuri.org/")
public class GetStaticQueryRowCount implements Serializable {

    private final static long serialVersionUID = 1L;
    // Nillable, so a null name is sent as xsi:nil rather than left out.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected String queryName;
    // Not nillable, so a null limit leaves the element out entirely. The Long wrapper lets the
    // limit stay unset instead of defaulting to zero.
    @XmlElement(namespace = "http://tempuri.org/")
    protected Long rowCountLimit;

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

    /**
     * Gets the value of the rowCountLimit property.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getRowCountLimit() {
        return rowCountLimit;
    }

    /**
     * Sets the value of the rowCountLimit property.
     * 
     * @param value allowed object is {@link Long }
     * 
     */
    public void setRowCountLimit(Long value) {
        this.rowCountLimit = value;
    }

}
