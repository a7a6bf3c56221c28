package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Properties inherited from MetadataBase are written before these. propOrder must list every field
 * here once, and its order is the element order on output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConfigKeyMetadata", propOrder = {
    "configurationKeyId",
    "enabled",
    "labelId",
    "name"
})
public class ConfigKeyMetadata
    extends MetadataBase
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The wrapper types let an absent element stay null. These elements are not nillable, so a
    // null is left out on output rather than written as xsi:nil.
    @XmlElement(name = "ConfigurationKeyId")
    protected Integer configurationKeyId;
    @XmlElement(name = "Enabled")
    protected Boolean enabled;
    // nillable: a null is written as an element with xsi:nil="true" instead of being omitted. On
    // input, both a missing element and a nil one leave the field null.
    @XmlElement(name = "LabelId", nillable = true)
    protected String labelId;
    @XmlElement(name = "Name", nillable = true)
    protected String name;

    /**
     * Gets the value of the configurationKeyId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getConfigurationKeyId() {
        // The getter returns null when ConfigurationKeyId was absent, so unboxing the result to
        // int would throw NullPointerException.
        return configurationKeyId;
    }

    /**
     * Sets the value of the configurationKeyId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setConfigurationKeyId(Integer value) {
        this.configurationKeyId = value;
    }

    /**
     * Gets the value of the enabled property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isEnabled() {
        // This returns the wrapper, so a missing Enabled element gives null rather than false.
        return enabled;
    }

    /**
     * Sets the value of the enabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setEnabled(Boolean value) {
        this.enabled = value;
    }

    /**
     * Gets the value of the labelId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLabelId() {
        return labelId;
    }

    /**
     * Sets the value of the labelId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLabelId(String value) {
        this.labelId = value;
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
