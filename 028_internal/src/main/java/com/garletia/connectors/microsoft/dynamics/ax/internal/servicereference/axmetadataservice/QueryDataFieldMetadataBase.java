package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Metadata of a field selected by the query.
 * <p>
 * Java class for QueryDataFieldMetadataBase complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="QueryDataFieldMetadataBase">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts.Query}QueryFieldMetadata">
 *       &lt;sequence>
 *         &lt;element name="FieldId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="FieldName" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" minOccurs="0"/>
 *         &lt;element name="SelectionField" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums}SelectionField" minOccurs="0"/>
 *         &lt;element name="TableId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="TableName" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDataFieldMetadataBase", propOrder = {
    "fieldId",
    "fieldName",
    "selectionField",
    "tableId",
    "tableName"
})
@XmlSeeAlso({
    // These subclasses are listed so that a JAXB context built from the base class also knows them
    // and can resolve their xsi:type on unmarshal; a new subclass must be added here.
    QueryArrayFieldMetadata.class,
    QueryDataFieldMetadata.class
})
public class QueryDataFieldMetadataBase extends QueryFieldMetadata implements Serializable
{

    // Kept at 1 so serialized forms stay compatible while the five fields do not change.
    private final static long serialVersionUID = 1L;
    // Integer instead of int, so an ID that is absent reads as null and not as zero; the same
    // holds for tableId.
    @XmlElement(name = "FieldId")
    protected Integer fieldId;
    // nillable means a null name is marshalled as an explicit xsi:nil element; the same holds for
    // tableName.
    @XmlElement(name = "FieldName", nillable = true)
    protected String fieldName;
    // Not nillable, so a null value is left out of the output entirely.
    @XmlElement(name = "SelectionField")
    protected SelectionField selectionField;
    @XmlElement(name = "TableId")
    protected Integer tableId;
    @XmlElement(name = "TableName", nillable = true)
    protected String tableName;

    /**
     * Gets the value of the fieldId property.
     *
     * @return possible object is {@link Integer }
     */
    public Integer getFieldId()
    {
        return fieldId;
    }

    /**
     * Sets the value of the fieldId property.
     *
     * @param value allowed object is {@link Integer }
     */
    public void setFieldId(Integer value)
    {
        this.fieldId = value;
    }

    /**
     * Gets the value of the fieldName property.
     *
     * @return possible object is {@link String }
     */
    public String getFieldName()
    {
        return fieldName;
    }

    /**
     * Sets the value of the fieldName property.
     *
     * @param value allowed object is {@link String }
     */
    public void setFieldName(String value)
    {
        this.fieldName = value;
    }

    /**
     * Gets the value of the selectionField property.
     *
     * @return possible object is {@link SelectionField }
     */
    public SelectionField getSelectionField()
    {
        return selectionField;
    }

    /**
     * Sets the value of the selectionField property.
     *
     * @param value allowed object is {@link SelectionField }
     */
    public void setSelectionField(SelectionField value)
    {
        this.selectionField = value;
    }

    /**
     * Gets the value of the tableId property.
     *
     * @return possible object is {@link Integer }
     */
    public Integer getTableId()
    {
        return tableId;
    }

    /**
     * Sets the value of the tableId property.
     *
     * @param value allowed object is {@link Integer }
     */
    public void setTableId(Integer value)
    {
        this.tableId = value;
    }

    /**
     * Gets the value of the tableName property.
     *
     * @return possible object is {@link String }
     */
    public String getTableName()
    {
        return tableName;
    }

    /**
     * Sets the value of the tableName property.
     *
     * @param value allowed object is {@link String }
     */
    public void setTableName(String value)
    {
        this.tableName = value;
    }

}
