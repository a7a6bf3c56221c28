package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WebMenuActionMetadata.
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WebMenuActionMetadata", propOrder = {"enumParameterId", "enumTypeParameterId", "objectName", "objectType", "runOn"})
public class WebMenuActionMetadata extends WebMenuItemMetadata implements Serializable
{

    // Fixed at 1; changing it breaks deserialization of previously serialized instances.
    private static final long serialVersionUID = 1L;
    // Integer is used rather than int so that an absent element stays null instead of reading as
    // 0. These two id fields are not nillable, so a null is left out of the XML rather than
    // written as nil.
    @XmlElement(name = "EnumParameterId")
    protected Integer enumParameterId;
    @XmlElement(name = "EnumTypeParameterId")
    protected Integer enumTypeParameterId;
    // The string fields are nillable, so a null is sent as an explicit nil element; the order of
    // the five elements comes from propOrder, and any inherited WebMenuItemMetadata elements are
    // written before them.
    @XmlElement(name = "ObjectName", nillable = true)
    protected String objectName;
    // Unmarshalling maps the element text to a constant through MenuItemObjectType's own
    // XmlEnumValue annotations.
    @XmlElement(name = "ObjectType")
    protected MenuItemObjectType objectType;
    @XmlElement(name = "RunOn", nillable = true)
    protected String runOn;

    /**
     * Gets the value of the enumParameterId property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getEnumParameterId() {
        return enumParameterId;
    }

    /**
     * Sets the value of the enumParameterId property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setEnumParameterId(Integer value) {
        enumParameterId = value;
    }

    /**
     * Gets the value of the enumTypeParameterId property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getEnumTypeParameterId() {
        return enumTypeParameterId;
    }

    /**
     * Sets the value of the enumTypeParameterId property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setEnumTypeParameterId(Integer value) {
        enumTypeParameterId = value;
    }

    /**
     * Gets the value of the objectName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getObjectName() {
        return objectName;
    }

    /**
     * Sets the value of the objectName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setObjectName(String value) {
        objectName = value;
    }

    /**
     * Gets the value of the objectType property.
     *
     * @return
     *     possible object is
     *     {@link MenuItemObjectType }
     *
     */
    public MenuItemObjectType getObjectType() {
        return objectType;
    }

    /**
     * Sets the value of the objectType property.
     *
     * @param value
     *     allowed object is
     *     {@link MenuItemObjectType }
     *
     */
    public void setObjectType(MenuItemObjectType value) {
        objectType = value;
    }

    /**
     * Gets the value of the runOn property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRunOn() {
        return runOn;
    }

    /**
     * Sets the value of the runOn property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRunOn(String value) {
        runOn = value;
    }

}
