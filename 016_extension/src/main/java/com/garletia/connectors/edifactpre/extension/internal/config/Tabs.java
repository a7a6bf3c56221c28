package com.garletia.connectors.edifactpre.extension.internal.config;

/**
 * Used for grouping of related parameters
 */
public class Tabs
{

    /**
     * This class is only a holder of group names, so instances are never needed.
     */
    private Tabs(){
        //Disallow construction on this class.
    }
    
    public static final String IDENTITY = "Identity";
    public static final String DOCUMENT = "Document";
    public static final String PARSER = "Parser";
    public static final String WRITER = "Writer";
}
