package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.contracts.EntityAttributeCollection;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ConvertDateAndTimeBehaviorRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConvertDateAndTimeBehaviorRequest", propOrder = {"attributes", "autoConvert", "conversionRule", "timeZoneCode"})
public class ConvertDateAndTimeBehaviorRequest extends OrganizationRequest implements Serializable {

    // Serialized form is versioned by this constant; keep it in step with field changes.
    private static final long serialVersionUID = 1L;
    // Attribute collection type comes from the _7_1 package; propOrder writes Attributes,
    // AutoConvert, ConversionRule, TimeZoneCode in that order.
    @XmlElement(name = "Attributes", nillable = true)
    protected EntityAttributeCollection attributes;
    // Boxed and not nillable, so a null AutoConvert is left out of the XML rather than sent as
    // false.
    @XmlElement(name = "AutoConvert")
    protected Boolean autoConvert;
    @XmlElement(name = "ConversionRule", nillable = true)
    protected String conversionRule;
    // Boxed and not nillable, so a null time zone code is left out instead of being sent as 0.
    @XmlElement(name = "TimeZoneCode")
    protected Integer timeZoneCode;

    /**
     * Gets the value of the attributes property.
     * 
     * @return possible object is {@link EntityAttributeCollection }
     * 
     */
    public EntityAttributeCollection getAttributes() {
        return attributes;
    }

    /**
     * Sets the value of the attributes property.
     * 
     * @param value
     *     allowed object is {@link EntityAttributeCollection }
     * 
     */
    public void setAttributes(EntityAttributeCollection value) {
        this.attributes = value;
    }

    /**
     * Gets the value of the autoConvert property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean getAutoConvert() {
        return autoConvert;
    }

    /**
     * Sets the value of the autoConvert property.
     * 
     * @param value
     *     allowed object is {@link Boolean }
     * 
     */
    public void setAutoConvert(Boolean value) {
        this.autoConvert = value;
    }

    /**
     * Gets the value of the conversionRule property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getConversionRule() {
        // May return null, which is written as an explicit nil element.
        return conversionRule;
    }

    /**
     * Sets the value of the conversionRule property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setConversionRule(String value) {
        this.conversionRule = value;
    }

    /**
     * Gets the value of the timeZoneCode property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getTimeZoneCode() {
        // Null means no code was set; unboxing without a check throws.
        return timeZoneCode;
    }

    /**
     * Sets the value of the timeZoneCode property.
     * 
     * @param value
     *     allowed object is {@link Integer }
     * 
     */
    public void setTimeZoneCode(Integer value) {
        this.timeZoneCode = value;
    }

}
