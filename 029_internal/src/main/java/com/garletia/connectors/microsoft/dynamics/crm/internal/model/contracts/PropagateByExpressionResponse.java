package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Bound to the XML type PropagateByExpressionResponse by field access, so JAXB reads and writes
 * the field directly and the accessors take no part in marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PropagateByExpressionResponse", propOrder = { "bulkOperationId" })
public class PropagateByExpressionResponse extends OrganizationResponse implements Serializable
{

	private static final long serialVersionUID = 1L;
	// Mapped to the element BulkOperationId without nillable, so a null value is left out of the
	// XML instead of being written as nil.
	@XmlElement(name = "BulkOperationId")
	protected Guid bulkOperationId;

	/**
	 * Gets the value of the bulkOperationId property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Guid }
	 *     
	 */
	public Guid getBulkOperationId()
	{
		return bulkOperationId;
	}

	/**
	 * Sets the value of the bulkOperationId property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Guid }
	 *     
	 */
	public void setBulkOperationId(Guid value)
	{
		this.bulkOperationId = value;
	}

}
