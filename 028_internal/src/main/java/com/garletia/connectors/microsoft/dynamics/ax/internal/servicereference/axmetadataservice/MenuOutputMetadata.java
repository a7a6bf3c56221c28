/*
 * Adds no fields to MenuItemMetadata. JAXB maps the MenuOutputMetadata schema type to it because
 * the parent lists it in @XmlSeeAlso.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MenuOutputMetadata")
public class MenuOutputMetadata extends MenuItemMetadata implements Serializable {

    private static final long serialVersionUID = 1L;

}
