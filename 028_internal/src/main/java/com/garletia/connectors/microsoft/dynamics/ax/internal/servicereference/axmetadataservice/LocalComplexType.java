/*
 * Binds XML Schema's localComplexType, in the W3C schema namespace, to a serializable
 * ComplexTypeType subclass that adds no fields, so all of its content comes from the parent.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "localComplexType", namespace = "http://www.w3.org/2001/XMLSchema")
public class LocalComplexType extends ComplexTypeType implements Serializable {

	private static final long serialVersionUID = 1L;
}
