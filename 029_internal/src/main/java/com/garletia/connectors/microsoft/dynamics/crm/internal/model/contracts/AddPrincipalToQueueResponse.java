/*
 * JAXB type for the reply to an add-principal-to-queue request. It is marshalled under its own XML
 * type name, with only the inherited OrganizationResponse content.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AddPrincipalToQueueResponse complex type.
 **/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddPrincipalToQueueResponse")
public class AddPrincipalToQueueResponse
	extends OrganizationResponse
	implements Serializable {

  /**
   * Declared so Java serialization uses this value rather than computing one.
   */
  private static final long serialVersionUID = 1L;

}
