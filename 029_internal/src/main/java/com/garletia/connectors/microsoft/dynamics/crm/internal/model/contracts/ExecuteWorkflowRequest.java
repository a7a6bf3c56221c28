/*
 * Carries the three values of a workflow-execution request as JAXB-bound fields on an
 * OrganizationRequest subclass. Callers fill it through the setters. When marshalling, JAXB reads
 * the fields directly and writes EntityId, InputArguments and WorkflowId in that order.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "ExecuteWorkflowRequest",
    propOrder = {"entityId", "inputArguments", "workflowId"}
)
public class ExecuteWorkflowRequest extends OrganizationRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  @XmlElement(name = "EntityId")
  protected Guid entityId;

  // This field is nillable, so a null collection is written as an element with xsi:nil rather than
  // left out. The two Guid fields are not nillable and are simply omitted when null.
  @XmlElement(name = "InputArguments", nillable = true)
  protected InputArgumentCollection inputArguments;

  @XmlElement(name = "WorkflowId")
  protected Guid workflowId;

  public Guid getEntityId() {
    return entityId;
  }

  public void setEntityId(Guid value) {
    entityId = value;
  }

  public InputArgumentCollection getInputArguments() {
    return inputArguments;
  }

  public void setInputArguments(InputArgumentCollection value) {
    inputArguments = value;
  }

  public Guid getWorkflowId() {
    return workflowId;
  }

  public void setWorkflowId(Guid value) {
    workflowId = value;
  }
}
