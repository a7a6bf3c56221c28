/*
 * Maps each signing choice to a JCA signature name, an algorithm OID string and a FIPS flag;
 * RosettaData.sign hands the chosen constant to the signer builder.
 */
package com.garletia.connectors.rosettanet.internal.crypto.signature;

/**
 * Enumeration of supported algorithms for signing mime parts (multiparts)
 */
public enum SigningAlgorithm {

    SHA256,
    SHA1;

    public String getJcaName() {
        switch (this) {
            case SHA1:
                return "SHA1withRSA";
            case SHA256:
            // With only two constants, the default branch is never reached; a constant added
            // without a case would get the SHA-256 values.
            default:
                return "SHA256withRSA";
        }
    }

    public String getOid() {
        switch (this) {
            case SHA1:
                return "1.2.840.113549.1.1.5";
            case SHA256:
            default:
                return "1.2.840.113549.1.1.11";
        }
    }

    public boolean isFipsSupported() {
        switch (this) {
            case SHA1:
                return false;
            case SHA256:
                return true;
            // A constant added later without its own case reports no FIPS support.
            default:
                return false;
        }
    }
}
