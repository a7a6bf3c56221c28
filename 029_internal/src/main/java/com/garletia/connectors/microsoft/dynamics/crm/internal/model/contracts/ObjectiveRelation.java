/*
 * Carries the Guid of one objective, bound by JAXB to a nillable ObjectiveId element through the
 * field.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObjectiveRelation", propOrder = {"objectiveId"})
public class ObjectiveRelation implements Serializable {

  private static final long serialVersionUID = 1L;
  // A null id is marshalled as an explicit nil element, so an unset relation is still present in
  // the XML.
  @XmlElement(name = "ObjectiveId", nillable = true)
  protected Guid objectiveId;

  public Guid getObjectiveId() {
    return objectiveId;
  }

  public void setObjectiveId(Guid value) {
    this.objectiveId = value;
  }
}
