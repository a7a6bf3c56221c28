/*
 * Request body for a retrieve call, holding the entity name, a Guid id and the ColumnSet of
 * columns to read. JAXB writes these as three child elements in the order given by propOrder. The
 * class is a mutable holder with no validation, so callers fill it through the setters before it
 * is marshalled.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.ColumnSet;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Retrieve", propOrder = {"entityName", "id", "columnSet"})
public class Retrieve implements Serializable {

  private static final long serialVersionUID = 1L;
  // nillable = true makes JAXB write a null field as an empty element flagged xsi:nil instead of
  // leaving it out. The same holds for id and columnSet below.
  @XmlElement(name = "entityName", nillable = true)
  protected String entityName;
  @XmlElement(name = "id", nillable = true)
  protected Guid id;
  @XmlElement(name = "columnSet", nillable = true)
  protected ColumnSet columnSet;

  public String getEntityName() {
    return entityName;
  }

  public void setEntityName(String value) {
    this.entityName = value;
  }

  public Guid getId() {
    return id;
  }

  public void setId(Guid value) {
    this.id = value;
  }

  public ColumnSet getColumnSet() {
    return columnSet;
  }

  public void setColumnSet(ColumnSet value) {
    this.columnSet = value;
  }
}
