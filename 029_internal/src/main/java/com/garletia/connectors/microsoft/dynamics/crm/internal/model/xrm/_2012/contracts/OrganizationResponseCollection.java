/*
 * Models a JAXB collection of ExecuteMultiple response items, bound to the XML type
 * ExecuteMultipleResponseItemCollection, where each list entry is marshalled as one
 * ExecuteMultipleResponseItem element.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2012.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExecuteMultipleResponseItemCollection", propOrder = {"executeMultipleResponseItems"})
public class OrganizationResponseCollection implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "ExecuteMultipleResponseItem")
  protected List<ExecuteMultipleResponseItem> executeMultipleResponseItems;

  // Creates the list on the first call and returns that same live list afterwards, so callers add
  // items to it and never get null.
  public List<ExecuteMultipleResponseItem> getExecuteMultipleResponseItems() {
    if (executeMultipleResponseItems == null) {
      executeMultipleResponseItems = new ArrayList<ExecuteMultipleResponseItem>();
    }
    return executeMultipleResponseItems;
  }

  // A null value is accepted, and the next get call then replaces it with a new empty list.
  public void setExecuteMultipleResponseItems(List<ExecuteMultipleResponseItem> value) {
    this.executeMultipleResponseItems = value;
  }
}
