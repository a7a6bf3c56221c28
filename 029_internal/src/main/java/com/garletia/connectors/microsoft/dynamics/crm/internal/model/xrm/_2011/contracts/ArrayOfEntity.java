/*
 * Wraps a list of Entity objects, used as the Entities of EntityCollection, with one Entity
 * element per item.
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
@XmlType(name = "ArrayOfEntity", propOrder = {"entities"})
public class ArrayOfEntity implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "Entity")
  protected List<Entity> entities;

  // Lazily creates the list and returns it live, so this getter gives an empty list rather than
  // null when there are no entities.
  public List<Entity> getEntities() {
    if (entities == null) {
      entities = new ArrayList<Entity>();
    }
    return entities;
  }

  public void setEntities(List<Entity> value) {
    this.entities = value;
  }
}
