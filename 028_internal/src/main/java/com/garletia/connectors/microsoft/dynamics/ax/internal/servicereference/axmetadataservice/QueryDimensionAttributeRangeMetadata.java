/*
 * JAXB binding for the XML type QueryDimensionAttributeRangeMetadata, extending
 * QueryDimensionRangeMetadata with one AttributeName string bound through the field.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDimensionAttributeRangeMetadata", propOrder = {
        "attributeName"
})
public class QueryDimensionAttributeRangeMetadata
        extends QueryDimensionRangeMetadata
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // Nillable: a null name is written as xsi:nil instead of dropping the element.
    @XmlElement(name = "AttributeName", nillable = true)
    protected String attributeName;

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String value) {
        this.attributeName = value;
    }

}
