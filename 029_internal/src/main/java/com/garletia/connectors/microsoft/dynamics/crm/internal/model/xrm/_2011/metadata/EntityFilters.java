/*
 * JAXB type whose content is a whitespace-separated list of filter names held as text, rather than
 * child elements.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EntityFilters", propOrder = {})
public class EntityFilters implements Serializable {

  private static final long serialVersionUID = 1L;
  // @XmlValue with @XmlList makes the list the element's text content, joined by spaces. For
  // example, ["Entity", "Attributes"] becomes "Entity Attributes".
  @XmlValue
  @XmlList
  protected List<String> values;

  // No setter exists, so callers fill the filters by adding to this lazily created live list.
  public List<String> getValues() {
    if (values == null) {
      values = new java.util.ArrayList<String>();
    }
    return values;
  }
}
