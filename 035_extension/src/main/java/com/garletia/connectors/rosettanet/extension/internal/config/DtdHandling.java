package com.garletia.connectors.rosettanet.extension.internal.config;

import com.garletia.connectors.rosettanet.internal.Utility;
import com.garletia.connectors.rosettanet.extension.internal.config.pip.ActionDetail;
import com.garletia.connectors.rosettanet.extension.internal.exception.ConfigurationException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Utility methods for handling DTDs associated with the PIP, which define the actual meat of the
 * messages.  They remain resources as part of a PIP package.
 *
 */
public final class DtdHandling {
    
    private static final String START_REF = "%";
    private static final String END_REF = ";";
    
    private DtdHandling() {
        // static only - hide constructor on final class
    }
    
    /** Given a DTD, try to root out the first element so we know what to build around it.
     *
     * @param path Where the DTD came from (for error reporting).
     * @param dtd The DTD itself.
     * @return A string giving the name of the first element pulled out of it.
     */
    private static String rootElementOfDtd(String path, String dtd) {
        // Find the first declared element (the token after <!ELEMENT), skipping comments.
        
        String[] tokens = dtd.trim().split("\\s+");
        // Splitting on whitespace only works when "<!ELEMENT", "<!--" and "-->" stand as separate
        // tokens; "<!--x" is not seen as a comment start.
        final int findingElement = 0;
        final int readingElement = 1;
        final int inComment = 2;
        int state = findingElement;
        for (int index = 0; index < tokens.length; ++index) {
            String token = tokens[index];
            switch (state) {
            case findingElement:
                if ("<!ELEMENT".equals(token)) {
                    state = readingElement;
                } else if ("<!--".equals(token)) {
                    state = inComment;
                }
                break;
            case readingElement:
                // The token right after "<!ELEMENT" is the name, which may still hold %entity;
                // references.
                return replaceReferences(tokens, token);
            case inComment:
                if ("-->".equals(token)) {
                    state = findingElement;
                }
                break;
            default:
                // Should never happen
                break;
            }
        }
        // Reached for a DTD with no element declaration or one that ends inside a comment.
        throw new ConfigurationException("Unable to parse DTD at [" + path + "] to find first element");
    }
    
    private static String replaceReferences(String[] tokens, String firstElement) {
        if (!firstElement.contains(START_REF)) {
            return firstElement;
        }
        // Replace parameter entity references from the ENTITY declarations until none remain.
        for (int index = 0; index < tokens.length; ++index) {
            String token = tokens[index];
            if ("<!ENTITY".equals(token)) {
                // Assumes the form <!ENTITY % name "value">, so index+2 is the name and index+3
                // the value; a shorter trailing declaration would run past the array end.
                String key = START_REF + tokens[index + 2] + END_REF;
                // Strips quotes and the closing '">'; a value containing spaces is cut at the
                // first space.
                String value = tokens[index + 3].replaceAll("\">", "").replaceAll("\"", "");
                if (firstElement.contains(key)) {
                    // Each pass replaces one reference and starts over, so nested references
                    // resolve in turn; entities that refer to each other would recurse without
                    // end.
                    return replaceReferences(tokens, firstElement.replace(key, value));
                }
            }
        }
        // Thrown when a '%' is left over but no declared entity matches it.
        throw new ConfigurationException("Unable to find references parsing DTD at [ " + firstElement + " ]");
    }
    
    /** Given a PIP path and the action detail referencing a DTD, find the root element.
     * 
     * @param pipPath The path to the PIP configuration, whose directory holds the DTD.
     * @param action The detail for a message flow with the name of the DTD we need.
     * @return The name of the root element.
     */
    public static String getActionRootElement(String pipPath, ActionDetail action) {
        // The DTD is expected beside the PIP file: "pips/3A4/pip.xml" with "x.dtd" gives
        // "pips/3A4/x.dtd".
        String dtdPath = Utility.directoryPath(pipPath) + action.getDtdName();
        InputStream dtdStream = Utility.findResource(dtdPath);
        if (dtdStream == null) {
            throw new IllegalArgumentException("DTD not found at [" + dtdPath + "] (base path [" + pipPath + "] and action [" + action.getActionCode() + "])");
        }
        String dtd;
        try {
            byte[] data = Utility.readFully(dtdStream);
            // Decoded as UTF-8 whatever the DTD declares; the stream is not closed here.
            dtd = new String(data, "UTF-8");
        } catch (IOException e) {
            throw new ConfigurationException("Unable to read DTD at [" + dtdPath + "]", e);
        }
        return rootElementOfDtd(dtdPath, dtd);
    }
}
