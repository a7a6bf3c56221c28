package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * fields, labelId and name are all nillable, so each can come back null from either an absent
 * element or an explicit nil.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FieldGroupMetadata", propOrder = { "fields", "labelId", "name" })
public class FieldGroupMetadata
    extends MetadataBase
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // fields wraps the field list. A null here means no list was sent, which is not the same as an
    // empty group.
    @XmlElement(name = "Fields", nillable = true)
    protected ArrayOfFieldMetadata fields;
    @XmlElement(name = "LabelId", nillable = true)
    protected String labelId;
    @XmlElement(name = "Name", nillable = true)
    protected String name;

    /**
     * Gets the value of the fields property.
     * 
     * @return possible object is {@link ArrayOfFieldMetadata }
     * 
     */
    public ArrayOfFieldMetadata getFields() {
        return fields;
    }

    /**
     * Sets the value of the fields property.
     * 
     * @param value allowed object is {@link ArrayOfFieldMetadata }
     * 
     */
    public void setFields(ArrayOfFieldMetadata value) {
        this.fields = value;
    }

    /**
     * Gets the value of the labelId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLabelId() {
        return labelId;
    }

    /**
     * Sets the value of the labelId property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setLabelId(String value) {
        this.labelId = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setName(String value) {
        this.name = value;
    }

}
