/*
 * Mutable holder for the key material used while handling one request, filled through setters and
 * read by ReceiveHandler. Any entry may be null. In that case ReceiveHandler rejects an encrypted
 * message when the private key is missing, and a signed message when the partner certificate is
 * missing.
 */
package com.garletia.connector.as2.internal.receive;

import java.security.PrivateKey;
import java.security.cert.Certificate;

/** The keys for one request: own key (decryption), partner certificate (verification), MDN signing key. */
public class RequestKeyStore {

  /**
   * Used to find the matching recipient in encrypted data. When it is null, the first recipient is
   * used.
   */
  private Certificate selfCertificate;
  private PrivateKey selfPrivateKey;
  private Certificate partnerCertificate;
  /**
   * Kept separate from the decryption pair, so an MDN can be signed with a different key and
   * certificate.
   */
  private Certificate selfCertificateForMDN;
  private PrivateKey selfPrivateKeyForMDN;

  public Certificate getSelfCertificate() {
    return selfCertificate;
  }

  public void setSelfCertificate(Certificate selfCertificate) {
    this.selfCertificate = selfCertificate;
  }

  public PrivateKey getSelfPrivateKey() {
    return selfPrivateKey;
  }

  public void setSelfPrivateKey(PrivateKey selfPrivateKey) {
    this.selfPrivateKey = selfPrivateKey;
  }

  public Certificate getPartnerCertificate() {
    return partnerCertificate;
  }

  public void setPartnerCertificate(Certificate partnerCertificate) {
    this.partnerCertificate = partnerCertificate;
  }

  public Certificate getSelfCertificateForMDN() {
    return selfCertificateForMDN;
  }

  public void setSelfCertificateForMDN(Certificate selfCertificateForMDN) {
    this.selfCertificateForMDN = selfCertificateForMDN;
  }

  public PrivateKey getSelfPrivateKeyForMDN() {
    return selfPrivateKeyForMDN;
  }

  public void setSelfPrivateKeyForMDN(PrivateKey selfPrivateKeyForMDN) {
    this.selfPrivateKeyForMDN = selfPrivateKeyForMDN;
  }
}
