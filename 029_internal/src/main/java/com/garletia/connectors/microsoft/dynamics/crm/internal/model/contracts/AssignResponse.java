/*
 * Binds the XML type AssignResponse through JAXB field access; it adds no fields, so it carries
 * only what OrganizationResponse maps.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AssignResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssignResponse")
public class AssignResponse
    extends OrganizationResponse
    implements Serializable {

  /**
   * Fixed version for Java serialization; changing it makes previously serialized instances fail
   * to deserialize.
   */
  private final static long serialVersionUID = 1L;

}
