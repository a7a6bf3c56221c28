/*
 * Empty JAXB type bound to the XML type DeleteOptionValueResponse. It adds no fields, so all its
 * content comes from OrganizationResponse.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteOptionValueResponse")
public class DeleteOptionValueResponse extends OrganizationResponse implements Serializable {

	private static final long serialVersionUID = 1L;
}
