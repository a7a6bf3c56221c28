/*
 * Wraps a list of LocalizedLabel objects, each marshalled as one LocalizedLabel element inside the
 * container.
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
@XmlType(name = "ArrayOfLocalizedLabel", propOrder = {"localizedLabels"})
public class ArrayOfLocalizedLabel implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "LocalizedLabel")
  protected List<LocalizedLabel> localizedLabels;

  // Creates the list on first call and returns it live; an absent element on input leaves the
  // field null until then, so callers never get null from this getter.
  public List<LocalizedLabel> getLocalizedLabels() {
    if (localizedLabels == null) {
      localizedLabels = new ArrayList<LocalizedLabel>();
    }
    return localizedLabels;
  }

  public void setLocalizedLabels(List<LocalizedLabel> value) {
    this.localizedLabels = value;
  }
}
