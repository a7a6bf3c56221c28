/*
 * Carries one text string with its integer language code and an optional managed flag, for XML
 * binding. It extends MetadataBase, and Label groups several of these in a collection.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.MetadataBase;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LocalizedLabel", propOrder = {"isManaged", "label", "languageCode"})
public class LocalizedLabel extends MetadataBase implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "IsManaged", nillable = true)
  protected Boolean isManaged;
  @XmlElement(name = "Label", nillable = true)
  protected String label;
  // This is a primitive int, so it is never nil and is always written. An unset code marshals as
  // 0, unlike the nullable Boolean and String fields above.
  @XmlElement(name = "LanguageCode")
  protected int languageCode;

  public Boolean getIsManaged() {
    return isManaged;
  }

  public void setIsManaged(Boolean value) {
    this.isManaged = value;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String value) {
    this.label = value;
  }

  public int getLanguageCode() {
    return languageCode;
  }

  public void setLanguageCode(int value) {
    this.languageCode = value;
  }
}
