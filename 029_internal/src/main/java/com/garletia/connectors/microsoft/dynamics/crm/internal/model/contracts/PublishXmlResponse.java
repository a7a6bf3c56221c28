/*
 * Connects the XML type PublishXmlResponse to an OrganizationResponse subclass that holds no
 * fields and adds no elements.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PublishXmlResponse")
public class PublishXmlResponse extends OrganizationResponse implements Serializable
{

	/**
	 * Must stay unchanged for Java serialization to read instances written earlier.
	 */
	private static final long serialVersionUID = 1L;

}
