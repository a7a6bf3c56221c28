/*
 * Holds an AllColumns flag and a Columns wrapper of strings, bound to XML by field with AllColumns
 * first.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays.ArrayOfstring;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ColumnSet", propOrder = {"allColumns", "columns"})
public class ColumnSet implements Serializable {

  private static final long serialVersionUID = 1L;
  // Primitive, so it is always marshalled and is false when absent; the class does not reconcile
  // it with columns, so both can be set at once.
  @XmlElement(name = "AllColumns")
  protected boolean allColumns;
  // Nillable; unlike the list inside ArrayOfstring, this wrapper is not created lazily, so
  // getColumns returns null until it is set.
  @XmlElement(name = "Columns", nillable = true)
  protected ArrayOfstring columns;

  public boolean isAllColumns() {
    return allColumns;
  }

  public void setAllColumns(boolean value) {
    this.allColumns = value;
  }

  public ArrayOfstring getColumns() {
    return columns;
  }

  public void setColumns(ArrayOfstring value) {
    this.columns = value;
  }
}
