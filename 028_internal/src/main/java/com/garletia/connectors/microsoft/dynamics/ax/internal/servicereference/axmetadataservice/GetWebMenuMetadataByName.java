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
        "menuNames"
})
@XmlRootElement(name = "GetWebMenuMetadataByName", namespace = "http://tempuri.org/")
public class GetWebMenuMetadataByName implements Serializable {
	// Serial version kept fixed so serialized requests stay compatible.
	private static final long serialVersionUID = 1L;
    // The element name comes from the field name, menuNames, so renaming the field changes the
    // request payload.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfstring menuNames;

    /**
     * Gets the value of the menuNames property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfstring }
     *     
     */
    public ArrayOfstring getMenuNames() {
        // Null unless set or unmarshalled from a non-nil element.
        return menuNames;
    }

    /**
     * Sets the value of the menuNames property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfstring }
     *     
     */
    public void setMenuNames(ArrayOfstring value) {
        // A null value marshals as xsi:nil.
        this.menuNames = value;
    }

}
