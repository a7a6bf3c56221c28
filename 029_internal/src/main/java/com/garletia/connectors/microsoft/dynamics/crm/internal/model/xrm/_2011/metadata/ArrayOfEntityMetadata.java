/*
 * JAXB wrapper for a sequence of EntityMetadata entries. It maps one list field to repeated
 * EntityMetadata elements.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEntityMetadata", propOrder = {"entityMetadatas"})
public class ArrayOfEntityMetadata implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "EntityMetadata")
  protected List<EntityMetadata> entityMetadatas;

  // Lazily creates the list, so callers can add to the returned live list without null checks. A
  // value passed to the setter is stored as given, not copied.
  public List<EntityMetadata> getEntityMetadatas() {
    if (entityMetadatas == null) {
      entityMetadatas = new ArrayList<EntityMetadata>();
    }
    return entityMetadatas;
  }

  public void setEntityMetadatas(List<EntityMetadata> value) {
    this.entityMetadatas = value;
  }
}
