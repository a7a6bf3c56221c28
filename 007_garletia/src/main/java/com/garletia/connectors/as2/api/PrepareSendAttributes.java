/*
 * Settings for building an outgoing AS2 message, exposed as Mule extension parameters: names and a
 * reply address, MIC algorithms for the message and its MDN, encryption, transfer encoding,
 * receipt request, compression, PEM content for both sides, a key password and a receipt delivery
 * URL. Values come either from the full constructor or from Mule populating the annotated fields
 * after the no-argument constructor. There are no setters, so nothing changes through this class
 * afterwards.
 */
package com.garletia.connectors.as2.api;

import java.io.Serializable;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Attributes for preparing an AS2 send
 */
public class PrepareSendAttributes implements Serializable {

  /**
   * Serialized-form version; change it when the field set changes incompatibly.
   */
  private static final long serialVersionUID = -321453669738326414L;

  public PrepareSendAttributes() {}

  public PrepareSendAttributes(String fromName, String respondToEmailAddress, String toName, HashAlgorithm micAlg,
      HashAlgorithm mdnMicAlg,
      EncryptionAlgorithm encryptionAlgorithm, EncodingType transferEncoding, RequestReceipt requestReceipt,
      AS2Compression compression, String partnerPemContent, String selfPemContent, String privateKeyPassword,
      String receiptDeliveryUrl) {
    this.fromName = fromName;
    this.respondToEmailAddress = respondToEmailAddress;
    this.toName = toName;
    this.micAlg = micAlg;
    this.mdnMicAlg = mdnMicAlg;
    this.encryptionAlgorithm = encryptionAlgorithm;
    this.transferEncoding = transferEncoding;
    this.requestReceipt = requestReceipt;
    this.as2Compression = compression;
    this.partnerPemContent = partnerPemContent;
    this.selfPemContent = selfPemContent;
    this.privateKeyPassword = privateKeyPassword;
    this.receiptDeliveryUrl = receiptDeliveryUrl;
  }

  @Parameter
  @DisplayName("AS2 From Name")
  private String fromName;

  @Parameter
  @DisplayName("Respond To Email Address")
  @Example("example@company.com")
  private String respondToEmailAddress;

  @Parameter
  @DisplayName("AS2 To Name")
  private String toName;

  /**
   * When omitted in configuration, Mule supplies the constant named UNSIGNED; mdnMicAlg below uses
   * the same default.
   */
  @Parameter
  @DisplayName("Signature Algorithm")
  @Optional(defaultValue = "UNSIGNED")
  private HashAlgorithm micAlg;

  @Parameter
  @DisplayName("Signature Algorithm")
  @Optional(defaultValue = "UNSIGNED")
  private HashAlgorithm mdnMicAlg;

  /**
   * Defaults to UNENCRYPTED, one of the EncryptionAlgorithm constants, when omitted.
   */
  @Parameter
  @DisplayName("Encryption Algorithm")
  @Optional(defaultValue = "UNENCRYPTED")
  private EncryptionAlgorithm encryptionAlgorithm;

  /**
   * Defaults to BINARY, whose canonical name in EncodingType is binary.
   */
  @Parameter
  @DisplayName("Transfer Encoding")
  @Optional(defaultValue = "BINARY")
  private EncodingType transferEncoding;

  /**
   * Not marked optional, so the configuration must supply one of the RequestReceipt constants.
   */
  @Parameter
  @DisplayName("Request Receipt")
  private RequestReceipt requestReceipt;

  /**
   * Optional with no default, so the value can be null rather than AS2Compression.NONE, and
   * callers need to treat null on its own.
   */
  @Parameter
  @DisplayName("Compression")
  @Optional
  private AS2Compression as2Compression;

  @Parameter
  @DisplayName("Partner Pem Content")
  @Summary("Should include the certs/public key of the partner. This will be used for both signature verification and encryption")
  private String partnerPemContent;

  @Parameter
  @DisplayName("Self Pem Content")
  @Summary("Should include the certs/public and private keys of the organisation. This will be used for both signing and decryption")
  private String selfPemContent;

  @Parameter
  @DisplayName("Self Private Key Password")
  @Summary("Private key password in self pem content")
  @Optional
  private String privateKeyPassword;

  /**
   * Optional with no default, so getReceiptDeliveryUrl may return null.
   */
  @Parameter
  @DisplayName("Receipt Delivery URL")
  @Optional
  private String receiptDeliveryUrl;

  public String getFromName() {
    return fromName;
  }

  public String getRespondToEmailAddress() {
    return respondToEmailAddress;
  }

  public String getToName() {
    return toName;
  }

  public HashAlgorithm getMicAlg() {
    return micAlg;
  }

  public HashAlgorithm getMdnMicAlg() {
    return mdnMicAlg;
  }

  public EncryptionAlgorithm getEncryptionAlgorithm() {
    return encryptionAlgorithm;
  }

  public EncodingType getTransferEncoding() {
    return transferEncoding;
  }

  public RequestReceipt getRequestReceipt() {
    return requestReceipt;
  }

  public AS2Compression getAs2Compression() {
    return as2Compression;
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

  public String getReceiptDeliveryUrl() {
    return receiptDeliveryUrl;
  }
}
