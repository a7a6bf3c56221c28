/*
 * Binds the XML type QueryDataGroupByMetadata with no members of its own; the base class lists it
 * in @XmlSeeAlso, so JAXB knows it when handling the FieldId and FieldName content.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Query data GroupBy metadata.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDataGroupByMetadata", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts")
public class QueryDataGroupByMetadata extends QueryDataGroupByMetadataBase implements Serializable {

	/**
	 * Fixed at 1; changing it makes Java deserialization reject earlier serialized instances.
	 */
	private static final long serialVersionUID = 1L;

}
