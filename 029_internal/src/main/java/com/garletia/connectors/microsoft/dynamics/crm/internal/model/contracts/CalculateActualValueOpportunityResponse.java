/*
 * Names a distinct XML response type that adds no elements of its own, so all of its content comes
 * from OrganizationResponse.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalculateActualValueOpportunityResponse", propOrder = {})
public class CalculateActualValueOpportunityResponse extends OrganizationResponse implements Serializable {

  // Fixed, so Java serialization of these objects stays compatible while the class shape is
  // unchanged.
  private static final long serialVersionUID = 1L;
}
