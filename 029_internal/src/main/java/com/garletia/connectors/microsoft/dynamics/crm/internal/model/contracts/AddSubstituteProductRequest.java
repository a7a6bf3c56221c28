package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Contains data to add a substitute product.
 *
 *
 *
 * <p>
 * Java class for AddSubstituteProductRequest complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="AddSubstituteProductRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="ProductId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *         &lt;element name="SubstituteId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddSubstituteProductRequest", propOrder = { "productId", "substituteId" })
public class AddSubstituteProductRequest extends OrganizationRequest implements Serializable {

	// Fixed serialization version; review it before changing the product or substitute id fields.
	private static final long serialVersionUID = 1L;
	// Both ids are non-nillable, so either left null is simply absent from the XML; their order
	// follows the propOrder above.
	@XmlElement(name = "ProductId")
	protected Guid productId;
	@XmlElement(name = "SubstituteId")
	protected Guid substituteId;

	/**
	 * Gets the value of the productId property.
	 *
	 * @return possible object is {@link Guid }
	 *
	 */
	public Guid getProductId() {
		return productId;
	}

	/**
	 * Sets the value of the productId property.
	 *
	 * @param value allowed object is {@link Guid }
	 *
	 */
	public void setProductId(Guid value) {
		productId = value;
	}

	/**
	 * Gets the value of the substituteId property.
	 *
	 * @return possible object is {@link Guid }
	 *
	 */
	public Guid getSubstituteId() {
		return substituteId;
	}

	/**
	 * Sets the value of the substituteId property.
	 *
	 * @param value allowed object is {@link Guid }
	 *
	 */
	public void setSubstituteId(Guid value) {
		substituteId = value;
	}

}
