package com.garletia.connectors.rosettanet.extension.api.config;

/** By what rules are we utilizing signed messages?
 */
public enum ForceSigning {
    /** All traffic is signed */
    ALWAYS(true),

    /** Signing is not forced */
    NEVER(false);

    /**
     * Fixed per constant: only ALWAYS reports true, so callers test isSigned rather than comparing
     * constants.
     */
    private final boolean signed;

    ForceSigning(boolean sign) {
        this.signed = sign;
    }

    public boolean isSigned() {
        return signed;
    }
}
