package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for GetClassMetadataByName; anonymous type under this root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "classNames"
})
@XmlRootElement(name = "GetClassMetadataByName", namespace = "http://tempuri.org/")
public class GetClassMetadataByName
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The element name defaults to the field name "classNames", so renaming the field changes the
    // XML.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfstring classNames;

    /**
     * Gets the value of the classNames property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfstring }
     *     
     */
    public ArrayOfstring getClassNames() {
        return classNames;
    }

    /**
     * Sets the value of the classNames property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfstring }
     *     
     */
    public void setClassNames(ArrayOfstring value) {
        this.classNames = value;
    }

}
