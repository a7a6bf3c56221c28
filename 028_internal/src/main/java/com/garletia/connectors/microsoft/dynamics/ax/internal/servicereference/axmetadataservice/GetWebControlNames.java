/*
 * Binds the GetWebControlNames root element in the tempuri.org namespace for JAXB. Having no
 * instance fields, it maps to an element with no children.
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
@XmlRootElement(name = "GetWebControlNames", namespace = "http://tempuri.org/")
public class GetWebControlNames implements Serializable{
	/**
	 * Fixed value keeps serialized instances readable after the class is recompiled.
	 */
	private static final long serialVersionUID = 1L;

}
