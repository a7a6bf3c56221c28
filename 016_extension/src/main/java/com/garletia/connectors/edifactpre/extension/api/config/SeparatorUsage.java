package com.garletia.connectors.edifactpre.extension.api.config;

/**
 *  Defines how the reader and writer should use the delimiter and separator values.
 */
public enum SeparatorUsage
{
    
    /**
     * Delimiters from the configuration are ignored for both reading and writing under this
     * option.
     */
    USE_DEFAULTS("Use default delimiters from standard"),
    USE_SPECIFIED_FOR_WRITES("Use specified delimiters for writes"),
    USE_SPECIFIED_FOR_ALL("Use specified delimiters for reads and writes");
    
    public final String text;
    
    /**
     * The message is what toString returns, so it is what users see as the option label.
     */
    private SeparatorUsage(String msg){
        text = msg;
    }
    
    @Override 
    public String toString()
    {
        return this.text;
    }

}
