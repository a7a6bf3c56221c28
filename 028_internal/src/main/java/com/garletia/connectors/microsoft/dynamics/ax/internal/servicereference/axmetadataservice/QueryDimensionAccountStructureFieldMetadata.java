/*
 * JAXB binding for the XML type QueryDimensionAccountStructureFieldMetadata; with no elements of
 * its own it carries only what QueryDimensionFieldMetadata defines.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDimensionAccountStructureFieldMetadata")
public class QueryDimensionAccountStructureFieldMetadata
        extends QueryDimensionFieldMetadata
        implements Serializable {

    private final static long serialVersionUID = 1L;

}
