package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binding; the only element of its own is JobId.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PublishDuplicateRuleResponse", propOrder = { "jobId" })
public class PublishDuplicateRuleResponse extends OrganizationResponse implements Serializable
{

	private static final long serialVersionUID = 1L;
	// Not nillable, so a response without JobId leaves this field null after unmarshalling.
	@XmlElement(name = "JobId")
	protected Guid jobId;

	/**
	 * Gets the value of the jobId property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Guid }
	 *     
	 */
	public Guid getJobId()
	{
		return jobId;
	}

	/**
	 * Sets the value of the jobId property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Guid }
	 *     
	 */
	public void setJobId(Guid value)
	{
		this.jobId = value;
	}

}
