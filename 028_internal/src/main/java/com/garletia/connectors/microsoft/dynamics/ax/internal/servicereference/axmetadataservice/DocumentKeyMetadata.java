package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>DocumentKeyMetadata</p>
 * 
 * <p><pre>
 * &lt;complexType name="DocumentKeyMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10}MetadataBase">
 *       &lt;sequence>
 *         &lt;element name="FieldNames" type="{http://schemas.micosoft.com/2003/10/Serialization/Arrays}ArrayOfstring" minOccurs="0"/>
 *         &lt;element name="TableName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre></p>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentKeyMetadata", namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", propOrder = {
    "fieldNames",
    "tableName"
})
public class DocumentKeyMetadata
    extends MetadataBase
    implements Serializable
{

    // Unlike its sibling types, this class names its namespace explicitly on @XmlType.
    private final static long serialVersionUID = 1L;
    // Ordered key field names as a wrapper type; null until set.
    @XmlElement(name = "FieldNames", nillable = true)
    protected ArrayOfstring fieldNames;
    @XmlElement(name = "TableName", nillable = true)
    protected String tableName;

    /**
     * Gets the value of the fieldNames property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfstring }
     *     
     */
    public ArrayOfstring getFieldNames() {
        // Null when FieldNames was absent or nil; not created on demand.
        return fieldNames;
    }

    /**
     * Sets the value of the fieldNames property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfstring }
     *     
     */
    public void setFieldNames(ArrayOfstring value) {
        this.fieldNames = value;
    }

    /**
     * Gets the value of the tableName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTableName() {
        // Null when absent or nil.
        return tableName;
    }

    /**
     * Sets the value of the tableName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTableName(String value) {
        this.tableName = value;
    }

}
