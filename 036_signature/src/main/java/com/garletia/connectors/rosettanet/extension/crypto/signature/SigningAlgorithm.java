package com.garletia.connectors.rosettanet.extension.crypto.signature;

/**
 * Enumeration of supported signing algorithms with their JCA names and OIDs.
 */
public enum SigningAlgorithm {
  SHA256,
  SHA1;

  /**
   * Returns the JCA algorithm name for this signing algorithm.
   *
   * @return the JCA algorithm name (e.g., "SHA256withRSA")
   */
  public String getJcaName() {
    switch (this) {
      case SHA1:
        return "SHA1withRSA";
      case SHA256:
      default:
        return "SHA256withRSA";
    }
  }

  /**
   * Returns the OID for this signing algorithm.
   *
   * @return the OID string
   */
  public String getOid() {
    switch (this) {
      case SHA1:
        return "1.2.840.113549.1.1.5";
      case SHA256:
      default:
        return "1.2.840.113549.1.1.11";
    }
  }

  /**
   * Returns whether this algorithm is FIPS-approved.
   *
   * @return true if FIPS-approved, false otherwise
   */
  public boolean isFipsSupported() {
    switch (this) {
      case SHA1:
        return false;
      case SHA256:
        return true;
      default:
        return false;
    }
  }

}
