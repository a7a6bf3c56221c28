/*
 * JAXB binding for the XML type QueryDimensionAccountStructureDescriptionFieldMetadata; it adds no
 * elements, so it marshals only what QueryDimensionFieldMetadata and its ancestors define.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDimensionAccountStructureDescriptionFieldMetadata")
public class QueryDimensionAccountStructureDescriptionFieldMetadata
        extends QueryDimensionFieldMetadata
        implements Serializable {

    private final static long serialVersionUID = 1L;

}
