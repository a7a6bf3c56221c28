package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de RetrieveTimestampResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveTimestampResponse", propOrder = { "timestamp" })
public class RetrieveTimestampResponse extends OrganizationResponse implements Serializable {

  // Fixed at 1 so serialized instances stay readable across builds.
  private static final long serialVersionUID = 1L;

  // Kept as a String exactly as received, with no parsing; a nil element gives null.
  @XmlElement(name = "Timestamp", nillable = true)
  protected String timestamp;

  /**
   * Obtém o valor da propriedade timestamp.
   * 
   * @return possible object is
   *         {@link String }
   */
  public String getTimestamp() {
    // May return null when the reply sent Timestamp as nil or left it out.
    return timestamp;
  }

  /**
   * Define o valor da propriedade timestamp.
   * 
   * @param value allowed object is
   *        {@link String }
   */
  public void setTimestamp(String value) {
    timestamp = value;
  }

}
