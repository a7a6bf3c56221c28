/*
 * Reads PEM text into one X.509 certificate and one private key. Callers set the content and, for
 * encrypted keys, the password, then call build, which fills the certificate and key fields that
 * the getters return; before build the getters return null. Any read failure surfaces as a
 * CONFIGURATION error. The two certificate getters differ only in whether a certificate outside
 * its validity dates is logged or rejected.
 */
package com.garletia.connector.as2.internal.crypto;

import com.garletia.connector.as2.internal.error.AS2ErrorType;
import com.garletia.connector.as2.internal.error.exception.AS2ExtensionException;

import java.io.StringReader;
import java.security.PrivateKey;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.openssl.PEMEncryptedKeyPair;
import org.bouncycastle.openssl.PEMKeyPair;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8DecryptorProviderBuilder;
import org.bouncycastle.openssl.jcajce.JcePEMDecryptorProviderBuilder;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads the first certificate and the private key (plain, or encrypted with the password) of PEM content.
 */
public class AS2PEMParser {

  private static final Logger LOGGER = LoggerFactory.getLogger(AS2PEMParser.class);

  /**
   * A null content makes build fail with CONFIGURATION, because the reader is created inside the
   * try and its NullPointerException is caught and wrapped there.
   */
  private String pemContent;
  private String password;
  private PrivateKey privateKey;
  private ValidCertificate certificate;

  public AS2PEMParser withPemContent(String pemContent) {
    this.pemContent = pemContent;
    return this;
  }

  public AS2PEMParser withPassword(String password) {
    this.password = password;
    return this;
  }

  public AS2PEMParser build() {
    JcaPEMKeyConverter keys = new JcaPEMKeyConverter();
    try (PEMParser parser = new PEMParser(new StringReader(pemContent))) {
      // Walks every PEM object in order until the parser returns null; objects of any other kind
      // are skipped.
      for (Object o = parser.readObject(); o != null; o = parser.readObject()) {
        // Only the first certificate is kept. Later keys overwrite earlier ones, so with several
        // keys the last one wins.
        if (o instanceof X509CertificateHolder && certificate == null) {
          certificate = new ValidCertificate(new JcaX509CertificateConverter().getCertificate((X509CertificateHolder) o));
        } else if (o instanceof PEMKeyPair) {
          privateKey = keys.getKeyPair((PEMKeyPair) o).getPrivate();
        } else if (o instanceof PrivateKeyInfo) {
          privateKey = keys.getPrivateKey((PrivateKeyInfo) o);
        } else if (o instanceof PEMEncryptedKeyPair) {
          // The password is needed only when an encrypted object actually appears; password()
          // throws if none was set.
          privateKey = keys.getKeyPair(((PEMEncryptedKeyPair) o)
              .decryptKeyPair(new JcePEMDecryptorProviderBuilder().build(password()))).getPrivate();
        } else if (o instanceof PKCS8EncryptedPrivateKeyInfo) {
          privateKey = keys.getPrivateKey(((PKCS8EncryptedPrivateKeyInfo) o)
              .decryptPrivateKeyInfo(new JceOpenSSLPKCS8DecryptorProviderBuilder().build(password())));
        }
      }
    } catch (AS2ExtensionException e) {
      throw e;
    } catch (Exception e) {
      throw new AS2ExtensionException("Could not read the PEM content: " + e.getMessage(), AS2ErrorType.CONFIGURATION, e);
    }
    return this;
  }

  /**
   * Builds a fresh char array on each call.
   */
  private char[] password() {
    if (password == null) {
      throw new AS2ExtensionException("The private key is encrypted and no password was given", AS2ErrorType.CONFIGURATION);
    }
    return password.toCharArray();
  }

  public PrivateKey getPrivateKey() {
    return privateKey;
  }

  /** The certificate; an expired or not yet valid one is only logged. */
  public ValidCertificate getCertificate() {
    // Returns null when the content held no certificate. Here the validity check only logs, so
    // callers still get an expired or not yet valid certificate.
    if (certificate != null) {
      try {
        certificate.checkValidity();
      } catch (CertificateExpiredException | CertificateNotYetValidException e) {
        LOGGER.warn("Certificate {} is valid from {} to {}", certificate.getX509Certificate().getSubjectX500Principal(),
                    certificate.getX509Certificate().getNotBefore(), certificate.getX509Certificate().getNotAfter());
      }
    }
    return certificate;
  }

  /** The certificate; fails with CONFIGURATION when it is expired or not yet valid. */
  public ValidCertificate getCertificateWithExpirationValidation() {
    // Same as getCertificate, except that a date failure throws CONFIGURATION with the original
    // exception as its cause.
    if (certificate != null) {
      try {
        certificate.checkValidity();
      } catch (CertificateExpiredException | CertificateNotYetValidException e) {
        throw new AS2ExtensionException("The certificate is not valid now: " + e.getMessage(), AS2ErrorType.CONFIGURATION, e);
      }
    }
    return certificate;
  }
}
