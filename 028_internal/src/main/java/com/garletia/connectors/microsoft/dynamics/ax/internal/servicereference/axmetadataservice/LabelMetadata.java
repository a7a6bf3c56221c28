package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes the fields directly, so setters are bypassed during
 * unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LabelMetadata", propOrder = { "labelComment", "labelId", "labelString" })
public class LabelMetadata extends MetadataBase implements Serializable {

	private static final long serialVersionUID = 1L;
	// Nillable elements distinguish an explicit xsi:nil from an absent element; both unmarshal to
	// null here.
	@XmlElement(name = "LabelComment", nillable = true)
	protected String labelComment;
	@XmlElement(name = "LabelId", nillable = true)
	protected String labelId;
	@XmlElement(name = "LabelString", nillable = true)
	protected String labelString;

	/**
	 * Gets the value of the labelComment property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getLabelComment() {
		return labelComment;
	}

	/**
	 * Sets the value of the labelComment property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setLabelComment(String value) {
		this.labelComment = value;
	}

	/**
	 * Gets the value of the labelId property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getLabelId() {
		return labelId;
	}

	/**
	 * Sets the value of the labelId property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setLabelId(String value) {
		this.labelId = value;
	}

	/**
	 * Gets the value of the labelString property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getLabelString() {
		return labelString;
	}

	/**
	 * Sets the value of the labelString property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setLabelString(String value) {
		this.labelString = value;
	}

}
