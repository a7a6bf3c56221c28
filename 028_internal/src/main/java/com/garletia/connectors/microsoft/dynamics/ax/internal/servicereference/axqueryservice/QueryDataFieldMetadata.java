/*
 * Maps the XML type QueryDataFieldMetadata onto Java, adding nothing to the field id, names,
 * selection field and table id it inherits, so JAXB reads and writes those inherited fields
 * directly.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Query data field metadata.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDataFieldMetadata", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts")
public class QueryDataFieldMetadata extends QueryDataFieldMetadataBase implements Serializable {

	/**
	 * Fixed at 1; changing it makes Java deserialization reject earlier serialized instances.
	 */
	private static final long serialVersionUID = 1L;

}
