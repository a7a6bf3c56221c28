/*
 * Wraps a list of ArrayOfTimeInfo entries, each written as a repeated ArrayOfTimeInfo element,
 * giving a list of lists in XML.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfArrayOfTimeInfo", propOrder = {"arrayOfTimeInfos"})
public class ArrayOfArrayOfTimeInfo implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "ArrayOfTimeInfo")
  protected List<ArrayOfTimeInfo> arrayOfTimeInfos;

  // Creates the list on first call, so callers never get null and can add to the returned live
  // list; after setArrayOfTimeInfos(null), the next call starts a new empty list.
  public List<ArrayOfTimeInfo> getArrayOfTimeInfos() {
    if (arrayOfTimeInfos == null) {
      arrayOfTimeInfos = new ArrayList<ArrayOfTimeInfo>();
    }
    return arrayOfTimeInfos;
  }

  public void setArrayOfTimeInfos(List<ArrayOfTimeInfo> value) {
    this.arrayOfTimeInfos = value;
  }
}
