/*
 * Maps each offered content encryption choice to its Bouncy Castle CMS algorithm identifier.
 */
package com.garletia.connector.as2.internal.enums;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.cms.CMSAlgorithm;

/** CMS content encryption algorithms; UNENCRYPTED has none. */
public enum EncryptionAlgorithm {
  DES(CMSAlgorithm.DES_CBC), DES_EDE3(CMSAlgorithm.DES_EDE3_CBC), RC2(CMSAlgorithm.RC2_CBC),
  AES128_CBC(CMSAlgorithm.AES128_CBC), AES192_CBC(CMSAlgorithm.AES192_CBC), AES256_CBC(CMSAlgorithm.AES256_CBC),
  AES128_CCM(CMSAlgorithm.AES128_CCM), AES192_CCM(CMSAlgorithm.AES192_CCM), AES256_CCM(CMSAlgorithm.AES256_CCM),
  AES128_GCM(CMSAlgorithm.AES128_GCM), AES192_GCM(CMSAlgorithm.AES192_GCM), AES256_GCM(CMSAlgorithm.AES256_GCM),
  /**
   * Its identifier is null, and getOid returns that null unchanged, which marks that no encryption
   * step applies.
   */
  UNENCRYPTED(null);

  private final ASN1ObjectIdentifier oid;

  EncryptionAlgorithm(ASN1ObjectIdentifier oid) {
    this.oid = oid;
  }

  public ASN1ObjectIdentifier getOid() {
    return oid;
  }
}
