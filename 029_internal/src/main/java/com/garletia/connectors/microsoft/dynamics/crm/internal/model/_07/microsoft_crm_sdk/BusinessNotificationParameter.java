/*
 * JAXB binding of the BusinessNotificationParameter XML type: two string fields, Data and
 * DataType, bound by field access and written in that order.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.microsoft_crm_sdk;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BusinessNotificationParameter", propOrder = {"data", "dataType"})
public class BusinessNotificationParameter implements Serializable {

  private static final long serialVersionUID = 1L;
  // Being nillable, a null field is written as an element marked xsi:nil instead of being left
  // out.
  @XmlElement(name = "Data", nillable = true)
  protected String data;
  @XmlElement(name = "DataType", nillable = true)
  protected String dataType;

  public String getData() {
    return data;
  }

  public void setData(String value) {
    this.data = value;
  }

  public String getDataType() {
    return dataType;
  }

  public void setDataType(String value) {
    this.dataType = value;
  }
}
