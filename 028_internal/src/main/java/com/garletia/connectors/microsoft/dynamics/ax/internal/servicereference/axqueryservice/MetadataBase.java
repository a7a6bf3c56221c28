/*
 * Empty common base for the query metadata classes in its namespace. The XmlSeeAlso list names
 * nine subclasses, so a JAXB context built from this base also knows them. An element typed as
 * MetadataBase can then be read back as the concrete class that its xsi:type names.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MetadataBase", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata")
@XmlSeeAlso({
    QueryRelationMetadata.class,
    QueryGroupByMetadata.class,
    QueryDataSourceMetadata.class,
    QueryFilterMetadata.class,
    QueryHavingFilterMetadata.class,
    QueryRangeMetadata.class,
    QueryOrderByMetadata.class,
    QueryFieldMetadata.class,
    QueryMetadata.class
})
public class MetadataBase implements Serializable{
    
    private static final long serialVersionUID = 1L;

}
