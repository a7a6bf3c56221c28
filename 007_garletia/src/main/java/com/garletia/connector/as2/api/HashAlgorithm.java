package com.garletia.connector.as2.api;

/**
 * Signature / MIC algorithms offered to users; {@link #algorithm()} is the AS2 "micalg" token.
 */
public enum HashAlgorithm {
  UNSIGNED("unsigned"), MD5("md5"), SHA1("sha-1"), SHA224("sha-224"), SHA256("sha-256"), SHA384("sha-384"),
  SHA512("sha-512");

  private final String algorithm;

  HashAlgorithm(String algorithm) {
    this.algorithm = algorithm;
  }

  public String algorithm() {
    return algorithm;
  }

  /** Finds by micalg token, with or without the dash ("sha256" and "sha-256"); null when unknown. */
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
