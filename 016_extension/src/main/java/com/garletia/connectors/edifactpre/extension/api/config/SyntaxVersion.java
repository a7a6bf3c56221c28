package com.garletia.connectors.edifactpre.extension.api.config;

import com.garletia.flatfile.lexical.edifact.EdifactConstants;

/**
 * Set the syntax version here. Each constant wraps the matching EDIFACT syntax version.
 */
public enum SyntaxVersion
{
    /**
     * Each constant only forwards to the library's version, so the declaration order here need not
     * match it.
     */
    VERSION2(EdifactConstants.SyntaxVersion.VERSION2),
    VERSION3(EdifactConstants.SyntaxVersion.VERSION3),
    VERSION4(EdifactConstants.SyntaxVersion.VERSION4);

    public final EdifactConstants.SyntaxVersion syntaxVersion;
    
    private SyntaxVersion(EdifactConstants.SyntaxVersion version){
        this.syntaxVersion = version;
    }
}
