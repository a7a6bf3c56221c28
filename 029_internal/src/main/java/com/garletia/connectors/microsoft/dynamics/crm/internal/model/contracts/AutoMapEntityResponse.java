/*
 * Binds the XML type AutoMapEntityResponse through JAXB field access; it declares no elements of
 * its own, so its content comes only from OrganizationResponse.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AutoMapEntityResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AutoMapEntityResponse")
public class AutoMapEntityResponse
    extends OrganizationResponse
    implements Serializable {

  /**
   * Serialization version kept at 1L; altering it makes previously serialized instances fail to
   * deserialize.
   */
  private final static long serialVersionUID = 1L;

}
