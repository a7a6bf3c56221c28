/*
 * Lists the character encodings a document may be set to, each pairing a Java Charset with an
 * EDIFACT syntax identifier. The constructor derives the charset from the display name, and the
 * identifier is stored as given. PLATFORM and UTF8 both use LEVELY and the UTF-8 charset.
 * ISO8859_1 uses LEVELC, and the later ISO constants take their identifier from the charset map.
 */
package com.garletia.connectors.edifactpre.extension.api.config;

import com.garletia.flatfile.lexical.EdiConstants;
import com.garletia.flatfile.lexical.edifact.EdifactConstants;

import java.nio.charset.Charset;

/**
 * Allows the override of the default character encoding for a document.
 */
public enum CharacterEncoding
{
    PLATFORM("PLATFORM", EdifactConstants.LEVELY),
    ASCII_A("ASCII Level A", EdifactConstants.LEVELA),
    ASCII_B("ASCII Level B", EdifactConstants.LEVELB),
    ISO8859_1("ISO-8859-1", EdifactConstants.LEVELC),
    /**
     * These are looked up in the charset map by code, and an absent key would leave
     * syntaxIdentifier null.
     */
    ISO8859_2("ISO-8859-2", EdifactConstants.EDIFACT_CHARSETS.get("UNOD")),
    ISO8859_3("ISO-8859-3", EdifactConstants.EDIFACT_CHARSETS.get("UNOG")),
    ISO8859_4("ISO-8859-4", EdifactConstants.EDIFACT_CHARSETS.get("UNOH")),
    ISO8859_5("ISO-8859-5", EdifactConstants.EDIFACT_CHARSETS.get("UNOE")),
    ISO8859_6("ISO-8859-6", EdifactConstants.EDIFACT_CHARSETS.get("UNOI")),
    ISO8859_7("ISO-8859-7", EdifactConstants.EDIFACT_CHARSETS.get("UNOF")),
    ISO8859_8("ISO-8859-8", EdifactConstants.EDIFACT_CHARSETS.get("UNOJ")),
    ISO8859_9("ISO-8859-9", EdifactConstants.EDIFACT_CHARSETS.get("UNOK")),
    UTF8("UTF-8", EdifactConstants.LEVELY);
    
    public final Charset characterSet;
    public final EdifactConstants.SyntaxIdentifier syntaxIdentifier;

    private CharacterEncoding(final String name, final EdifactConstants.SyntaxIdentifier syntax)
    {
        // Only the name prefix chooses the branch. For example, "ASCII Level A" and "ASCII Level
        // B" both start with "ASCII", so they get the same ASCII charset and differ only in syntax
        // identifier.
        if (name.startsWith("PLATFORM"))
        {
            this.characterSet = EdiConstants.UTF8_CHARSET;
        }
        else if (name.startsWith("ASCII"))
        {
            this.characterSet = EdiConstants.ASCII_CHARSET;
        }
        else
        {
            Charset chset = null;

            try
            {
                // The ISO-8859-x names and "UTF-8" reach this call, and it receives them
                // unchanged.
                chset = Charset.forName(name);
            }
            catch (Throwable t)
            {
                // A failed lookup is only printed, so enum initialisation goes on and characterSet
                // stays null for that constant.
                t.printStackTrace();
            }

            this.characterSet = chset;
        }
        this.syntaxIdentifier = syntax;
    }
}
