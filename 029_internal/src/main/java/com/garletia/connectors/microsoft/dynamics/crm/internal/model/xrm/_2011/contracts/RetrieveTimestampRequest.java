/*
 * Binds the RetrieveTimestampRequest XML type; it declares no instance fields, so JAXB marshals
 * only the state it inherits from OrganizationRequest.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de RetrieveTimestampRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveTimestampRequest")
public class RetrieveTimestampRequest extends OrganizationRequest implements Serializable {

  /**
   * Fixed serialization version; changing it makes previously serialized instances fail to
   * deserialize.
   */
  private static final long serialVersionUID = 1L;

}
