/*
 * Data holder that JAXB binds to the XML type QueryDataHavingFilterMetadataBase, adding a single
 * FieldName element to whatever QueryHavingFilterMetadata already carries.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDataHavingFilterMetadataBase", propOrder = {
        "fieldName"
})
@XmlSeeAlso({
        // Registering these subclasses lets the same JAXB context unmarshal either of them when an
        // element names it through xsi:type.
        QueryDataHavingFilterMetadata.class,
        QueryArrayFieldHavingFilterMetadata.class
})
public class QueryDataHavingFilterMetadataBase
        extends QueryHavingFilterMetadata
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // Nillable, so a null name is written as an xsi:nil element instead of being left out.
    @XmlElement(name = "FieldName", nillable = true)
    protected String fieldName;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String value) {
        this.fieldName = value;
    }

}
