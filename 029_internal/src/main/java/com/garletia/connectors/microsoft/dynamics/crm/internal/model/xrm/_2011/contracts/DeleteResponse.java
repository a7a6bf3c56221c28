/*
 * Empty JAXB type bound to the XML type DeleteResponse. It declares no fields of its own beyond
 * what OrganizationResponse provides.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteResponse")
public class DeleteResponse extends OrganizationResponse implements Serializable {

	private static final long serialVersionUID = 1L;
}
