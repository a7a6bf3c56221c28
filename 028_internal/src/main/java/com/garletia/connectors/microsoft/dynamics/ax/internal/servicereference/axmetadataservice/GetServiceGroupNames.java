/*
 * Empty JAXB request body for the argument-free GetServiceGroupNames call;
 * GetServiceGroupNamesResponse carries the string-array answer.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access with no instance fields means the element marshals with no children.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "GetServiceGroupNames", namespace = "http://tempuri.org/")
public class GetServiceGroupNames implements Serializable {

	private static final long serialVersionUID = 1L;

}
