/*
 * Binds the XML type AssociateEntitiesResponse through JAXB field access; it declares no elements,
 * so its content is only what OrganizationResponse maps.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AssociateEntitiesResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssociateEntitiesResponse")
public class AssociateEntitiesResponse
    extends OrganizationResponse
    implements Serializable {

  /**
   * Serialization version kept at 1L; altering it makes previously serialized instances fail to
   * deserialize.
   */
  private final static long serialVersionUID = 1L;

}
