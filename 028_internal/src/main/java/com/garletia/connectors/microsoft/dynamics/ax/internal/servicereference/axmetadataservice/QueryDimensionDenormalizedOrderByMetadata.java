/*
 * JAXB binding for the XML type QueryDimensionDenormalizedOrderByMetadata; it declares no elements
 * and marshals only what QueryDimensionOrderByMetadata defines.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDimensionDenormalizedOrderByMetadata")
public class QueryDimensionDenormalizedOrderByMetadata
        extends QueryDimensionOrderByMetadata
        implements Serializable {

    private final static long serialVersionUID = 1L;

}
