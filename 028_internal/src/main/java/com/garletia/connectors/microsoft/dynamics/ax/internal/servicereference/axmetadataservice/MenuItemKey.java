package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binding; itemType is written before name per propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MenuItemKey", propOrder = { "itemType", "name" })
public class MenuItemKey implements Serializable {

	private static final long serialVersionUID = 1L;
	// Not nillable, so a null item type is omitted from the output; an unrecognised value on input
	// cannot map to a MenuItemType constant.
	@XmlElement(name = "ItemType")
	protected MenuItemType itemType;
	// Nillable, so an explicit nil and an absent name both arrive as null.
	@XmlElement(name = "Name", nillable = true)
	protected String name;

	/**
	 * Gets the value of the itemType property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link MenuItemType }
	 *     
	 */
	public MenuItemType getItemType() {
		return itemType;
	}

	/**
	 * Sets the value of the itemType property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link MenuItemType }
	 *     
	 */
	public void setItemType(MenuItemType value) {
		this.itemType = value;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setName(String value) {
		this.name = value;
	}

}
