/*
 * Holds the single Guid returned in a workflow-execution response. Because access is by field,
 * JAXB unmarshals it straight into the field, and getId reads it back.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "ExecuteWorkflowResponse",
    propOrder = {"id"}
)
public class ExecuteWorkflowResponse extends OrganizationResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  // This element is not nillable, so a missing Id element leaves this field null after
  // unmarshalling.
  @XmlElement(name = "Id")
  protected Guid id;

  public Guid getId() {
    return id;
  }

  public void setId(Guid value) {
    id = value;
  }
}
