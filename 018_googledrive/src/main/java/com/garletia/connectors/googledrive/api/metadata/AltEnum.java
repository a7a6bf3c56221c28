package com.garletia.connectors.googledrive.api.metadata;

/**
 * Set to media to enable media download.
 *
 */
public enum AltEnum {

    /**
     * Each constant carries the lower-case value used on the wire; the constant names differ in
     * case.
     */
    JSON("json"),
    MEDIA("media");
    private String value;

    private AltEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
