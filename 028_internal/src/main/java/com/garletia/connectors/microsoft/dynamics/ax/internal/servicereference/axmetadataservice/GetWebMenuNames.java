/*
 * Maps the GetWebMenuNames root element in the tempuri.org namespace. The class declares no
 * instance fields, so JAXB turns it into an element without content.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "GetWebMenuNames", namespace = "http://tempuri.org/")
public class GetWebMenuNames implements Serializable {
	/**
	 * Fixed so serialized instances remain compatible after recompiling.
	 */
	private static final long serialVersionUID = 1L;

}
