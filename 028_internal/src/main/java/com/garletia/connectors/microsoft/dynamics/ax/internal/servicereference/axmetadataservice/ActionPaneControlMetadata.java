package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ActionPaneControlMetadata complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="ActionPaneControlMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Objects}FormControlMetadata">
 *       &lt;sequence>
 *         &lt;element name="Tabs" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Objects}ArrayOfActionPaneTabControlMetadata" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ActionPaneControlMetadata", propOrder = { "tabs" })
public class ActionPaneControlMetadata extends FormControlMetadata implements Serializable {

	// The value is fixed at 1, so a Java-serialized form saved earlier stays readable after
	// compatible field changes.
	private static final long serialVersionUID = 1L;

	// nillable lets the element appear with xsi:nil. Both a nil element and an absent one leave
	// this field null.
	@XmlElement(name = "Tabs", nillable = true)
	protected ArrayOfActionPaneTabControlMetadata tabs;

	/**
	 * Gets the value of the tabs property.
	 *
	 * @return possible object is {@link ArrayOfActionPaneTabControlMetadata }
	 */
	public ArrayOfActionPaneTabControlMetadata getTabs() {
		// This may return null when the message had no Tabs element, so callers must check before
		// iterating.
		return tabs;
	}

	/**
	 * Sets the value of the tabs property.
	 *
	 * @param value
	 *            allowed object is {@link ArrayOfActionPaneTabControlMetadata }
	 */
	public void setTabs(ArrayOfActionPaneTabControlMetadata value) {
		this.tabs = value;
	}

}
