package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IndexMetadata complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="IndexMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Entities}MetadataBase">
 *       &lt;sequence>
 *         &lt;element name="AllowDuplicates" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="ConfigurationKeyId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="Enabled" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="Fields" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Entities}ArrayOfDataFieldMetadata" minOccurs="0"/>
 *         &lt;element name="Id" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="IsAlternateKey" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IndexMetadata", propOrder = {
    "allowDuplicates",
    "configurationKeyId",
    "enabled",
    "fields",
    "id",
    "isAlternateKey",
    "name"
})
public class IndexMetadata
    extends MetadataBase
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Wrapper types are used so that an omitted element, allowed by minOccurs="0", stays null
    // instead of defaulting to false or zero.
    @XmlElement(name = "AllowDuplicates")
    protected Boolean allowDuplicates;
    @XmlElement(name = "ConfigurationKeyId")
    protected Integer configurationKeyId;
    @XmlElement(name = "Enabled")
    protected Boolean enabled;
    // Fields and Name are nillable: an explicit xsi:nil and an omitted element both read back as
    // null, so code cannot tell them apart after unmarshalling.
    @XmlElement(name = "Fields", nillable = true)
    protected ArrayOfDataFieldMetadata fields;
    @XmlElement(name = "Id")
    protected Integer id;
    @XmlElement(name = "IsAlternateKey")
    protected Boolean isAlternateKey;
    @XmlElement(name = "Name", nillable = true)
    protected String name;

    /**
     * Gets the value of the allowDuplicates property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isAllowDuplicates() {
        // Returns null when the element was absent; unboxing it directly into a boolean throws
        // NullPointerException.
        return allowDuplicates;
    }

    /**
     * Sets the value of the allowDuplicates property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAllowDuplicates(Boolean value) {
        this.allowDuplicates = value;
    }

    /**
     * Gets the value of the configurationKeyId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getConfigurationKeyId() {
        // Null when absent; do not treat null as the id 0.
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
     * Gets the value of the fields property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfDataFieldMetadata }
     *     
     */
    public ArrayOfDataFieldMetadata getFields() {
        return fields;
    }

    /**
     * Sets the value of the fields property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfDataFieldMetadata }
     *     
     */
    public void setFields(ArrayOfDataFieldMetadata value) {
        this.fields = value;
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
        // Null when the service omitted Id; compare with equals, not ==, since values outside the
        // small Integer cache are distinct objects.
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
     * Gets the value of the isAlternateKey property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsAlternateKey() {
        // The is-prefixed name follows the property IsAlternateKey, hence the doubled prefix.
        return isAlternateKey;
    }

    /**
     * Sets the value of the isAlternateKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsAlternateKey(Boolean value) {
        this.isAlternateKey = value;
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
