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
 * Java class for ArrayOfButtonControlMetadata complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="ArrayOfButtonControlMetadata">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ButtonControlMetadata" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Objects}ButtonControlMetadata" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfButtonControlMetadata", propOrder = { "buttonControlMetadatas" })
public class ArrayOfButtonControlMetadata implements Serializable {

	// The value is fixed at 1 to keep Java serialization stable for this wrapper.
	private static final long serialVersionUID = 1L;

	// nillable entries unmarshal as null list items. An empty list and an absent list look the
	// same to callers.
	@XmlElement(name = "ButtonControlMetadata", nillable = true)
	protected List<ButtonControlMetadata> buttonControlMetadatas;

	/**
	 * Gets the value of the buttonControlMetadatas property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the buttonControlMetadatas property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getButtonControlMetadatas().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ButtonControlMetadata }
	 *
	 *
	 */
	public List<ButtonControlMetadata> getButtonControlMetadatas() {
		// The first call allocates an empty ArrayList, so callers can add to it without a setter.
		if (buttonControlMetadatas == null) {
			buttonControlMetadatas = new ArrayList<ButtonControlMetadata>();
		}
		return this.buttonControlMetadatas;
	}

}
