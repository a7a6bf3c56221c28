/*
 * Wraps an X.509 certificate as a generic Certificate and passes the encoding, verification,
 * string and public-key calls through to it. It also adds a validity-date check and a way to get
 * the X.509 form back.
 */
package com.garletia.connector.as2.internal.crypto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;

/** An X.509 certificate read from PEM content whose validity dates can be checked. */
public class ValidCertificate extends Certificate {

  private static final long serialVersionUID = 1L;

  private final X509Certificate certificate;

  public ValidCertificate(X509Certificate certificate) {
    // Reports the type X.509 to the Certificate base class, which matches the wrapped object.
    super("X.509");
    this.certificate = certificate;
  }

  /**
   * Throws when the current time is before the wrapped certificate's notBefore date or after its
   * notAfter date.
   */
  public void checkValidity() throws CertificateExpiredException, CertificateNotYetValidException {
    certificate.checkValidity();
  }

  public X509Certificate getX509Certificate() {
    return certificate;
  }

  /** The X.509 form of a certificate, wrapped or not. */
  public static X509Certificate toX509(Certificate certificate) {
    // Unwraps a ValidCertificate; any other object is cast instead. A non-X.509 certificate
    // therefore throws ClassCastException, and null passes through as null.
    return certificate instanceof ValidCertificate ? ((ValidCertificate) certificate).certificate
        : (X509Certificate) certificate;
  }

  @Override
  public byte[] getEncoded() throws CertificateEncodingException {
    return certificate.getEncoded();
  }

  @Override
  public void verify(PublicKey key) throws CertificateException, NoSuchAlgorithmException, InvalidKeyException,
      NoSuchProviderException, SignatureException {
    certificate.verify(key);
  }

  @Override
  public void verify(PublicKey key, String sigProvider) throws CertificateException, NoSuchAlgorithmException,
      InvalidKeyException, NoSuchProviderException, SignatureException {
    certificate.verify(key, sigProvider);
  }

  @Override
  public String toString() {
    return certificate.toString();
  }

  @Override
  public PublicKey getPublicKey() {
    return certificate.getPublicKey();
  }
}
