/*
 * Ties the XML type PublishAllXmlRequest to an OrganizationRequest subclass that declares no
 * fields.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access and no declared fields, JAXB finds nothing in this class to bind.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PublishAllXmlRequest")
public class PublishAllXmlRequest extends OrganizationRequest implements Serializable
{

	private static final long serialVersionUID = 1L;

}
