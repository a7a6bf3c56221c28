/*
 * Binds the UpdateAttributeResponse XML type; it has no fields of its own, so only inherited
 * OrganizationResponse state is marshalled.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de UpdateAttributeResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateAttributeResponse")
public class UpdateAttributeResponse extends OrganizationResponse implements Serializable {

  /**
   * Fixed serialization version; altering it breaks reading of earlier serialized instances.
   */
  private static final long serialVersionUID = 1L;

}
