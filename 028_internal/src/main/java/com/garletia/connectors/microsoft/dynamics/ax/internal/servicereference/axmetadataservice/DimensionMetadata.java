package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>DimensionMetadata</p>
 * 
 * <p><pre>
 * &lt;complexType name="DimensionMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10}MetadataBase">
 *       &lt;sequence>
 *         &lt;element name="Attributes" type="{http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10}ArrayOfDimensionAttributeMetadata" minOccurs="0"/>
 *         &lt;element name="DisplayValueEdtName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Focuses" type="{http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10}ArrayOfDimensionFocusMetadata" minOccurs="0"/>
 *         &lt;element name="HasDenormalizedValue" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="Id" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre></p>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DimensionMetadata", propOrder = {
    "attributes",
    "displayValueEdtName",
    "focuses",
    "hasDenormalizedValue",
    "id",
    "name"
})
public class DimensionMetadata
    extends MetadataBase
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Wrapper types are not created on demand, so attributes and focuses stay null until set or
    // unmarshalled.
    @XmlElement(name = "Attributes", nillable = true)
    protected ArrayOfDimensionAttributeMetadata attributes;
    @XmlElement(name = "DisplayValueEdtName", nillable = true)
    protected String displayValueEdtName;
    @XmlElement(name = "Focuses", nillable = true)
    protected ArrayOfDimensionFocusMetadata focuses;
    // Boolean, not boolean, so a missing element reads as null rather than false; the getter
    // follows JAXB's is-prefix convention despite the boxed type.
    @XmlElement(name = "HasDenormalizedValue")
    protected Boolean hasDenormalizedValue;
    // Integer allows the minOccurs 0 case to read as null; do not switch to int, or an absent Id
    // becomes 0.
    @XmlElement(name = "Id")
    protected Integer id;
    @XmlElement(name = "Name", nillable = true)
    protected String name;

    /**
     * Gets the value of the attributes property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfDimensionAttributeMetadata }
     *     
     */
    public ArrayOfDimensionAttributeMetadata getAttributes() {
        // Null when the service omitted the Attributes element.
        return attributes;
    }

    /**
     * Sets the value of the attributes property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfDimensionAttributeMetadata }
     *     
     */
    public void setAttributes(ArrayOfDimensionAttributeMetadata value) {
        this.attributes = value;
    }

    /**
     * Gets the value of the displayValueEdtName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDisplayValueEdtName() {
        // Null when absent or nil.
        return displayValueEdtName;
    }

    /**
     * Sets the value of the displayValueEdtName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDisplayValueEdtName(String value) {
        this.displayValueEdtName = value;
    }

    /**
     * Gets the value of the focuses property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfDimensionFocusMetadata }
     *     
     */
    public ArrayOfDimensionFocusMetadata getFocuses() {
        // Null when the service omitted Focuses; not created on demand.
        return focuses;
    }

    /**
     * Sets the value of the focuses property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfDimensionFocusMetadata }
     *     
     */
    public void setFocuses(ArrayOfDimensionFocusMetadata value) {
        this.focuses = value;
    }

    /**
     * Gets the value of the hasDenormalizedValue property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isHasDenormalizedValue() {
        // Three states: TRUE, FALSE, or null for not sent; an unchecked unboxing in a condition
        // throws on null.
        return hasDenormalizedValue;
    }

    /**
     * Sets the value of the hasDenormalizedValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setHasDenormalizedValue(Boolean value) {
        this.hasDenormalizedValue = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getId() {
        // Null when absent; check before unboxing.
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setId(Integer value) {
        this.id = value;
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
        // Null when absent or nil.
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
