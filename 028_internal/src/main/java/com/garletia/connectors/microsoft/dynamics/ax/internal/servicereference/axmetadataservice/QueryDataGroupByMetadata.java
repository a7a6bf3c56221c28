package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for QueryDataGroupByMetadata complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="QueryDataGroupByMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts.Query}QueryDataGroupByMetadataBase">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDataGroupByMetadata")
public class QueryDataGroupByMetadata extends QueryDataGroupByMetadataBase implements Serializable
{

    /**
     * This type adds no fields; it is a concrete type so that an xsi:type of
     * QueryDataGroupByMetadata unmarshals to this class.
     */
    private final static long serialVersionUID = 1L;

}
