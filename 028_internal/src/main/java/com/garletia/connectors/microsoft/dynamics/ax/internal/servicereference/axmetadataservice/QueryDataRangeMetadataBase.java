/*
 * JAXB binding for range metadata that identifies a field and its table, each by numeric ID and by
 * name, written in the order FieldId, FieldName, TableId, TableName. JAXB fills the protected
 * fields directly, bypassing the accessors, and the XmlSeeAlso list makes both concrete subclasses
 * known to the same context.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDataRangeMetadataBase", propOrder = {
        "fieldId",
        "fieldName",
        "tableId",
        "tableName"
})
@XmlSeeAlso({
        QueryDataRangeMetadata.class,
        QueryArrayFieldRangeMetadata.class
})
public class QueryDataRangeMetadataBase
        extends QueryRangeMetadata
        implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "FieldId")
    protected Integer fieldId;
    @XmlElement(name = "FieldName", nillable = true)
    protected String fieldName;
    // IDs are Integer so an absent element stays null; null IDs are dropped on output, whereas
    // null names go out as xsi:nil. Nothing here checks that an ID and its name refer to the same
    // thing.
    @XmlElement(name = "TableId")
    protected Integer tableId;
    @XmlElement(name = "TableName", nillable = true)
    protected String tableName;

    public Integer getFieldId() {
        return fieldId;
    }

    public void setFieldId(Integer value) {
        this.fieldId = value;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String value) {
        this.fieldName = value;
    }

    public Integer getTableId() {
        return tableId;
    }

    public void setTableId(Integer value) {
        this.tableId = value;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String value) {
        this.tableName = value;
    }

}
