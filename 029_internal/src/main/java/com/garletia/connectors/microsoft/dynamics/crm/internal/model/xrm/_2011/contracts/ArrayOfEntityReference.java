/*
 * Wraps a list of EntityReference values so that they marshal as repeated EntityReference elements
 * inside one container element.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEntityReference", propOrder = {"entityReferences"})
public class ArrayOfEntityReference implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "EntityReference")
  protected List<EntityReference> entityReferences;

  // Returns the live list, creating it when it is null; adding two references yields two
  // EntityReference elements in insertion order, and duplicates are kept.
  public List<EntityReference> getEntityReferences() {
    if (entityReferences == null) {
      entityReferences = new ArrayList<EntityReference>();
    }
    return entityReferences;
  }

  public void setEntityReferences(List<EntityReference> value) {
    this.entityReferences = value;
  }
}
