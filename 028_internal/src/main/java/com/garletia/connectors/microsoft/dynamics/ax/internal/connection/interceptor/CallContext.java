/*
 * Holds the five string values of the CallContext SOAP header and lets JAXB map each private field
 * straight to an element in the shared data-contract namespace.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.connection.interceptor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * propOrder fixes the element sequence in the serialized header, so a new field must also be added
 * to this list or JAXB will reject the type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CallContext", namespace = CallContext.NAMESPACE, propOrder = {
    "company", "language",
    "logonAsUser", "messageId",
    "partitionKey"
})
public class CallContext {

  // QNAME names the header element in the same namespace, and the interceptors use it when adding
  // the header to a message.
  public static final QName QNAME = new QName(CallContext.NAMESPACE, "CallContext");
  protected static final String ROOTNAME = "CallContext";
  protected static final String NAMESPACE = "http://schemas.microsoft.com/dynamics/2010/01/datacontracts";

  // An unset field stays null and JAXB leaves its element out of the header.
  @XmlElement(name = "Company", namespace = NAMESPACE)
  private String company;
  @XmlElement(name = "Language", namespace = NAMESPACE)
  private String language;
  @XmlElement(name = "LogonAsUser", namespace = NAMESPACE)
  private String logonAsUser;
  @XmlElement(name = "MessageId", namespace = NAMESPACE)
  private String messageId;
  @XmlElement(name = "PartitionKey", namespace = NAMESPACE)
  private String partitionKey;

  public String getCompany() {
    return company;
  }

  public void setCompany(String value) {
    this.company = value;
  }

  public String getLanguage() {
    return language;
  }

  public void setLanguage(String value) {
    this.language = value;
  }

  public String getLogonAsUser() {
    return logonAsUser;
  }

  public void setLogonAsUser(String value) {
    this.logonAsUser = value;
  }

  public String getMessageId() {
    return messageId;
  }

  public void setMessageId(String value) {
    this.messageId = value;
  }

  public String getPartitionKey() {
    return partitionKey;
  }

  public void setPartitionKey(String value) {
    this.partitionKey = value;
  }

}
