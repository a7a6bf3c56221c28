package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Only labelId and name are nillable, so they can be sent as explicit xsi:nil. The two Integer
 * fields are simply left out when null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EnumEntryMetadata", propOrder = { "configurationKeyId", "labelId", "name", "value" })
public class EnumEntryMetadata
    extends MetadataBase
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // configurationKeyId is an Integer, so it can stay unset (null), which is different from 0.
    @XmlElement(name = "ConfigurationKeyId")
    protected Integer configurationKeyId;
    @XmlElement(name = "LabelId", nillable = true)
    protected String labelId;
    @XmlElement(name = "Name", nillable = true)
    protected String name;
    // value is the entry's integer value and may be null if the element is absent. Callers that
    // unbox it must check for null first.
    @XmlElement(name = "Value")
    protected Integer value;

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

    /**
     * Gets the value of the value property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value allowed object is {@link Integer }
     * 
     */
    public void setValue(Integer value) {
        this.value = value;
    }

}
