package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ActionPaneTabControlMetadata complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="ActionPaneTabControlMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Objects}FormControlMetadata">
 *       &lt;sequence>
 *         &lt;element name="ButtonGroups" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Objects}ArrayOfButtonGroupControlMetadata" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ActionPaneTabControlMetadata", propOrder = { "buttonGroups" })
public class ActionPaneTabControlMetadata extends FormControlMetadata implements Serializable {

	// The value is fixed at 1, the same as the other metadata types, to keep Java serialization
	// compatible.
	private static final long serialVersionUID = 1L;

	// When nillable is set, an explicit xsi:nil and an omitted element both unmarshal to null
	// here.
	@XmlElement(name = "ButtonGroups", nillable = true)
	protected ArrayOfButtonGroupControlMetadata buttonGroups;

	/**
	 * Gets the value of the buttonGroups property.
	 *
	 * @return possible object is {@link ArrayOfButtonGroupControlMetadata }
	 */
	public ArrayOfButtonGroupControlMetadata getButtonGroups() {
		// This returns null if ButtonGroups was absent or nil. It does not create an empty
		// wrapper.
		return buttonGroups;
	}

	/**
	 * Sets the value of the buttonGroups property.
	 *
	 * @param value
	 *            allowed object is {@link ArrayOfButtonGroupControlMetadata }
	 */
	public void setButtonGroups(ArrayOfButtonGroupControlMetadata value) {
		this.buttonGroups = value;
	}

}
