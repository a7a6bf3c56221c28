package com.garletia.connectors.hl7.extension.internal.param;

import com.garletia.connectors.hl7.extension.api.config.SegmentTerminator;

import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;

/**
 * Gather Writer specific parameters: field, component, subcomponent and repetition separators, escape character,
 * segment terminator and empty array handling.
 */
public class WriterParams {

    /**
     * Field separator
     */
    @Parameter
    @Optional(defaultValue = "|")
    @Placement(tab = "Writer", order = 1)
    @DisplayName("Field separator character")
    private String fieldSeparator; // |

    /**
     * Component separator
     */
    @Parameter
    @Optional(defaultValue = "^")
    @Placement(tab = "Writer", order = 2)
    @DisplayName("Component separator character")
    private String componentSeparator; // ^

    /**
     * Sub component separator
     */
    @Parameter
    @Optional(defaultValue = "&")
    @Placement(tab = "Writer", order = 3)
    @DisplayName("Sub component separator character")
    private String subcompSeparator; // &

    /**
     * Repetition separator
     */
    @Parameter
    @Optional(defaultValue = "~")
    @Placement(tab = "Writer", order = 4)
    @DisplayName("Repetition separator character")
    private String repetitionSeparator; // ~

    /**
     * Escape character
     */
    @Parameter
    @Optional(defaultValue = "\\")
    @Placement(tab = "Writer", order = 5)
    @DisplayName("Escape character")
    private String escapeCharacter; // \

    /**
     * HL7 messages segment terminator. CR LF CRLF. The selected value is applied in the write operation.
     */
    @Parameter
    @Optional(defaultValue = "CR")
    @Expression(ExpressionSupport.NOT_SUPPORTED)
    @DisplayName("HL7 Message segment terminator")
    @Placement(tab = "Writer", order = 6)
    private SegmentTerminator writerSegmentTerminator;

    /**
     * Handle empty arrays for fields in messages
     */
    @Parameter
    @Optional(defaultValue = "false")
    @Expression(ExpressionSupport.NOT_SUPPORTED)
    @DisplayName("Handle empty arrays for fields in messages")
    @Placement(tab = "Writer", order = 7)
    private boolean handleEmptyArrays;

    /**
     * handleEmptyArrays flag for Flat File library
     */
    public boolean isHandleEmptyArrays() {
        // Passed on as the handleEmptyArrays flag of the flat file library; false by default.
        return handleEmptyArrays;
    }

    /**
     * Setter that lets code change the flag after configuration.
     */
    public void setHandleEmptyArrays(boolean handleEmptyArrays) {
        this.handleEmptyArrays = handleEmptyArrays;
    }

    /**
     * Field separator
     */
    public String getFieldSeparator() {
        // Vertical bar by default; stored as a String, so its length is not checked here.
        return fieldSeparator;
    }

    /**
     * Component separator
     */
    public String getComponentSeparator() {
        // Caret by default.
        return componentSeparator;
    }

    /**
     * Sub component separator
     */
    public String getSubcompSeparator() {
        // Ampersand by default.
        return subcompSeparator;
    }

    /**
     * Repetition separator
     */
    public String getRepetitionSeparator() {
        // Tilde by default.
        return repetitionSeparator;
    }

    /**
     * Escape character
     */
    public String getEscapeCharacter() {
        // Single backslash by default; the annotation escapes it as two.
        return escapeCharacter;
    }

    /**
     * HL7 Message segment terminator
     */
    public SegmentTerminator getSegmentTerminator() {
        // CR by default; applied only when writing, separate from the parser's terminator setting.
        return writerSegmentTerminator;
    }

}
