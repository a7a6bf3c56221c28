/*
 * Declares MenuItemButtonControlMetadata as a separate JAXB type over ButtonControlMetadata. It
 * adds no fields, so every element and accessor it exposes is inherited.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MenuItemButtonControlMetadata")
public class MenuItemButtonControlMetadata extends ButtonControlMetadata implements Serializable {

	private static final long serialVersionUID = 1L;
}
