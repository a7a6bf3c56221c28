package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Extends the button metadata with a nested button collection.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MenuButtonControlMetadata", propOrder = { "buttons" })
public class MenuButtonControlMetadata extends ButtonControlMetadata implements Serializable {

	private static final long serialVersionUID = 1L;
	// May be null when the service sends nil or omits the element; callers must check before
	// iterating.
	@XmlElement(name = "Buttons", nillable = true)
	protected ArrayOfButtonControlMetadata buttons;

	/**
	 * Gets the value of the buttons property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ArrayOfButtonControlMetadata }
	 *     
	 */
	public ArrayOfButtonControlMetadata getButtons() {
		return buttons;
	}

	/**
	 * Sets the value of the buttons property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ArrayOfButtonControlMetadata }
	 *     
	 */
	public void setButtons(ArrayOfButtonControlMetadata value) {
		this.buttons = value;
	}

}
