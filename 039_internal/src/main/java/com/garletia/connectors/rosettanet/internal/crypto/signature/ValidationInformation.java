/*
 * Holds a signature's digest bytes and signing-certificate alias, one per entry that
 * CryptoSigner.validateSignature returns.
 */
package com.garletia.connectors.rosettanet.internal.crypto.signature;

/**
 * VO for holding information used in the signature process
 */
public class ValidationInformation {
    private final byte[] digestValue;
    private final String certificateAlias;

    public ValidationInformation(byte[] digest, String alias) {
        // The array is kept as passed, not copied.
        this.digestValue = digest;
        this.certificateAlias = alias;
    }

    public byte[] getDigestValue() {
        return digestValue;
    }

    public String getCertificateAlias() {
        return certificateAlias;
    }
}
