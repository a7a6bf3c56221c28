/*
 * Gathers the settings for preparing an outgoing AS2 message (party names, hash, encryption,
 * encoding, compression, receipt request, PEM material and the receipt URL) and passes them all to
 * the PrepareSendAttributes constructor in one call. Each with* method overwrites one field and
 * returns the same builder, so setters chain in any order before build. A field never set arrives
 * as null, except validateCertificate, which starts at false.
 */
package com.garletia.connector.as2.internal.model.builder;

import com.garletia.connectors.as2.api.AS2Compression;
import com.garletia.connectors.as2.api.EncodingType;
import com.garletia.connectors.as2.api.EncryptionAlgorithm;
import com.garletia.connector.as2.api.HashAlgorithm;
import com.garletia.connector.as2.api.PrepareSendAttributes;
import com.garletia.connectors.as2.api.RequestReceipt;

public class PrepareSendAttributesBuilder {

  private String fromName;
  private String respondToEmailAddress;
  private String toName;
  private HashAlgorithm micAlg;
  private HashAlgorithm mdnMicAlg;
  private EncryptionAlgorithm encryptionAlgorithm;
  private EncodingType transferEncoding;
  private RequestReceipt requestReceipt;
  private AS2Compression as2Compression;
  /**
   * PEM text for the partner and for this side is held as separate strings, together with the
   * private key password; the builder only stores them and does not parse or check them.
   */
  private String partnerPemContent;
  private String selfPemContent;
  private String privateKeyPassword;
  private String receiptDeliveryUrl;
  /**
   * Starts false, so certificate validation stays off unless withValidateCertificate(true) is
   * called.
   */
  private boolean validateCertificate = false;

  /**
   * Passes fourteen values by position, and many neighbours share a type (seven Strings, two
   * HashAlgorithms). Reordering here or in the constructor would still compile but swap values,
   * for example micAlg with mdnMicAlg.
   */
  public PrepareSendAttributes build() {
    return new PrepareSendAttributes(fromName,
                                     respondToEmailAddress,
                                     toName,
                                     micAlg,
                                     mdnMicAlg,
                                     encryptionAlgorithm,
                                     transferEncoding,
                                     requestReceipt,
                                     as2Compression,
                                     partnerPemContent,
                                     selfPemContent,
                                     privateKeyPassword,
                                     receiptDeliveryUrl,
                                     validateCertificate);
  }

  /**
   * Every with* setter below follows the same pattern: it replaces the field, even with null, and
   * returns this for chaining.
   */
  public PrepareSendAttributesBuilder withFromName(String fromName) {
    this.fromName = fromName;
    return this;
  }

  public PrepareSendAttributesBuilder withRespondToEmailAddress(String respondToEmailAddress) {
    this.respondToEmailAddress = respondToEmailAddress;
    return this;
  }

  public PrepareSendAttributesBuilder withToName(String toName) {
    this.toName = toName;
    return this;
  }

  public PrepareSendAttributesBuilder withMicAlg(HashAlgorithm micAlg) {
    this.micAlg = micAlg;
    return this;
  }

  public PrepareSendAttributesBuilder withMdnMicAlg(HashAlgorithm mdnMicAlg) {
    this.mdnMicAlg = mdnMicAlg;
    return this;
  }

  public PrepareSendAttributesBuilder withEncryptionAlgorithm(EncryptionAlgorithm encryptionAlgorithm) {
    this.encryptionAlgorithm = encryptionAlgorithm;
    return this;
  }

  public PrepareSendAttributesBuilder withTransferEncoding(EncodingType transferEncoding) {
    this.transferEncoding = transferEncoding;
    return this;
  }

  public PrepareSendAttributesBuilder withRequestReceipt(RequestReceipt requestReceipt) {
    this.requestReceipt = requestReceipt;
    return this;
  }

  public PrepareSendAttributesBuilder withAs2Compression(AS2Compression as2Compression) {
    this.as2Compression = as2Compression;
    return this;
  }

  public PrepareSendAttributesBuilder withPartnerPemContent(String partnerPemContent) {
    this.partnerPemContent = partnerPemContent;
    return this;
  }

  public PrepareSendAttributesBuilder withSelfPemContent(String selfPemContent) {
    this.selfPemContent = selfPemContent;
    return this;
  }

  public PrepareSendAttributesBuilder withPrivateKeyPassword(String privateKeyPassword) {
    this.privateKeyPassword = privateKeyPassword;
    return this;
  }

  public PrepareSendAttributesBuilder withReceiptDeliveryUrl(String receiptDeliveryUrl) {
    this.receiptDeliveryUrl = receiptDeliveryUrl;
    return this;
  }

  /**
   * Overwrites the default false; the last call before build wins.
   */
  public PrepareSendAttributesBuilder withValidateCertificate(boolean validateCertificate) {
    this.validateCertificate = validateCertificate;
    return this;
  }
}
