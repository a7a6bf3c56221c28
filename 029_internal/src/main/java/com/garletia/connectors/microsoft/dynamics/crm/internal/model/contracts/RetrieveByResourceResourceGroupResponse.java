package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Class for RetrieveByResourceResourceGroupResponse complex type.
 *
 * The following schema fragment specifies the expected content contained within this class.
 *
 *
 * &lt;complexType name="RetrieveByResourceResourceGroupResponse">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationResponse">
 *       &lt;sequence>
 *         &lt;element name="EntityCollection" type="{http://schemas.microsoft.com/xrm/2011/Contracts}EntityCollection" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveByResourceResourceGroupResponse", propOrder = { "entityCollection" })
@SuppressWarnings({ "WeakerAccess" })
public class RetrieveByResourceResourceGroupResponse extends OrganizationResponse implements Serializable
{

	// Keep at 1L for serialization compatibility across builds.
	private final static long serialVersionUID = 1L;
	// A null collection marshals as a nil element; absent and nil both read back as null.
	@XmlElement(name = "EntityCollection", nillable = true)
	protected EntityCollection entityCollection;

	/**
	 * Gets the value of the entityCollection property.
	 *
	 * @return possible object is {@link EntityCollection }
	 *
	 */
	public EntityCollection getEntityCollection()
	{
		// Callers must null-check, because the schema marks this element optional.
		return entityCollection;
	}

	/**
	 * Sets the value of the entityCollection property.
	 *
	 * @param value allowed object is {@link EntityCollection }
	 *
	 */
	public void setEntityCollection(EntityCollection value)
	{
		// Stores the reference without copying it.
		this.entityCollection = value;
	}

}
