/*
 * Binds the XML type QueryDataFilterMetadata while adding no members, so its whole content is the
 * inherited nillable FieldName element, which JAXB reaches through fields rather than accessors.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Query data filter metadata.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDataFilterMetadata", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts")
public class QueryDataFilterMetadata extends QueryDataFilterMetadataBase implements Serializable {

	/**
	 * Fixed at 1; changing it makes Java deserialization reject earlier serialized instances.
	 */
	private static final long serialVersionUID = 1L;

}
