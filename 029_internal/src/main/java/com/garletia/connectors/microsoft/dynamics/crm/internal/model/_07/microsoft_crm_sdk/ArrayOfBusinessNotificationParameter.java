package com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.microsoft_crm_sdk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfBusinessNotificationParameter complex type.
 **/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfBusinessNotificationParameter", propOrder = {
    "businessNotificationParameters"
})
public class ArrayOfBusinessNotificationParameter
	implements Serializable {

  // Fixed version id; keep it unchanged unless the serialized form changes, or previously
  // serialized instances will fail to deserialize.
  private static final long serialVersionUID = 1L;

  // Each list item is written as a repeated BusinessNotificationParameter element with no wrapper;
  // nillable lets a null item be written as an element marked nil instead of being dropped.
  @XmlElement(name = "BusinessNotificationParameter", nillable = true)
  protected List<BusinessNotificationParameter> businessNotificationParameters;

  /**
   * Gets the value of the businessNotificationParameters property.
   * <p>
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * <p>
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getBusinessNotificationParameters().add(newItem);
   * </pre>
   * <p>
   * <p>
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link BusinessNotificationParameter }
   */
  public List<BusinessNotificationParameter> getBusinessNotificationParameters() {
    // Lazy creation means callers never see null, and an object that was never filled marshals as
    // no elements rather than failing.
    if (businessNotificationParameters == null) {
      businessNotificationParameters = new ArrayList<BusinessNotificationParameter>();
    }
    return this.businessNotificationParameters;
  }

  // Unlike the getter, this can store null, which the next getter call replaces with an empty
  // list.
  public void setBusinessNotificationParameters(List<BusinessNotificationParameter> value) {
    this.businessNotificationParameters = value;
  }

}
