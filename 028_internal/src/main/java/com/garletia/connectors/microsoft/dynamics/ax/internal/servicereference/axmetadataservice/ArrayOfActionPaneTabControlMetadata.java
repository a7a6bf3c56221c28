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
 * Java class for ArrayOfActionPaneTabControlMetadata complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="ArrayOfActionPaneTabControlMetadata">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ActionPaneTabControlMetadata" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Objects}ActionPaneTabControlMetadata" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfActionPaneTabControlMetadata", propOrder = { "actionPaneTabControlMetadatas" })
public class ArrayOfActionPaneTabControlMetadata implements Serializable {

	// The value is fixed at 1 to keep Java serialization stable for this wrapper.
	private static final long serialVersionUID = 1L;

	// nillable entries mean the list can contain null items for xsi:nil elements. Iterate with
	// null checks.
	@XmlElement(name = "ActionPaneTabControlMetadata", nillable = true)
	protected List<ActionPaneTabControlMetadata> actionPaneTabControlMetadatas;

	/**
	 * Gets the value of the actionPaneTabControlMetadatas property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the actionPaneTabControlMetadatas property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getActionPaneTabControlMetadatas().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ActionPaneTabControlMetadata }
	 *
	 *
	 */
	public List<ActionPaneTabControlMetadata> getActionPaneTabControlMetadatas() {
		// The list is created lazily, so this getter never returns null. An unmarshalled message
		// with no items yields an empty list.
		if (actionPaneTabControlMetadatas == null) {
			actionPaneTabControlMetadatas = new ArrayList<ActionPaneTabControlMetadata>();
		}
		return this.actionPaneTabControlMetadatas;
	}

}
