package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Instantiates an instance of the ApplyRoutingRuleRequest message. Target is an
 * entity reference to the record for the rule to apply.
 *
 *
 *
 * <p>
 * Java class for ApplyRoutingRuleRequest complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="ApplyRoutingRuleRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="Target" type="{http://schemas.microsoft.com/xrm/2011/Contracts}EntityReference" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ApplyRoutingRuleRequest", propOrder = "target")
public class ApplyRoutingRuleRequest extends OrganizationRequest implements Serializable {

	/**
	 * Fixed serialization version for a request with a single target field.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Nillable, so a null target is written as an explicit nil element instead of being omitted.
	 */
	@XmlElement(name = "Target", nillable = true)
	protected EntityReference target;

	/**
	 * Gets the value of the target property.
	 *
	 * @return possible object is {@link EntityReference }
	 *
	 */
	public EntityReference getTarget() {
		return target;
	}

	/**
	 * Sets the value of the target property.
	 *
	 * @param value allowed object is {@link EntityReference }
	 *
	 */
	public void setTarget(EntityReference value) {
		target = value;
	}

}
