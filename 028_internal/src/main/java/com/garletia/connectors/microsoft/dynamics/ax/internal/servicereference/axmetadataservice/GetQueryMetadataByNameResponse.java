/*
 * Binds the GetQueryMetadataByNameResponse element, whose single nillable child holds an
 * ArrayOfQueryMetadata that JAXB sets on the field when reading and reads from it when writing.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getQueryMetadataByNameResult"
})
@XmlRootElement(name = "GetQueryMetadataByNameResponse", namespace = "http://tempuri.org/")
public class GetQueryMetadataByNameResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    // The name attribute maps the capitalised XML element onto the lower-case field; nillable
    // makes a null value appear as an xsi:nil element instead of being omitted.
    @XmlElement(name = "GetQueryMetadataByNameResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfQueryMetadata getQueryMetadataByNameResult;

    /**
     * Gets the value of the getQueryMetadataByNameResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfQueryMetadata }
     *     
     */
    public ArrayOfQueryMetadata getGetQueryMetadataByNameResult() {
        return getQueryMetadataByNameResult;
    }

    /**
     * Sets the value of the getQueryMetadataByNameResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfQueryMetadata }
     *     
     */
    public void setGetQueryMetadataByNameResult(ArrayOfQueryMetadata value) {
        // Stores the reference as given with no copy, so later changes to the passed object show
        // through.
        this.getQueryMetadataByNameResult = value;
    }

}
