package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Three elements follow the MetadataBase properties in the order given by propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CueGroupMetadata", propOrder = {
    "cueReferences",
    "label",
    "name"
})
public class CueGroupMetadata
    extends MetadataBase
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // nillable: a null wrapper is written as xsi:nil. On input, a missing element and a nil
    // element both end up as null here, so the two cases cannot be told apart.
    @XmlElement(name = "CueReferences", nillable = true)
    protected ArrayOfCueReferenceMetadata cueReferences;
    @XmlElement(name = "Label", nillable = true)
    protected String label;
    @XmlElement(name = "Name", nillable = true)
    protected String name;

    /**
     * Gets the value of the cueReferences property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfCueReferenceMetadata }
     *     
     */
    public ArrayOfCueReferenceMetadata getCueReferences() {
        return cueReferences;
    }

    /**
     * Sets the value of the cueReferences property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfCueReferenceMetadata }
     *     
     */
    public void setCueReferences(ArrayOfCueReferenceMetadata value) {
        // The setter stores the given object itself, so later changes to it show up in this
        // instance.
        this.cueReferences = value;
    }

    /**
     * Gets the value of the label property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLabel() {
        return label;
    }

    /**
     * Sets the value of the label property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLabel(String value) {
        this.label = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

}
