/*
 * Mutable bean of settings for handling an incoming AS2 request, exposed as Mule extension
 * parameters: sender and receiver identifiers, the partner's PEM content, this side's PEM content
 * and an optional private key password. It has only the implicit no-argument constructor and one
 * setter per field, so each value stays null until Mule or a caller sets it.
 */
package com.garletia.connectors.as2.api;

import java.io.Serializable;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class RequestHandlerAttributes implements Serializable {

  /**
   * Version of the serialized form; update it when fields change incompatibly.
   */
  private static final long serialVersionUID = -383345918033309111L;

  @Parameter
  @DisplayName("From Name")
  @Summary("AS2 system identifier of sender ")
  private String fromName;

  @Parameter
  @DisplayName("To Name")
  @Summary("AS2 system identifier of receiver")
  private String toName;

  @Parameter
  @DisplayName("Partner Pem Content")
  @Summary("Should include the certs/public key of the partner. This will be used for both signature verification and encryption")
  private String partnerPemContent;

  @Parameter
  @DisplayName("Self Pem Content")
  @Summary("Should include the certs/public and private keys of the organisation. This will be used for both signing and decryption")
  private String selfPemContent;

  /**
   * Optional, so it may stay null, and getPrivateKeyPassword then returns null.
   */
  @Parameter
  @DisplayName("Self Private Key Password")
  @Summary("Private key password in self pem content")
  @Optional
  private String privateKeyPassword;

  /**
   * Returns the PEM text exactly as stored, without parsing or validating it.
   */
  public String getPartnerPemContent() {
    return partnerPemContent;
  }

  public void setPartnerPemContent(String partnerPemContent) {
    this.partnerPemContent = partnerPemContent;
  }

  public String getSelfPemContent() {
    return selfPemContent;
  }

  public void setSelfPemContent(String selfPemContent) {
    this.selfPemContent = selfPemContent;
  }

  public String getPrivateKeyPassword() {
    return privateKeyPassword;
  }

  public void setPrivateKeyPassword(String privateKeyPassword) {
    this.privateKeyPassword = privateKeyPassword;
  }

  public String getFromName() {
    return fromName;
  }

  public void setFromName(String fromName) {
    this.fromName = fromName;
  }

  public String getToName() {
    return toName;
  }

  public void setToName(String toName) {
    this.toName = toName;
  }
}
