package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "getWebPageDefinitionMetadataByNameResult"
})
@XmlRootElement(name = "GetWebPageDefinitionMetadataByNameResponse", namespace = "http://tempuri.org/")
public class GetWebPageDefinitionMetadataByNameResponse implements Serializable{
	// Serial version kept fixed so serialized responses stay compatible.
	private static final long serialVersionUID = 1L;
    // Nillable; a nil reply leaves this null.
    @XmlElement(name = "GetWebPageDefinitionMetadataByNameResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfWebPageDefinitionMetadata getWebPageDefinitionMetadataByNameResult;

    /**
     * Gets the value of the getWebPageDefinitionMetadataByNameResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWebPageDefinitionMetadata }
     *     
     */
    public ArrayOfWebPageDefinitionMetadata getGetWebPageDefinitionMetadataByNameResult() {
        // Callers must null-check; nil and absent look the same.
        return getWebPageDefinitionMetadataByNameResult;
    }

    /**
     * Sets the value of the getWebPageDefinitionMetadataByNameResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWebPageDefinitionMetadata }
     *     
     */
    public void setGetWebPageDefinitionMetadataByNameResult(ArrayOfWebPageDefinitionMetadata value) {
        this.getWebPageDefinitionMetadataByNameResult = value;
    }

}
