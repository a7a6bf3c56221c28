/*
 * Lists the system account kinds as constants and lets Jackson turn a JSON string into one through
 * forName.
 */
package com.garletia.connectors.xeroaccounting.internal.model;

import com.fasterxml.jackson.annotation.JsonCreator;

/**
 * Enum of system accounts
 */
public enum SystemAccountEnum {

    DEBTORS,
    CREDITORS,
    BANKCURRENCYGAIN,
    CISASSETS,
    CISLABOUREXPENSE,
    CISLABOURINCOME,
    CISLIABILITY,
    CISMATERIALS,
    GST,
    GSTONIMPORTS,
    HISTORICAL,
    REALISEDCURRENCYGAIN,
    RETAINEDEARNINGS,
    ROUNDING,
    TRACKINGTRANSFERS,
    UNPAIDEXPCLM,
    UNREALISEDCURRENCYGAIN,
    WAGEPAYABLES;

    /**
     * Matches the exact, case-sensitive constant name; unknown text or null gives null instead of
     * an exception.
     */
    @JsonCreator
    public static SystemAccountEnum forName(String name) {
        for (SystemAccountEnum c : SystemAccountEnum.values()) {
            if (c.name().equals(name)) {
                return c;
            }
        }
        return null;
    }
}
