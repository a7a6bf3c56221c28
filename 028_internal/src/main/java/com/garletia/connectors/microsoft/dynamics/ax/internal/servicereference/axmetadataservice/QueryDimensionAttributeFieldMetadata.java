/*
 * JAXB binding for the XML type QueryDimensionAttributeFieldMetadata, extending
 * QueryDimensionFieldMetadata with one AttributeName string accessed by JAXB through the field
 * itself.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDimensionAttributeFieldMetadata", propOrder = {
        "attributeName"
})
public class QueryDimensionAttributeFieldMetadata
        extends QueryDimensionFieldMetadata
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // Nillable: a null name is written as an xsi:nil AttributeName element, and an xsi:nil input
    // unmarshals back to null.
    @XmlElement(name = "AttributeName", nillable = true)
    protected String attributeName;

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String value) {
        this.attributeName = value;
    }

}
