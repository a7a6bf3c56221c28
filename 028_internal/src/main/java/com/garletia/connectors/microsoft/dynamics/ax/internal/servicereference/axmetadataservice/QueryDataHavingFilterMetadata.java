package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Metadata of a having filter criterion.
 * <p>
 * Java class for QueryDataHavingFilterMetadata complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="QueryDataHavingFilterMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts.Query}QueryDataHavingFilterMetadataBase">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDataHavingFilterMetadata")
public class QueryDataHavingFilterMetadata extends QueryDataHavingFilterMetadataBase implements Serializable
{

    /**
     * This type adds no fields; it is a concrete type so that an xsi:type of
     * QueryDataHavingFilterMetadata maps to this class and not to the base.
     */
    private final static long serialVersionUID = 1L;

}
