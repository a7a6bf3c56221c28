package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists all 21 fields alphabetically and must match them exactly. This order is the
 * output order, after the properties inherited from FieldMetadata.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataFieldMetadata", propOrder = {
    "allowEditOnCreate",
    "aosAuthorization",
    "arrayFields",
    "configurationKeyId",
    "dimensionAttributeFields",
    "enabled",
    "fieldId",
    "isArrayBaseField",
    "isDimensionField",
    "isMandatory",
    "isSecureField",
    "isSql",
    "isSurrogateForeignKey",
    "isSystemField",
    "isVisible",
    "name",
    "optimalRelationship",
    "queryDataSource",
    "queryField",
    "tableId",
    "targetTable"
})
@XmlSeeAlso({
    // These registered subclasses let a context built from this type resolve them through xsi:type
    // when unmarshalling.
    DimensionAttributeFieldMetadata.class,
    ArrayFieldMetadata.class
})
public class DataFieldMetadata
    extends FieldMetadata
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Every Boolean here is a wrapper that stays null when its element is absent. The is-accessors
    // return the wrapper, so unboxing can throw NullPointerException.
    @XmlElement(name = "AllowEditOnCreate")
    protected Boolean allowEditOnCreate;
    @XmlElement(name = "AosAuthorization")
    protected Boolean aosAuthorization;
    // arrayFields, dimensionAttributeFields and optimalRelationship are nillable: a null is
    // written as xsi:nil rather than omitted.
    @XmlElement(name = "ArrayFields", nillable = true)
    protected ArrayOfArrayFieldMetadata arrayFields;
    // The Integer ids are not nillable, so a null leaves the element out. The ids are not
    // range-checked, and tableId and targetTable are not checked against each other.
    @XmlElement(name = "ConfigurationKeyId")
    protected Integer configurationKeyId;
    @XmlElement(name = "DimensionAttributeFields", nillable = true)
    protected ArrayOfDimensionAttributeFieldMetadata dimensionAttributeFields;
    @XmlElement(name = "Enabled")
    protected Boolean enabled;
    @XmlElement(name = "FieldId")
    protected Integer fieldId;
    // These field names already begin with "is", which is why the accessors read isIs.... With
    // FIELD access, JAXB takes element names from the annotations and ignores the accessor names.
    @XmlElement(name = "IsArrayBaseField")
    protected Boolean isArrayBaseField;
    @XmlElement(name = "IsDimensionField")
    protected Boolean isDimensionField;
    @XmlElement(name = "IsMandatory")
    protected Boolean isMandatory;
    @XmlElement(name = "IsSecureField")
    protected Boolean isSecureField;
    @XmlElement(name = "IsSql")
    protected Boolean isSql;
    @XmlElement(name = "IsSurrogateForeignKey")
    protected Boolean isSurrogateForeignKey;
    @XmlElement(name = "IsSystemField")
    protected Boolean isSystemField;
    @XmlElement(name = "IsVisible")
    protected Boolean isVisible;
    // name is nillable, so a null is written as xsi:nil rather than omitted.
    @XmlElement(name = "Name", nillable = true)
    protected String name;
    // A nested object that the setter stores by reference, not as a copy.
    @XmlElement(name = "OptimalRelationship", nillable = true)
    protected TableRelationshipMetadata optimalRelationship;
    // queryDataSource and queryField are nillable strings: a null becomes an xsi:nil element.
    @XmlElement(name = "QueryDataSource", nillable = true)
    protected String queryDataSource;
    @XmlElement(name = "QueryField", nillable = true)
    protected String queryField;
    // tableId and targetTable are plain Integer elements. A null omits them on output, and any int
    // value is accepted.
    @XmlElement(name = "TableId")
    protected Integer tableId;
    @XmlElement(name = "TargetTable")
    protected Integer targetTable;

    /**
     * Gets the value of the allowEditOnCreate property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isAllowEditOnCreate() {
        // This returns null, not false, when AllowEditOnCreate was absent from the XML.
        return allowEditOnCreate;
    }

    /**
     * Sets the value of the allowEditOnCreate property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAllowEditOnCreate(Boolean value) {
        this.allowEditOnCreate = value;
    }

    /**
     * Gets the value of the aosAuthorization property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isAosAuthorization() {
        return aosAuthorization;
    }

    /**
     * Sets the value of the aosAuthorization property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAosAuthorization(Boolean value) {
        this.aosAuthorization = value;
    }

    /**
     * Gets the value of the arrayFields property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfArrayFieldMetadata }
     *     
     */
    public ArrayOfArrayFieldMetadata getArrayFields() {
        return arrayFields;
    }

    /**
     * Sets the value of the arrayFields property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfArrayFieldMetadata }
     *     
     */
    public void setArrayFields(ArrayOfArrayFieldMetadata value) {
        this.arrayFields = value;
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
     * Gets the value of the dimensionAttributeFields property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfDimensionAttributeFieldMetadata }
     *     
     */
    public ArrayOfDimensionAttributeFieldMetadata getDimensionAttributeFields() {
        return dimensionAttributeFields;
    }

    /**
     * Sets the value of the dimensionAttributeFields property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfDimensionAttributeFieldMetadata }
     *     
     */
    public void setDimensionAttributeFields(ArrayOfDimensionAttributeFieldMetadata value) {
        this.dimensionAttributeFields = value;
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
     * Gets the value of the fieldId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getFieldId() {
        return fieldId;
    }

    /**
     * Sets the value of the fieldId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setFieldId(Integer value) {
        this.fieldId = value;
    }

    /**
     * Gets the value of the isArrayBaseField property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsArrayBaseField() {
        // This returns the wrapper, so a missing IsArrayBaseField gives null rather than false.
        return isArrayBaseField;
    }

    /**
     * Sets the value of the isArrayBaseField property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsArrayBaseField(Boolean value) {
        this.isArrayBaseField = value;
    }

    /**
     * Gets the value of the isDimensionField property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsDimensionField() {
        return isDimensionField;
    }

    /**
     * Sets the value of the isDimensionField property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsDimensionField(Boolean value) {
        this.isDimensionField = value;
    }

    /**
     * Gets the value of the isMandatory property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsMandatory() {
        return isMandatory;
    }

    /**
     * Sets the value of the isMandatory property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsMandatory(Boolean value) {
        this.isMandatory = value;
    }

    /**
     * Gets the value of the isSecureField property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsSecureField() {
        return isSecureField;
    }

    /**
     * Sets the value of the isSecureField property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsSecureField(Boolean value) {
        this.isSecureField = value;
    }

    /**
     * Gets the value of the isSql property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsSql() {
        return isSql;
    }

    /**
     * Sets the value of the isSql property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsSql(Boolean value) {
        this.isSql = value;
    }

    /**
     * Gets the value of the isSurrogateForeignKey property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsSurrogateForeignKey() {
        return isSurrogateForeignKey;
    }

    /**
     * Sets the value of the isSurrogateForeignKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsSurrogateForeignKey(Boolean value) {
        this.isSurrogateForeignKey = value;
    }

    /**
     * Gets the value of the isSystemField property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsSystemField() {
        return isSystemField;
    }

    /**
     * Sets the value of the isSystemField property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsSystemField(Boolean value) {
        this.isSystemField = value;
    }

    /**
     * Gets the value of the isVisible property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsVisible() {
        return isVisible;
    }

    /**
     * Sets the value of the isVisible property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsVisible(Boolean value) {
        this.isVisible = value;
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
     * Gets the value of the optimalRelationship property.
     * 
     * @return
     *     possible object is
     *     {@link TableRelationshipMetadata }
     *     
     */
    public TableRelationshipMetadata getOptimalRelationship() {
        return optimalRelationship;
    }

    /**
     * Sets the value of the optimalRelationship property.
     * 
     * @param value
     *     allowed object is
     *     {@link TableRelationshipMetadata }
     *     
     */
    public void setOptimalRelationship(TableRelationshipMetadata value) {
        this.optimalRelationship = value;
    }

    /**
     * Gets the value of the queryDataSource property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQueryDataSource() {
        return queryDataSource;
    }

    /**
     * Sets the value of the queryDataSource property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQueryDataSource(String value) {
        this.queryDataSource = value;
    }

    /**
     * Gets the value of the queryField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQueryField() {
        return queryField;
    }

    /**
     * Sets the value of the queryField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQueryField(String value) {
        this.queryField = value;
    }

    /**
     * Gets the value of the tableId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getTableId() {
        return tableId;
    }

    /**
     * Sets the value of the tableId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setTableId(Integer value) {
        this.tableId = value;
    }

    /**
     * Gets the value of the targetTable property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getTargetTable() {
        return targetTable;
    }

    /**
     * Sets the value of the targetTable property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setTargetTable(Integer value) {
        this.targetTable = value;
    }

}
