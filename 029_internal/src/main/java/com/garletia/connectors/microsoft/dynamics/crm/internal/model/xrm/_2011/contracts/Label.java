/*
 * Holds display text for XML binding in two forms: a collection of LocalizedLabel entries and one
 * separate LocalizedLabel. Both fields are optional and are written as nil elements when null. The
 * propOrder fixes LocalizedLabels before UserLocalizedLabel in the output.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Label", propOrder = {"localizedLabels", "userLocalizedLabel"})
public class Label implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "LocalizedLabels", nillable = true)
  protected LocalizedLabelCollection localizedLabels;
  @XmlElement(name = "UserLocalizedLabel", nillable = true)
  protected LocalizedLabel userLocalizedLabel;

  public LocalizedLabelCollection getLocalizedLabels() {
    return localizedLabels;
  }

  public void setLocalizedLabels(LocalizedLabelCollection value) {
    this.localizedLabels = value;
  }

  public LocalizedLabel getUserLocalizedLabel() {
    return userLocalizedLabel;
  }

  public void setUserLocalizedLabel(LocalizedLabel value) {
    this.userLocalizedLabel = value;
  }
}
