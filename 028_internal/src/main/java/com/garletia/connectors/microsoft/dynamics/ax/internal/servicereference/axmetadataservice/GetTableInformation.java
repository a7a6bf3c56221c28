/*
 * Empty JAXB request body for the parameterless GetTableInformation call; its result comes back in
 * GetTableInformationResponse as an ArrayOfTableInformation.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The empty type name makes this an anonymous type, and with no fields nothing nests inside the
 * element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "GetTableInformation", namespace = "http://tempuri.org/")
public class GetTableInformation implements Serializable {

	private static final long serialVersionUID = 1L;

}
