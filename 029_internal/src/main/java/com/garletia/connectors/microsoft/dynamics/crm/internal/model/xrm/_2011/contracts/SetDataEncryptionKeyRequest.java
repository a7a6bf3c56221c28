package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de SetDataEncryptionKeyRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetDataEncryptionKeyRequest", propOrder = { "changeEncryptionKey", "encryptionKey" })
public class SetDataEncryptionKeyRequest extends OrganizationRequest implements Serializable {

  // Fixed at 1 so serialized instances stay readable across builds.
  private static final long serialVersionUID = 1L;

  // Not nillable: a null value leaves ChangeEncryptionKey out of the XML altogether.
  @XmlElement(name = "ChangeEncryptionKey")
  protected Boolean changeEncryptionKey;
  // Nillable, so a null key is sent as an explicit nil element instead of being left out.
  @XmlElement(name = "EncryptionKey", nillable = true)
  protected String encryptionKey;

  /**
   * Obtém o valor da propriedade changeEncryptionKey.
   * 
   * @return possible object is
   *         {@link Boolean }
   * 
   */
  public Boolean getChangeEncryptionKey() {
    return changeEncryptionKey;
  }

  /**
   * Define o valor da propriedade changeEncryptionKey.
   * 
   * @param value allowed object is
   *        {@link Boolean }
   * 
   */
  public void setChangeEncryptionKey(Boolean value) {
    changeEncryptionKey = value;
  }

  /**
   * Obtém o valor da propriedade encryptionKey.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getEncryptionKey() {
    return encryptionKey;
  }

  /**
   * Define o valor da propriedade encryptionKey.
   * 
   * @param value allowed object is
   *        {@link String }
   * 
   */
  public void setEncryptionKey(String value) {
    // Stores the reference as given; the String is marshalled exactly as it is, with no checks or
    // changes.
    encryptionKey = value;
  }

}
