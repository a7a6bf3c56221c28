/*
 * Turns PEM text into Java key material by configuring an AS2PEMParser, building it, and reading
 * the private key and certificate from it. Both methods return null when no PEM text is given. The
 * validateCertificate flag chooses between a plain certificate read and one that also checks the
 * expiration date.
 */
package com.garletia.connector.as2.internal.utils;

import com.garletia.connector.as2.internal.crypto.AS2PEMParser;

import java.security.PrivateKey;
import java.security.cert.Certificate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PemParserUtil {

  private final static Logger LOGGER = LoggerFactory.getLogger(PemParserUtil.class);

  /**
   * Pairs the private key and certificate taken from one parse. Its fields are assigned only in
   * the constructor.
   */
  public static class KeyPairHolder {

    private PrivateKey privateKey;
    private Certificate certificate;

    public KeyPairHolder(PrivateKey privateKey, Certificate certificate) {
      this.privateKey = privateKey;
      this.certificate = certificate;
    }

    public PrivateKey getPrivateKey() {
      return privateKey;
    }

    public Certificate getCertificate() {
      return certificate;
    }
  }

  public static KeyPairHolder getKeyPairFromPemContent(String pemContent, String privateKeyPassword, boolean validateCertificate) {
    LOGGER.debug("Retrieving key pair information from Pem content.");
    AS2PEMParser pemParser = new AS2PEMParser();
    // A null pemContent skips configuration and build entirely and yields null, so callers must
    // check the result.
    if (pemContent != null) {
      pemParser.withPemContent(pemContent);
      // The password is applied only when present, so unencrypted key content is parsed without
      // one.
      if (privateKeyPassword != null) {
        pemParser.withPassword(privateKeyPassword);
      }
      // build runs after the content and password are set and before any getter is read.
      pemParser.build();
      // When validateCertificate is true, the certificate comes from
      // getCertificateWithExpirationValidation instead of getCertificate.
      return new KeyPairHolder(pemParser.getPrivateKey(), validateCertificate ? pemParser.getCertificateWithExpirationValidation() : pemParser.getCertificate());
    }
    return null;
  }

  /**
   * Takes no password, so only the certificate, never a private key, is read from the content.
   */
  public static Certificate getCertificateFromPemContent(String pemContent, boolean validateCertificate) {
    LOGGER.debug("Retrieving Certificate information from Pem content.");
    AS2PEMParser pemParser = new AS2PEMParser();
    if (pemContent != null) {
      pemParser.withPemContent(pemContent);
      pemParser.build();
      return validateCertificate ? pemParser.getCertificateWithExpirationValidation() : pemParser.getCertificate();
    }
    return null;
  }
}
