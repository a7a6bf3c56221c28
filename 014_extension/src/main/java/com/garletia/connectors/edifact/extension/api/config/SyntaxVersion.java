/*
 * Exposes EDIFACT syntax versions 2, 3 and 4 in the configuration API, each wrapping the matching
 * EdifactConstants.SyntaxVersion value.
 */
package com.garletia.connectors.edifact.extension.api.config;

import com.garletia.flatfile.lexical.edifact.EdifactConstants;

public enum SyntaxVersion {
  VERSION2 (EdifactConstants.SyntaxVersion.VERSION2),
  VERSION3 (EdifactConstants.SyntaxVersion.VERSION3),
  VERSION4 (EdifactConstants.SyntaxVersion.VERSION4),
  ;
  public final EdifactConstants.SyntaxVersion syntaxVersion;
  SyntaxVersion (EdifactConstants.SyntaxVersion version) {
    syntaxVersion = version;
  }  
}
