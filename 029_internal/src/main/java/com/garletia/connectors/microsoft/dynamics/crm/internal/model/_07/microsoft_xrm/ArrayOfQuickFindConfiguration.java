package com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.microsoft_xrm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfQuickFindConfiguration complex type.
 **/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfQuickFindConfiguration", propOrder = {
    "quickFindConfigurations"})
public class ArrayOfQuickFindConfiguration
	implements Serializable {

  // Fixed version id; keep it unchanged unless the serialized form changes, or previously
  // serialized instances will fail to deserialize.
  private static final long serialVersionUID = 1L;

  // Items are repeated QuickFindConfiguration elements with no wrapper; a null item is written as
  // a nil element.
  @XmlElement(name = "QuickFindConfiguration", nillable = true)
  protected List<QuickFindConfiguration> quickFindConfigurations;

  /**
   * Gets the value of the quickFindConfigurations property.
   * <p>
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * <p>
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getQuickFindConfigurations().add(newItem);
   * </pre>
   * <p>
   * <p>
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link QuickFindConfiguration }
   */
  public List<QuickFindConfiguration> getQuickFindConfigurations() {
    // Created on first access so the getter never returns null and an unset list marshals as
    // empty.
    if (quickFindConfigurations == null) {
      quickFindConfigurations = new ArrayList<QuickFindConfiguration>();
    }
    return this.quickFindConfigurations;
  }

  // Accepts null; the next getter call then replaces it with a new empty list.
  public void setQuickFindConfigurations(List<QuickFindConfiguration> value) {
    this.quickFindConfigurations = value;
  }

}
