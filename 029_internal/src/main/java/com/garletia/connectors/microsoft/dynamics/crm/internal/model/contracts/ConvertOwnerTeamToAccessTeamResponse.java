/*
 * Reply type with no body for turning an owner team into an access team; JAXB maps it by field to
 * the named schema type and it adds no element.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConvertOwnerTeamToAccessTeamResponse")
public class ConvertOwnerTeamToAccessTeamResponse
  extends OrganizationResponse
  implements Serializable
{

  /**
   * Instances serialized under a different value fail to deserialize, so keep this fixed.
   */
  private final static long serialVersionUID = 1L;

}
