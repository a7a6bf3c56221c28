/*
 * Pairs each selectable character encoding with a Java Charset and an EDIFACT syntax identifier.
 * The constructor resolves the charset once, when the enum is initialised.
 */
package com.garletia.connectors.edifact.extension.api.config;

import static com.garletia.flatfile.lexical.edifact.EdifactConstants.*;

import com.garletia.flatfile.lexical.EdiConstants;
import com.garletia.flatfile.lexical.edifact.EdifactConstants.SyntaxIdentifier;

import java.nio.charset.Charset;

public enum CharacterEncoding {
  ASCII_A ("ASCII Level A", LEVELA),
  ASCII_B ("ASCII Level B", LEVELB),
  ISO8859_1 ("ISO-8859-1", LEVELC),
  ISO8859_2 ("ISO-8859-2", EDIFACT_CHARSETS.get ("UNOD")),
  ISO8859_3 ("ISO-8859-3", EDIFACT_CHARSETS.get ("UNOG")),
  ISO8859_4 ("ISO-8859-4", EDIFACT_CHARSETS.get ("UNOH")),
  ISO8859_5 ("ISO-8859-5", EDIFACT_CHARSETS.get ("UNOE")),
  ISO8859_6 ("ISO-8859-6", EDIFACT_CHARSETS.get ("UNOI")),
  ISO8859_7 ("ISO-8859-7", EDIFACT_CHARSETS.get ("UNOF")),
  ISO8859_8 ("ISO-8859-8", EDIFACT_CHARSETS.get ("UNOJ")),
  ISO8859_9 ("ISO-8859-9", EDIFACT_CHARSETS.get ("UNOK")),
  UTF8 ("UTF-8", LEVELY),
  ;
  public final Charset characterSet;
  public final SyntaxIdentifier syntaxIdentifier;
  CharacterEncoding (String name, SyntaxIdentifier syntax) {
    // Both ASCII levels share one charset and differ only in syntaxIdentifier.
    if (name.startsWith ("ASCII")) {
      characterSet = EdiConstants.ASCII_CHARSET;
    } else {
      Charset chset = null;
      // Charset.forName failures are printed rather than thrown, so an unsupported name leaves
      // characterSet null instead of breaking enum initialisation.
      try {
        chset = Charset.forName (name);
      } catch (Throwable e) {
        e.printStackTrace ();
      }
      characterSet = chset;
    }
    syntaxIdentifier = syntax;
  }  
}
