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
 * Java class for ArrayOfButtonGroupControlMetadata complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="ArrayOfButtonGroupControlMetadata">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ButtonGroupControlMetadata" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Objects}ButtonGroupControlMetadata" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfButtonGroupControlMetadata", propOrder = { "buttonGroupControlMetadatas" })
public class ArrayOfButtonGroupControlMetadata implements Serializable {

	// The value is fixed at 1 to keep Java serialization stable for this wrapper.
	private static final long serialVersionUID = 1L;

	// The list can contain null items from nil elements. Order is preserved from the XML.
	@XmlElement(name = "ButtonGroupControlMetadata", nillable = true)
	protected List<ButtonGroupControlMetadata> buttonGroupControlMetadatas;

	/**
	 * Gets the value of the buttonGroupControlMetadatas property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the buttonGroupControlMetadatas property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getButtonGroupControlMetadatas().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ButtonGroupControlMetadata }
	 *
	 *
	 */
	public List<ButtonGroupControlMetadata> getButtonGroupControlMetadatas() {
		// The list is created lazily, so this getter never returns null, and the returned list is
		// this object's own storage.
		if (buttonGroupControlMetadatas == null) {
			buttonGroupControlMetadatas = new ArrayList<ButtonGroupControlMetadata>();
		}
		return this.buttonGroupControlMetadatas;
	}

}
