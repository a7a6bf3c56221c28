/*
 * JAXB wrapper for a sequence of ManagedPropertyMetadata entries. It maps one list field to
 * repeated ManagedPropertyMetadata elements.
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
@XmlType(name = "ArrayOfManagedPropertyMetadata", propOrder = {"managedPropertyMetadatas"})
public class ArrayOfManagedPropertyMetadata implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "ManagedPropertyMetadata")
  protected List<ManagedPropertyMetadata> managedPropertyMetadatas;

  // Never returns null: a missing list is replaced by a new empty ArrayList held in the field. An
  // empty list yields no child elements on marshalling, and changes to the returned list alter
  // this object.
  public List<ManagedPropertyMetadata> getManagedPropertyMetadatas() {
    if (managedPropertyMetadatas == null) {
      managedPropertyMetadatas = new ArrayList<ManagedPropertyMetadata>();
    }
    return managedPropertyMetadatas;
  }

  public void setManagedPropertyMetadatas(List<ManagedPropertyMetadata> value) {
    this.managedPropertyMetadatas = value;
  }
}
