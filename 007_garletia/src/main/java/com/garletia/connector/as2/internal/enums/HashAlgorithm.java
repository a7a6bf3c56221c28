package com.garletia.connector.as2.internal.enums;

/** MIC / signature digests: the AS2 micalg token and the JCA names. */
public enum HashAlgorithm {
  UNSIGNED("unsigned", null), MD5("md5", "MD5"), SHA1("sha-1", "SHA-1"), SHA224("sha-224", "SHA-224"),
  SHA256("sha-256", "SHA-256"), SHA384("sha-384", "SHA-384"), SHA512("sha-512", "SHA-512");

  private final String algorithm;
  private final String digestName;

  HashAlgorithm(String algorithm, String digestName) {
    this.algorithm = algorithm;
    this.digestName = digestName;
  }

  public String algorithm() {
    return algorithm;
  }

  /** JCA MessageDigest name, null for UNSIGNED. */
  public String digestName() {
    return digestName;
  }

  /** JCA signature name with RSA, e.g. SHA256withRSA. */
  public String signatureName() {
    return digestName.replace("-", "") + "withRSA";
  }

  /** Finds by micalg token, with or without the dash; null when unknown. */
  public static HashAlgorithm findByAlgorithm(String algorithm) {
    if (algorithm == null) {
      return null;
    }
    String a = algorithm.trim().replace("-", "");
    for (HashAlgorithm h : values()) {
      if (h.algorithm.replace("-", "").equalsIgnoreCase(a)) {
        return h;
      }
    }
    return null;
  }
}
