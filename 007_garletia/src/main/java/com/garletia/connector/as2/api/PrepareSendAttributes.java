/*
 * Describes how an outgoing AS2 message should be prepared: party names, the two hash algorithm
 * choices, encryption, transfer encoding, receipt request, compression, the partner's and the
 * organisation's PEM material, the private key password, a receipt URL, an email address and a
 * certificate-date check flag. The framework fills the fields through the no-argument constructor
 * and the @Parameter annotations, applying the @Optional defaults; code can instead build a full
 * instance with the fourteen-argument constructor. Getters expose every field and there are no
 * setters. equals and hashCode compare all fourteen fields.
 */
package com.garletia.connector.as2.api;

import com.garletia.connectors.as2.api.AS2Compression;
import com.garletia.connectors.as2.api.EncodingType;
import com.garletia.connectors.as2.api.EncryptionAlgorithm;
import com.garletia.connectors.as2.api.RequestReceipt;

import java.io.Serializable;
import java.util.Objects;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class PrepareSendAttributes implements Serializable {

  private static final long serialVersionUID = -321453669738326414L;

  @Parameter
  @DisplayName("AS2 From Name")
  private String fromName;
  
  @Parameter
  @DisplayName("AS2 To Name")
  private String toName;

  @Parameter
  @DisplayName("Signature Algorithm")
  @Optional(defaultValue = "UNSIGNED")
  private HashAlgorithm micAlg;

  @Parameter
  @DisplayName("Encryption Algorithm")
  @Optional(defaultValue = "UNENCRYPTED")
  private EncryptionAlgorithm encryptionAlgorithm;

  @Parameter
  @DisplayName("Transfer Encoding")
  @Optional(defaultValue = "BINARY")
  private EncodingType transferEncoding;

  @Parameter
  @DisplayName("Request Receipt")
  private RequestReceipt requestReceipt;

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
  @DisplayName("Validate certificate date")
  @Summary("If set to TRUE, it won't be possible to receive or send messages if the certificate is expired. If set to FALSE, the console will only log the expiration date.")
  @Optional(defaultValue = "false")
  private boolean validateCertificate;

  @Parameter
  @DisplayName("Self Private Key Password")
  @Summary("Private key password in self pem content")
  @Optional
  private String privateKeyPassword;

  @Parameter
  @DisplayName("Receipt Delivery URL")
  @Optional
  private String receiptDeliveryUrl;

  @Parameter
  @DisplayName("Signature Algorithm")
  @Optional(defaultValue = "UNSIGNED")
  private HashAlgorithm mdnMicAlg;

  @Parameter
  @DisplayName("Respond To Email Address")
  @Example("example@company.com")
  private String respondToEmailAddress;


  /**
   * Leaves every object field null and validateCertificate false until the framework injects
   * parameter values.
   */
  public PrepareSendAttributes() {}

  /**
   * Parameter order differs from field order: respondToEmailAddress is second, mdnMicAlg follows
   * micAlg, and validateCertificate comes last. Passing two strings in the wrong slot, such as
   * toName in place of the email address, still compiles.
   */
  public PrepareSendAttributes(
      String fromName, String respondToEmailAddress, String toName,
      com.garletia.connector.as2.api.HashAlgorithm micAlg,
      com.garletia.connector.as2.api.HashAlgorithm mdnMicAlg, com.garletia.connectors.as2.api.EncryptionAlgorithm encryptionAlgorithm, com.garletia.connectors.as2.api.EncodingType transferEncoding,
      com.garletia.connectors.as2.api.RequestReceipt requestReceipt, AS2Compression as2Compression, String partnerPemContent,
      String selfPemContent, String privateKeyPassword,
      String receiptDeliveryUrl, boolean validateCertificate
  ) {
    this.fromName = fromName;
    this.respondToEmailAddress = respondToEmailAddress;
    this.toName = toName;
    this.micAlg = micAlg;
    this.mdnMicAlg = mdnMicAlg;
    this.encryptionAlgorithm = encryptionAlgorithm;
    this.transferEncoding = transferEncoding;
    this.requestReceipt = requestReceipt;
    this.as2Compression = as2Compression;
    this.partnerPemContent = partnerPemContent;
    this.selfPemContent = selfPemContent;
    this.privateKeyPassword = privateKeyPassword;
    this.receiptDeliveryUrl = receiptDeliveryUrl;
    this.validateCertificate = validateCertificate;
  }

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

  /**
   * Boolean getter named with a get prefix rather than is.
   */
  public boolean getValidateCertificate() {
    return validateCertificate;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    PrepareSendAttributes that = (PrepareSendAttributes) o;
    // Enum-typed fields and the boolean are compared with ==; the strings, including key material
    // and password, go through Objects.equals.
    return as2Compression == that.as2Compression && encryptionAlgorithm == that.encryptionAlgorithm && Objects.equals(fromName, that.fromName) && mdnMicAlg == that.mdnMicAlg && micAlg == that.micAlg && Objects.equals(partnerPemContent, that.partnerPemContent) && Objects.equals(privateKeyPassword, that.privateKeyPassword) && Objects.equals(receiptDeliveryUrl, that.receiptDeliveryUrl) && requestReceipt == that.requestReceipt && Objects.equals(respondToEmailAddress, that.respondToEmailAddress) && Objects.equals(selfPemContent, that.selfPemContent) && Objects.equals(toName, that.toName) && transferEncoding == that.transferEncoding && validateCertificate == that.validateCertificate;
  }

  @Override
  public int hashCode() {
    // Hashes the same fourteen fields equals compares, so equal configurations share a hash code.
    return Objects.hash(as2Compression, encryptionAlgorithm, fromName, mdnMicAlg, micAlg, partnerPemContent, privateKeyPassword, receiptDeliveryUrl, requestReceipt, respondToEmailAddress, selfPemContent, toName, transferEncoding, validateCertificate);
  }
}
