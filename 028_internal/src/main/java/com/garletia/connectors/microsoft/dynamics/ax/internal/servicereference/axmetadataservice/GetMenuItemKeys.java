/*
 * Binds the bare GetMenuItemKeys element of the tempuri.org namespace, which has no child
 * elements.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An empty name declares the schema type anonymous, tied only to this root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "GetMenuItemKeys", namespace = "http://tempuri.org/")
public class GetMenuItemKeys implements Serializable {

    private static final long serialVersionUID = 1L;

}
