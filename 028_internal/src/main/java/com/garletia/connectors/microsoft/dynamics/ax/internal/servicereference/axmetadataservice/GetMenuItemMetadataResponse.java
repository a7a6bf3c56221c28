package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Reply wrapper for GetMenuItemMetadata, binding one metadata array.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getMenuItemMetadataResult"
})
@XmlRootElement(name = "GetMenuItemMetadataResponse", namespace = "http://tempuri.org/")
public class GetMenuItemMetadataResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    // The capitalised name is required to match the service element. Without it the field stays
    // null after unmarshalling.
    @XmlElement(name = "GetMenuItemMetadataResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfMenuItemMetadata getMenuItemMetadataResult;

    /**
     * Gets the value of the getMenuItemMetadataResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfMenuItemMetadata }
     *     
     */
    public ArrayOfMenuItemMetadata getGetMenuItemMetadataResult() {
        // This may return null when the service returns a nil result.
        return getMenuItemMetadataResult;
    }

    /**
     * Sets the value of the getMenuItemMetadataResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfMenuItemMetadata }
     *     
     */
    public void setGetMenuItemMetadataResult(ArrayOfMenuItemMetadata value) {
        // Setting null marshals to an xsi:nil element.
        this.getMenuItemMetadataResult = value;
    }

}
