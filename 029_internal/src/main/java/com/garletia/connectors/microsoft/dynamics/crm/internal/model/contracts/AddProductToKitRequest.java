package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Contains data about associating a product to a KitId.
 *
 *
 *
 * <p>
 * Java class for AddProductToKitRequest complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="AddProductToKitRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="KitId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *         &lt;element name="ProductId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddProductToKitRequest", propOrder = { "kitId", "productId" })
public class AddProductToKitRequest extends OrganizationRequest implements Serializable {

	// Fixed serialization version; keep it in step with any change to the two id fields below.
	private static final long serialVersionUID = 1L;
	// A null kit id is left out of the XML entirely, because the element is not nillable.
	@XmlElement(name = "KitId")
	protected Guid kitId;
	// The element names and the propOrder above must agree, or the kit id and product id will be
	// marshalled in the wrong sequence.
	@XmlElement(name = "ProductId")
	protected Guid productId;

	/**
	 * Gets the value of the kitId property.
	 *
	 * @return possible object is {@link Guid }
	 *
	 */
	public Guid getKitId() {
		return kitId;
	}

	/**
	 * Sets the value of the kitId property.
	 *
	 * @param value allowed object is {@link Guid }
	 *
	 */
	public void setKitId(Guid value) {
		kitId = value;
	}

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

}
