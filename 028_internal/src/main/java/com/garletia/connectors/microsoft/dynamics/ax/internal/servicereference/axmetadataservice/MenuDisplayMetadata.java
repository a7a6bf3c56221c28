/*
 * Registers MenuDisplayMetadata as its own JAXB type extending MenuItemMetadata. With no fields of
 * its own, its serialized content is the parent's.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MenuDisplayMetadata")
public class MenuDisplayMetadata extends MenuItemMetadata implements Serializable {

	private static final long serialVersionUID = 1L;
}
