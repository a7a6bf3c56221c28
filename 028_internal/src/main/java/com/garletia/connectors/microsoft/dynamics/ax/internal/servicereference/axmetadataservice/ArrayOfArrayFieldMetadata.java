package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ArrayOfArrayFieldMetadata complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="ArrayOfArrayFieldMetadata">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ArrayFieldMetadata" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Objects}ArrayFieldMetadata" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfArrayFieldMetadata", propOrder = { "arrayFieldMetadatas" })
public class ArrayOfArrayFieldMetadata implements Serializable {

	// The value is fixed at 1 to keep Java serialization stable for this wrapper.
	private static final long serialVersionUID = 1L;

	// Elements marked nil become null entries inside the list, so callers should skip or handle
	// them.
	@XmlElement(name = "ArrayFieldMetadata", nillable = true)
	protected List<ArrayFieldMetadata> arrayFieldMetadatas;

	/**
	 * Gets the value of the arrayFieldMetadatas property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the arrayFieldMetadatas property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getArrayFieldMetadatas().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ArrayFieldMetadata }
	 *
	 *
	 */
	public List<ArrayFieldMetadata> getArrayFieldMetadatas() {
		// This creates the list on first access so callers can add to it directly. The same live
		// instance is returned every time.
		if (arrayFieldMetadatas == null) {
			arrayFieldMetadatas = new ArrayList<ArrayFieldMetadata>();
		}
		return this.arrayFieldMetadatas;
	}

}
