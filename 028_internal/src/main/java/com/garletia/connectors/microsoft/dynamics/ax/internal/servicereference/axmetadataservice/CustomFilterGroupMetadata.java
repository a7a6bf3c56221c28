package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This class adds one element, written after the properties inherited from FormControlMetadata.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomFilterGroupMetadata", propOrder = {
    "filterControls"
})
public class CustomFilterGroupMetadata
    extends FormControlMetadata
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // nillable: a null wrapper is written as xsi:nil. An empty wrapper object is a different case
    // from null.
    @XmlElement(name = "FilterControls", nillable = true)
    protected ArrayOfFormControlMetadata filterControls;

    /**
     * Gets the value of the filterControls property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfFormControlMetadata }
     *     
     */
    public ArrayOfFormControlMetadata getFilterControls() {
        return filterControls;
    }

    /**
     * Sets the value of the filterControls property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfFormControlMetadata }
     *     
     */
    public void setFilterControls(ArrayOfFormControlMetadata value) {
        this.filterControls = value;
    }

}
