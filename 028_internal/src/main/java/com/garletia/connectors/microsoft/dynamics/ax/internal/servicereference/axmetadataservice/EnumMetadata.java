package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder is alphabetical and must stay in step with the service schema. Reordering it changes
 * the marshalled element order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EnumMetadata", propOrder = { "configurationKeyId", "controlStyle", "entries", "enumId", "helpTextId",
    "labelId", "name" })
public class EnumMetadata
    extends MetadataBase
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "ConfigurationKeyId")
    protected Integer configurationKeyId;
    @XmlElement(name = "ControlStyle")
    protected EnumControlStyle controlStyle;
    // entries can be absent or an explicit nil, and both read as null here. Check for null before
    // walking the entry list.
    @XmlElement(name = "Entries", nillable = true)
    protected ArrayOfEnumEntryMetadata entries;
    // enumId is boxed, so unset stays null and is distinct from an id of 0.
    @XmlElement(name = "EnumId")
    protected Integer enumId;
    // helpTextId, labelId and name are nillable strings, and null values are written as xsi:nil.
    @XmlElement(name = "HelpTextId", nillable = true)
    protected String helpTextId;
    @XmlElement(name = "LabelId", nillable = true)
    protected String labelId;
    @XmlElement(name = "Name", nillable = true)
    protected String name;

    /**
     * Gets the value of the configurationKeyId property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getConfigurationKeyId() {
        return configurationKeyId;
    }

    /**
     * Sets the value of the configurationKeyId property.
     * 
     * @param value allowed object is {@link Integer }
     * 
     */
    public void setConfigurationKeyId(Integer value) {
        this.configurationKeyId = value;
    }

    /**
     * Gets the value of the controlStyle property.
     * 
     * @return possible object is {@link EnumControlStyle }
     * 
     */
    public EnumControlStyle getControlStyle() {
        return controlStyle;
    }

    /**
     * Sets the value of the controlStyle property.
     * 
     * @param value allowed object is {@link EnumControlStyle }
     * 
     */
    public void setControlStyle(EnumControlStyle value) {
        this.controlStyle = value;
    }

    /**
     * Gets the value of the entries property.
     * 
     * @return possible object is {@link ArrayOfEnumEntryMetadata }
     * 
     */
    public ArrayOfEnumEntryMetadata getEntries() {
        return entries;
    }

    /**
     * Sets the value of the entries property.
     * 
     * @param value allowed object is {@link ArrayOfEnumEntryMetadata }
     * 
     */
    public void setEntries(ArrayOfEnumEntryMetadata value) {
        this.entries = value;
    }

    /**
     * Gets the value of the enumId property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getEnumId() {
        return enumId;
    }

    /**
     * Sets the value of the enumId property.
     * 
     * @param value allowed object is {@link Integer }
     * 
     */
    public void setEnumId(Integer value) {
        this.enumId = value;
    }

    /**
     * Gets the value of the helpTextId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getHelpTextId() {
        return helpTextId;
    }

    /**
     * Sets the value of the helpTextId property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setHelpTextId(String value) {
        this.helpTextId = value;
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
