package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Contains filter criterion metadata.
 * <p>
 * Java class for QueryDataFilterMetadata complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="QueryDataFilterMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts.Query}QueryDataFilterMetadataBase">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDataFilterMetadata")
public class QueryDataFilterMetadata extends QueryDataFilterMetadataBase implements Serializable
{

    /**
     * This type adds no fields; it exists so that an xsi:type of QueryDataFilterMetadata maps to a
     * concrete class apart from its base.
     */
    private final static long serialVersionUID = 1L;

}
