package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Reply wrapper for GetMenuMetadataByName with a single metadata array child.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getMenuMetadataByNameResult"
})
@XmlRootElement(name = "GetMenuMetadataByNameResponse", namespace = "http://tempuri.org/")
public class GetMenuMetadataByNameResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    // The explicit capitalised name must match the reply element. nillable maps an xsi:nil result
    // to null.
    @XmlElement(name = "GetMenuMetadataByNameResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfMenuMetadata getMenuMetadataByNameResult;

    /**
     * Gets the value of the getMenuMetadataByNameResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfMenuMetadata }
     *     
     */
    public ArrayOfMenuMetadata getGetMenuMetadataByNameResult() {
        // This returns null when the result was nil or absent, so check it before use.
        return getMenuMetadataByNameResult;
    }

    /**
     * Sets the value of the getMenuMetadataByNameResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfMenuMetadata }
     *     
     */
    public void setGetMenuMetadataByNameResult(ArrayOfMenuMetadata value) {
        // Storing null marshals as a nil result element.
        this.getMenuMetadataByNameResult = value;
    }

}
