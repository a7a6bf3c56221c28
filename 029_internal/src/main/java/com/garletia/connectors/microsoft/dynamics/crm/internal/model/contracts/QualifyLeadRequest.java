package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OptionSetValue;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the order of elements in the XML; adding or renaming a field means updating this
 * list too, or JAXB rejects the mapping.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QualifyLeadRequest", propOrder = { "createAccount", "createContact",
		"createOpportunity", "leadId", "opportunityCurrencyId", "opportunityCustomerId", "sourceCampaignId", "status" })
public class QualifyLeadRequest extends OrganizationRequest implements Serializable
{

	private static final long serialVersionUID = 1L;
	// The three create flags are boxed Booleans and not nillable, so a null flag is left out of
	// the XML rather than sent as false.
	@XmlElement(name = "CreateAccount")
	protected Boolean createAccount;
	@XmlElement(name = "CreateContact")
	protected Boolean createContact;
	@XmlElement(name = "CreateOpportunity")
	protected Boolean createOpportunity;
	// The entity references and the status are nillable, so a null value is written as an explicit
	// nil element.
	@XmlElement(name = "LeadId", nillable = true)
	protected EntityReference leadId;
	@XmlElement(name = "OpportunityCurrencyId", nillable = true)
	protected EntityReference opportunityCurrencyId;
	@XmlElement(name = "OpportunityCustomerId", nillable = true)
	protected EntityReference opportunityCustomerId;
	@XmlElement(name = "SourceCampaignId", nillable = true)
	protected EntityReference sourceCampaignId;
	// Sent as an OptionSetValue, not a bare number; null is written as an explicit nil element.
	@XmlElement(name = "Status", nillable = true)
	protected OptionSetValue status;

	/**
	 * Gets the value of the createAccount property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Boolean }
	 *     
	 */
	public Boolean getCreateAccount()
	{
		return createAccount;
	}

	/**
	 * Sets the value of the createAccount property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Boolean }
	 *     
	 */
	public void setCreateAccount(Boolean value)
	{
		this.createAccount = value;
	}

	/**
	 * Gets the value of the createContact property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Boolean }
	 *     
	 */
	public Boolean getCreateContact()
	{
		return createContact;
	}

	/**
	 * Sets the value of the createContact property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Boolean }
	 *     
	 */
	public void setCreateContact(Boolean value)
	{
		this.createContact = value;
	}

	/**
	 * Gets the value of the createOpportunity property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Boolean }
	 *     
	 */
	public Boolean getCreateOpportunity()
	{
		return createOpportunity;
	}

	/**
	 * Sets the value of the createOpportunity property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Boolean }
	 *     
	 */
	public void setCreateOpportunity(Boolean value)
	{
		this.createOpportunity = value;
	}

	/**
	 * Gets the value of the leadId property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link EntityReference }
	 *     
	 */
	public EntityReference getLeadId()
	{
		return leadId;
	}

	/**
	 * Sets the value of the leadId property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link EntityReference }
	 *     
	 */
	public void setLeadId(EntityReference value)
	{
		this.leadId = value;
	}

	/**
	 * Gets the value of the opportunityCurrencyId property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link EntityReference }
	 *     
	 */
	public EntityReference getOpportunityCurrencyId()
	{
		return opportunityCurrencyId;
	}

	/**
	 * Sets the value of the opportunityCurrencyId property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link EntityReference }
	 *     
	 */
	public void setOpportunityCurrencyId(EntityReference value)
	{
		this.opportunityCurrencyId = value;
	}

	/**
	 * Gets the value of the opportunityCustomerId property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link EntityReference }
	 *     
	 */
	public EntityReference getOpportunityCustomerId()
	{
		return opportunityCustomerId;
	}

	/**
	 * Sets the value of the opportunityCustomerId property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link EntityReference }
	 *     
	 */
	public void setOpportunityCustomerId(EntityReference value)
	{
		this.opportunityCustomerId = value;
	}

	/**
	 * Gets the value of the sourceCampaignId property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link EntityReference }
	 *     
	 */
	public EntityReference getSourceCampaignId()
	{
		return sourceCampaignId;
	}

	/**
	 * Sets the value of the sourceCampaignId property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link EntityReference }
	 *     
	 */
	public void setSourceCampaignId(EntityReference value)
	{
		this.sourceCampaignId = value;
	}

	/**
	 * Gets the value of the status property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link OptionSetValue }
	 *     
	 */
	public OptionSetValue getStatus()
	{
		return status;
	}

	/**
	 * Sets the value of the status property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link OptionSetValue }
	 *     
	 */
	public void setStatus(OptionSetValue value)
	{
		this.status = value;
	}

}
