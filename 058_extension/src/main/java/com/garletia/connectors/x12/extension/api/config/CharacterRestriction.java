/*
 * Wraps each X12 character restriction level so configuration can choose BASIC, EXTENDED or
 * UNRESTRICTED.
 */
package com.garletia.connectors.x12.extension.api.config;

import com.garletia.flatfile.lexical.x12.X12Constants;

/**
 * Supported Character Restriction
 */
public enum CharacterRestriction {
    BASIC(X12Constants.CharacterRestriction.BASIC),
    EXTENDED(X12Constants.CharacterRestriction.EXTENDED),
    UNRESTRICTED(X12Constants.CharacterRestriction.UNRESTRICTED);

    /**
     * Underlying lexical value that this option maps to.
     */
    public final X12Constants.CharacterRestriction characterRestriction;

    /**
     * @param base underlying X12 character restriction
     */
    CharacterRestriction(X12Constants.CharacterRestriction base) {
        characterRestriction = base;
    }
}
