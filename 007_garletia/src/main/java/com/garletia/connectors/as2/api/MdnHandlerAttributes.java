/*
 * Settings for handling MDNs, exposed as Mule extension parameters: AS2 sender and receiver names,
 * the partner's and this side's PEM content, and an optional private key password. Values arrive
 * either through the full constructor or through Mule filling the annotated fields after the
 * no-argument constructor runs. There are no setters, so values cannot be changed afterwards
 * through this class.
 */
package com.garletia.connectors.as2.api;

import java.io.Serializable;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class MdnHandlerAttributes implements Serializable {

  private static final long serialVersionUID = -3587610527391809239L;

  /**
   * Leaves every field null; it lets the Mule runtime create the object before it injects
   * parameter values.
   */
  public MdnHandlerAttributes() {}

  public MdnHandlerAttributes(String fromName, String toName, String partnerPemContent, String selfPemContent,
      String privateKeyPassword) {
    super();
    this.fromName = fromName;
    this.toName = toName;
    this.partnerPemContent = partnerPemContent;
    this.selfPemContent = selfPemContent;
    this.privateKeyPassword = privateKeyPassword;
  }

  @Parameter
  @DisplayName("AS2 From Name")
  private String fromName;

  @Parameter
  @DisplayName("AS2 To Name")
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
   * Optional, so getPrivateKeyPassword may return null and callers have to handle that case.
   */
  @Parameter
  @DisplayName("Self Private Key Password")
  @Summary("Private key password in self pem content")
  @Optional
  private String privateKeyPassword;

  public String getFromName() {
    return fromName;
  }

  public String getToName() {
    return toName;
  }

  public String getPartnerPemContent() {
    return partnerPemContent;
  }

  public String getSelfPemContent() {
    return selfPemContent;
  }

  public String getPrivateKeyPassword() {
    return privateKeyPassword;
  }
}
