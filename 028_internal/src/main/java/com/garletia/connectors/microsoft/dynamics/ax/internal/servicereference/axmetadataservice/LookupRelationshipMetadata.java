package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Both identifiers are nullable wrappers; omitted elements stay null and are not written back.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LookupRelationshipMetadata", propOrder = { "relatedFieldId", "relatedTableId" })
public class LookupRelationshipMetadata extends MetadataBase implements Serializable {

	private static final long serialVersionUID = 1L;
	// Not nillable, so null is emitted as an absent element, never as xsi:nil.
	@XmlElement(name = "RelatedFieldId")
	protected Integer relatedFieldId;
	@XmlElement(name = "RelatedTableId")
	protected Integer relatedTableId;

	/**
	 * Gets the value of the relatedFieldId property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *     
	 */
	public Integer getRelatedFieldId() {
		return relatedFieldId;
	}

	/**
	 * Sets the value of the relatedFieldId property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setRelatedFieldId(Integer value) {
		this.relatedFieldId = value;
	}

	/**
	 * Gets the value of the relatedTableId property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *     
	 */
	public Integer getRelatedTableId() {
		return relatedTableId;
	}

	/**
	 * Sets the value of the relatedTableId property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setRelatedTableId(Integer value) {
		this.relatedTableId = value;
	}

}
