/*
 * Groups the Parser tab settings: an optional required processing ID, a pattern for generic
 * extension segment names, eight booleans that each decide, by their display names, whether one
 * kind of parse problem fails the read, and the segment terminator used when parsing. Each field
 * has a plain getter.
 */
package com.garletia.connectors.hl7.extension.internal.param;

import com.garletia.connectors.hl7.extension.api.config.ProcessingId;
import com.garletia.connectors.hl7.extension.api.config.SegmentTerminator;

import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;

/**
 * Gather Parser specific parameters
 */
public class ParserParams {


    /**
     * Null when not configured, since Optional gives no default here.
     */
    @Parameter
    @Optional
    @Placement(tab = "Parser", order = 2)
    @DisplayName("Required processing ID")
    private ProcessingId processingId;

    /**
     * Also placed at order 2, the same slot as the processing ID, so order alone does not fix
     * which of the two comes first in the tab.
     */
    @Parameter
    @Optional
    @Placement(tab = "Parser", order = 2)
    @DisplayName("Pattern for generic extension segment names")
    private String genericExtensionPattern;

    /**
     * An unset primitive boolean stays false, so by default a missing required value does not fail
     * the parse; the seven flags below share that default.
     */
    @Parameter
    @Optional
    @Placement(tab = "Parser", order = 3)
    @DisplayName("Fail when a required value is missing.")
    private boolean missingRequiredValueFail;

    @Parameter
    @Optional
    @Placement(tab = "Parser", order = 4)
    @DisplayName("Fail when a value length is outside an allowed range.")
    private boolean valueLengthErrorFail;

    @Parameter
    @Optional
    @Placement(tab = "Parser", order = 5)
    @DisplayName("Fail when an invalid character is in a value.")
    private boolean invalidCharacterInValueFail;

    @Parameter
    @Optional
    @Placement(tab = "Parser", order = 6)
    @DisplayName("Fail when there are too many repeats of a value.")
    private boolean wrongValuesRepeatsFail;

    @Parameter
    @Optional
    @Placement(tab = "Parser", order = 7)
    @DisplayName("Fail when an unknown segment is in the message.")
    private boolean unknownSegmentFail;

    @Parameter
    @Optional
    @Placement(tab = "Parser", order = 8)
    @DisplayName("Fail when a segment is out of order in a message.")
    private boolean segmentOutOfOrderFail;


    @Parameter
    @Optional
    @Placement(tab = "Parser", order = 9)
    @DisplayName("Fail when an unused segment is included in a message.")
    private boolean unusedSegmentPresentFail;

    @Parameter
    @Optional
    @Placement(tab = "Parser", order = 10)
    @DisplayName("Fail when there are too many repeats of a segment.")
    private boolean wrongSegmentsRepeatsFail;

    /**
     * HL7 messages segment terminator. CR LF CRLF. The selected value is applied in the parse operation.
     */
    @Parameter
    @Optional(defaultValue = "CR")
    @Expression(ExpressionSupport.NOT_SUPPORTED)
    @DisplayName("HL7 Message segment terminator")
    @Placement(tab = "Parser", order = 11)
    private SegmentTerminator parserSegmentTerminator;


    /**
     * No-argument constructor through which Mule can create the group before injecting its fields.
     */
    public ParserParams() {
    }

    public ProcessingId getProcessingId() {
        return processingId;
    }

    public String getGenericExtensionPattern() {
        return genericExtensionPattern;
    }

    public boolean isMissingRequiredValueFail() {
        return missingRequiredValueFail;
    }

    public boolean isValueLengthErrorFail() {
        return valueLengthErrorFail;
    }

    public boolean isInvalidCharacterInValueFail() {
        return invalidCharacterInValueFail;
    }

    public boolean isWrongValuesRepeatsFail() {
        return wrongValuesRepeatsFail;
    }

    public boolean isUnknownSegmentFail() {
        return unknownSegmentFail;
    }

    public boolean isSegmentOutOfOrderFail() {
        return segmentOutOfOrderFail;
    }

    public boolean isUnusedSegmentPresentFail() {
        return unusedSegmentPresentFail;
    }

    public boolean isWrongSegmentsRepeatsFail() {
        return wrongSegmentsRepeatsFail;
    }

    /**
     * The getter drops the field's parser prefix; the field name keeps this parameter apart from
     * WriterParams' writerSegmentTerminator in the same configuration, while callers still ask for
     * getSegmentTerminator. CR when omitted.
     */
    public SegmentTerminator getSegmentTerminator() {
        return parserSegmentTerminator;

    }
}
