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
        "webPageDefinitionNodeNames"
})
@XmlRootElement(name = "GetWebPageDefinitionMetadataByName", namespace = "http://tempuri.org/")
public class GetWebPageDefinitionMetadataByName implements Serializable{
	// Serial version kept fixed so serialized requests stay compatible.
	private static final long serialVersionUID = 1L;
    // Element name defaults to the field name, webPageDefinitionNodeNames; renaming the field
    // breaks the request.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfstring webPageDefinitionNodeNames;

    /**
     * Gets the value of the webPageDefinitionNodeNames property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfstring }
     *     
     */
    public ArrayOfstring getWebPageDefinitionNodeNames() {
        // Null unless set or unmarshalled from a non-nil element.
        return webPageDefinitionNodeNames;
    }

    /**
     * Sets the value of the webPageDefinitionNodeNames property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfstring }
     *     
     */
    public void setWebPageDefinitionNodeNames(ArrayOfstring value) {
        // A null value is sent as a nil element.
        this.webPageDefinitionNodeNames = value;
    }

}
