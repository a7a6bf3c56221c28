package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryRangeMetadata", propOrder = {"enabled", "labelId", "name", "rangeStatus", "value"})
@XmlSeeAlso({QueryDataRangeMetadataBase.class, QueryDimensionRangeMetadata.class})
public class QueryRangeMetadata extends MetadataBase implements Serializable
{

    private final static long serialVersionUID = 1L;
    // A boxed Boolean keeps "absent" apart from false. A null here means the element was missing.
    @XmlElement(name = "Enabled")
    protected Boolean enabled;
    @XmlElement(name = "LabelId", nillable = true)
    protected String labelId;
    @XmlElement(name = "Name", nillable = true)
    protected String name;
    @XmlElement(name = "RangeStatus")
    protected RangeStatus rangeStatus;
    // Value is kept as a raw string. No parsing or type check is done here.
    @XmlElement(name = "Value", nillable = true)
    protected String value;

    /**
     * Gets the value of the enabled property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isEnabled() {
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

    /**
     * Gets the value of the rangeStatus property.
     * 
     * @return
     *     possible object is
     *     {@link RangeStatus }
     *     
     */
    public RangeStatus getRangeStatus() {
        return rangeStatus;
    }

    /**
     * Sets the value of the rangeStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link RangeStatus }
     *     
     */
    public void setRangeStatus(RangeStatus value) {
        this.rangeStatus = value;
    }

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValue(String value) {
        this.value = value;
    }

}
