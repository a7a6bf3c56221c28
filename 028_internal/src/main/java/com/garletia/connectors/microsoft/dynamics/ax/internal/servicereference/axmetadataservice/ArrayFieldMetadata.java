package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ArrayFieldMetadata complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="ArrayFieldMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Objects}DataFieldMetadata">
 *       &lt;sequence>
 *         &lt;element name="ArrayFieldIndex" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="TableFieldId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayFieldMetadata", propOrder = { "arrayFieldIndex", "tableFieldId" })
public class ArrayFieldMetadata extends DataFieldMetadata implements Serializable {

	// The value is fixed at 1 so this subclass serializes compatibly with DataFieldMetadata peers.
	private static final long serialVersionUID = 1L;

	// These are boxed Integers, so a missing element leaves null and not 0. Check for null before
	// unboxing.
	@XmlElement(name = "ArrayFieldIndex")
	protected Integer arrayFieldIndex;

	@XmlElement(name = "TableFieldId")
	protected Integer tableFieldId;

	/**
	 * Gets the value of the arrayFieldIndex property.
	 *
	 * @return possible object is {@link Integer }
	 */
	public Integer getArrayFieldIndex() {
		// This returns null when ArrayFieldIndex was absent. Unboxing it directly would throw
		// NullPointerException.
		return arrayFieldIndex;
	}

	/**
	 * Sets the value of the arrayFieldIndex property.
	 *
	 * @param value
	 *            allowed object is {@link Integer }
	 */
	public void setArrayFieldIndex(Integer value) {
		this.arrayFieldIndex = value;
	}

	/**
	 * Gets the value of the tableFieldId property.
	 *
	 * @return possible object is {@link Integer }
	 */
	public Integer getTableFieldId() {
		// This returns null when TableFieldId was absent from the message.
		return tableFieldId;
	}

	/**
	 * Sets the value of the tableFieldId property.
	 *
	 * @param value
	 *            allowed object is {@link Integer }
	 */
	public void setTableFieldId(Integer value) {
		this.tableFieldId = value;
	}

}
