/*
 * JAXB binding for order-by metadata that refers to a field both by numeric ID and by name,
 * written as FieldId then FieldName because propOrder fixes that order. JAXB reads and writes the
 * protected fields directly, so the getters and setters serve Java callers only.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDataOrderByMetadataBase", propOrder = {
        "fieldId",
        "fieldName"
})
@XmlSeeAlso({
        QueryArrayFieldOrderByMetadata.class,
        QueryDataOrderByMetadata.class
})
public class QueryDataOrderByMetadataBase
        extends QueryOrderByMetadata
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // Not nillable: a null ID leaves the FieldId element out entirely, while a null FieldName is
    // written with xsi:nil.
    @XmlElement(name = "FieldId")
    protected Integer fieldId;
    @XmlElement(name = "FieldName", nillable = true)
    protected String fieldName;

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

}
