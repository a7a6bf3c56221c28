/*
 * JAXB binding for the reply to the single-attribute request. It carries one attribute metadata
 * object read from a nillable element.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.AttributeMetadata;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveAttributeResponse", propOrder = {
		"attributeMetadata"
})
public class RetrieveAttributeResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Declared as the base metadata type, so JAXB may fill it with any registered subclass. Check
    // its runtime type before casting, and expect null when the element was nil or absent.
    @XmlElement(name = "AttributeMetadata", nillable = true)
    protected AttributeMetadata attributeMetadata;

    
    public AttributeMetadata getAttributeMetadata() {
        return attributeMetadata;
    }

    
    public void setAttributeMetadata(AttributeMetadata value) {
        this.attributeMetadata = value;
    }

}
