/*
 * Binds the XML type QueryDataHavingFilterMetadata without adding members, carrying only the
 * inherited nillable FieldName; the base's @XmlSeeAlso entry lets JAXB pick this concrete class
 * when binding that base type.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Query data Having filter metadata.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDataHavingFilterMetadata", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts")
public class QueryDataHavingFilterMetadata extends QueryDataHavingFilterMetadataBase implements Serializable {

	/**
	 * Fixed at 1; changing it makes Java deserialization reject earlier serialized instances.
	 */
	private static final long serialVersionUID = 1L;

}
