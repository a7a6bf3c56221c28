/*
 * Binds the GetListPageMetadataByNameResponse element, holding one nillable
 * ArrayOfListPageMetadata result that JAXB fills through the field and callers read through the
 * getter.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access makes JAXB bind the field directly, bypassing the getter and setter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getListPageMetadataByNameResult"
})
@XmlRootElement(name = "GetListPageMetadataByNameResponse", namespace = "http://tempuri.org/")
public class GetListPageMetadataByNameResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    // The capitalised element name differs from the field name, and nillable means a null field is
    // written as an element marked xsi:nil rather than left out.
    @XmlElement(name = "GetListPageMetadataByNameResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfListPageMetadata getListPageMetadataByNameResult;

    /**
     * Gets the value of the getListPageMetadataByNameResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfListPageMetadata }
     *     
     */
    public ArrayOfListPageMetadata getGetListPageMetadataByNameResult() {
        // Null when the element was nil or absent in the parsed XML.
        return getListPageMetadataByNameResult;
    }

    /**
     * Sets the value of the getListPageMetadataByNameResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfListPageMetadata }
     *     
     */
    public void setGetListPageMetadataByNameResult(ArrayOfListPageMetadata value) {
        this.getListPageMetadataByNameResult = value;
    }

}
