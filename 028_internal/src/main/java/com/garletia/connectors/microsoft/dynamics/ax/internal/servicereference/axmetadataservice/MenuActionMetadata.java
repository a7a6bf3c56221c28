/*
 * Gives a MenuItemMetadata subclass its own JAXB type name, MenuActionMetadata. It declares no
 * fields, so its XML content and accessors all come from MenuItemMetadata.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MenuActionMetadata")
public class MenuActionMetadata extends MenuItemMetadata implements Serializable {

	private static final long serialVersionUID = 1L;
}
