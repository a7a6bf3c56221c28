/*
 * Concrete JAXB binding for the XML type QueryDataOrderByMetadata; it declares no elements, so it
 * marshals only the FieldId and FieldName inherited from QueryDataOrderByMetadataBase plus
 * anything QueryOrderByMetadata defines.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDataOrderByMetadata")
public class QueryDataOrderByMetadata
        extends QueryDataOrderByMetadataBase
        implements Serializable {

    private final static long serialVersionUID = 1L;

}
