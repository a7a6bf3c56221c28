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
 * Java class for ArrayOfCalculatedFieldMetadata complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="ArrayOfCalculatedFieldMetadata">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CalculatedFieldMetadata" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Objects}CalculatedFieldMetadata" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfCalculatedFieldMetadata", propOrder = { "calculatedFieldMetadatas" })
public class ArrayOfCalculatedFieldMetadata implements Serializable {

	// The value is fixed at 1 to keep Java serialization stable for this wrapper.
	private static final long serialVersionUID = 1L;

	// Null items can appear where CalculatedFieldMetadata elements were nil. Handle them when
	// iterating.
	@XmlElement(name = "CalculatedFieldMetadata", nillable = true)
	protected List<CalculatedFieldMetadata> calculatedFieldMetadatas;

	/**
	 * Gets the value of the calculatedFieldMetadatas property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the calculatedFieldMetadatas property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getCalculatedFieldMetadatas().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CalculatedFieldMetadata }
	 *
	 *
	 */
	public List<CalculatedFieldMetadata> getCalculatedFieldMetadatas() {
		// This allocates on first use, so repeated calls share one live list and never return
		// null.
		if (calculatedFieldMetadatas == null) {
			calculatedFieldMetadatas = new ArrayList<CalculatedFieldMetadata>();
		}
		return this.calculatedFieldMetadatas;
	}

}
