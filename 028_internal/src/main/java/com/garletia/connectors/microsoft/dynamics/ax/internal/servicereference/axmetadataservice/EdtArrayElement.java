package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>EdtArrayElement</p>
 * 
 * <p><pre>
 * &lt;complexType name="EdtArrayElement">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ArrayElementEdtIndex" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="ExtendedDataTypeRelation" type="{http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10}EdtRelationshipMetadata" minOccurs="0"/>
 *         &lt;element name="HelpTextId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="LabelId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TableReferences" type="{http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10}EdtTableReferencesMetadata" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre></p>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EdtArrayElement", propOrder = {
    "arrayElementEdtIndex",
    "extendedDataTypeRelation",
    "helpTextId",
    "labelId",
    "tableReferences"
})
public class EdtArrayElement
    implements Serializable
{

    // propOrder must match the schema sequence; reordering changes the marshalled element order.
    private final static long serialVersionUID = 1L;
    // Boxed so an absent index reads as null rather than 0, which could be a valid index.
    @XmlElement(name = "ArrayElementEdtIndex")
    protected Integer arrayElementEdtIndex;
    // Nillable nested objects: null marshals as an explicit nil element.
    @XmlElement(name = "ExtendedDataTypeRelation", nillable = true)
    protected EdtRelationshipMetadata extendedDataTypeRelation;
    @XmlElement(name = "HelpTextId", nillable = true)
    protected String helpTextId;
    @XmlElement(name = "LabelId", nillable = true)
    protected String labelId;
    @XmlElement(name = "TableReferences", nillable = true)
    protected EdtTableReferencesMetadata tableReferences;

    /**
     * Gets the value of the arrayElementEdtIndex property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getArrayElementEdtIndex() {
        // Null when absent; check before unboxing.
        return arrayElementEdtIndex;
    }

    /**
     * Sets the value of the arrayElementEdtIndex property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setArrayElementEdtIndex(Integer value) {
        this.arrayElementEdtIndex = value;
    }

    /**
     * Gets the value of the extendedDataTypeRelation property.
     * 
     * @return
     *     possible object is
     *     {@link EdtRelationshipMetadata }
     *     
     */
    public EdtRelationshipMetadata getExtendedDataTypeRelation() {
        // Null when absent or nil; returned by reference, not copied.
        return extendedDataTypeRelation;
    }

    /**
     * Sets the value of the extendedDataTypeRelation property.
     * 
     * @param value
     *     allowed object is
     *     {@link EdtRelationshipMetadata }
     *     
     */
    public void setExtendedDataTypeRelation(EdtRelationshipMetadata value) {
        this.extendedDataTypeRelation = value;
    }

    /**
     * Gets the value of the helpTextId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHelpTextId() {
        // Null when absent or nil.
        return helpTextId;
    }

    /**
     * Sets the value of the helpTextId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHelpTextId(String value) {
        this.helpTextId = value;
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
        // Null when absent or nil.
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
     * Gets the value of the tableReferences property.
     * 
     * @return
     *     possible object is
     *     {@link EdtTableReferencesMetadata }
     *     
     */
    public EdtTableReferencesMetadata getTableReferences() {
        // Null when absent or nil; returned by reference.
        return tableReferences;
    }

    /**
     * Sets the value of the tableReferences property.
     * 
     * @param value
     *     allowed object is
     *     {@link EdtTableReferencesMetadata }
     *     
     */
    public void setTableReferences(EdtTableReferencesMetadata value) {
        this.tableReferences = value;
    }

}
