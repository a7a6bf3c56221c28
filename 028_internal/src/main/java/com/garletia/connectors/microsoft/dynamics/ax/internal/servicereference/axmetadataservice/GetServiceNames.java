/*
 * Empty JAXB request body for the argument-free GetServiceNames call; GetServiceNamesResponse
 * returns the names as a string array.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * No instance fields, so the root element is written without children.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "GetServiceNames", namespace = "http://tempuri.org/")
public class GetServiceNames implements Serializable {

	private static final long serialVersionUID = 1L;

}
