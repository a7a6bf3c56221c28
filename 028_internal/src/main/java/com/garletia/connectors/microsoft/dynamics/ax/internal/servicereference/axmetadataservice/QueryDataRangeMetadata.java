/*
 * Concrete JAXB binding for the XML type QueryDataRangeMetadata; it declares nothing itself and
 * marshals the field and table identifiers inherited from QueryDataRangeMetadataBase.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDataRangeMetadata")
public class QueryDataRangeMetadata
        extends QueryDataRangeMetadataBase
        implements Serializable {

    private final static long serialVersionUID = 1L;

}
