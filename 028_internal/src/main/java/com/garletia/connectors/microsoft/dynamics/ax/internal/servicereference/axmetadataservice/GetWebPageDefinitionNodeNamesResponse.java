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
        "getWebPageDefinitionNodeNamesResult"
})
@XmlRootElement(name = "GetWebPageDefinitionNodeNamesResponse", namespace = "http://tempuri.org/")
public class GetWebPageDefinitionNodeNamesResponse implements Serializable{
	// Serial version kept fixed so serialized responses stay compatible.
	private static final long serialVersionUID = 1L;
    // The element name must match the reply exactly or the field silently stays null.
    @XmlElement(name = "GetWebPageDefinitionNodeNamesResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfstring getWebPageDefinitionNodeNamesResult;

    /**
     * Gets the value of the getWebPageDefinitionNodeNamesResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfstring }
     *     
     */
    public ArrayOfstring getGetWebPageDefinitionNodeNamesResult() {
        // Null when the service returned nil or no names.
        return getWebPageDefinitionNodeNamesResult;
    }

    /**
     * Sets the value of the getWebPageDefinitionNodeNamesResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfstring }
     *     
     */
    public void setGetWebPageDefinitionNodeNamesResult(ArrayOfstring value) {
        // Null marshals as xsi:nil.
        this.getWebPageDefinitionNodeNamesResult = value;
    }

}
