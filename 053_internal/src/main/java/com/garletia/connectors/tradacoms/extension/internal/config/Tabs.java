package com.garletia.connectors.tradacoms.extension.internal.config;

/**
 * Holder class for groups of related parameters.
 */
public class Tabs {

    /**
     * The private constructor blocks instances, because this class holds only constants.
     */
    private Tabs() { }

    public static final String PARSER = "Parser";
    public static final String WRITER = "Writer";
}
