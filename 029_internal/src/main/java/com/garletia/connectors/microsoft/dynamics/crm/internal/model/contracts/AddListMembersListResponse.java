/*
 * JAXB type for the reply to an add-list-members request. It declares no elements of its own, so
 * its XML holds only what OrganizationResponse maps.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AddListMembersListResponse complex type.
 **/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddListMembersListResponse")
public class AddListMembersListResponse
	extends OrganizationResponse
	implements Serializable {

  /**
   * An explicit serial version stops Java serialization from deriving one from the class
   * structure.
   */
  private static final long serialVersionUID = 1L;

}
