package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the GetSearchableQueryNames reply, holding one string array.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getSearchableQueryNamesResult"
})
@XmlRootElement(name = "GetSearchableQueryNamesResponse", namespace = "http://tempuri.org/")
public class GetSearchableQueryNamesResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    // The explicit name keeps the case-sensitive wire element. Without it the result would not
    // bind and the field would remain null.
    @XmlElement(name = "GetSearchableQueryNamesResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfstring getSearchableQueryNamesResult;

    /**
     * Gets the value of the getSearchableQueryNamesResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfstring }
     *     
     */
    public ArrayOfstring getGetSearchableQueryNamesResult() {
        // This is null when the reply carried a nil or missing result.
        return getSearchableQueryNamesResult;
    }

    /**
     * Sets the value of the getSearchableQueryNamesResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfstring }
     *     
     */
    public void setGetSearchableQueryNamesResult(ArrayOfstring value) {
        // Null marshals as xsi:nil rather than an empty list.
        this.getSearchableQueryNamesResult = value;
    }

}
