package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>DimensionAttributeFieldMetadata</p>
 * 
 * <p><pre>
 * &lt;complexType name="DimensionAttributeFieldMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10}DataFieldMetadata">
 *       &lt;sequence>
 *         &lt;element name="AttributeName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TableFieldId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre></p>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DimensionAttributeFieldMetadata", propOrder = {
    "attributeName",
    "tableFieldId"
})
public class DimensionAttributeFieldMetadata
    extends DataFieldMetadata
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // nillable lets an explicit xsi:nil be written when this is null, which keeps the absent and
    // empty-string cases apart.
    @XmlElement(name = "AttributeName", nillable = true)
    protected String attributeName;
    // Integer rather than int, so an element left out by the sender (minOccurs 0) stays null
    // instead of reading as 0.
    @XmlElement(name = "TableFieldId")
    protected Integer tableFieldId;

    /**
     * Gets the value of the attributeName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttributeName() {
        // May be null when the element was missing or nil.
        return attributeName;
    }

    /**
     * Sets the value of the attributeName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttributeName(String value) {
        this.attributeName = value;
    }

    /**
     * Gets the value of the tableFieldId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getTableFieldId() {
        // Null means the element was absent; unboxing it without a check throws
        // NullPointerException.
        return tableFieldId;
    }

    /**
     * Sets the value of the tableFieldId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setTableFieldId(Integer value) {
        this.tableFieldId = value;
    }

}
