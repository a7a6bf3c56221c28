/*
 * Holds the outgoing-message settings for the Writer tab: character encoding, syntax version, line
 * ending between segments, UNA and acknowledgement switches, the starting interchange and message
 * reference numbers, and a test indicator. The enum settings default to ASCII_B, VERSION4 and
 * NONE, and both starting references default to "1". validate checks only the test indicator; the
 * other values are not checked here.
 */
package com.garletia.connectors.edifact.extension.internal.param;

import com.garletia.connectors.edifact.extension.api.config.CharacterEncoding;
import com.garletia.connectors.edifact.extension.api.config.SegmentWhitespace;
import com.garletia.connectors.edifact.extension.api.config.SyntaxVersion;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class WriterParams {

	public WriterParams() {}

	@Parameter
	@Optional(defaultValue = "ASCII_B")
	@DisplayName("Write character encoding")
	@Summary("Write character encoding")
	@Placement(tab = "Writer", order = 1)
	private CharacterEncoding characterEncoding;

	@Parameter
	@Optional(defaultValue = "VERSION4")
	@DisplayName("Syntax version")
	@Summary("Syntax version (UNB1.2)")
	@Placement(tab = "Writer", order = 2)
	private SyntaxVersion sendSyntaxVersion;

	/**
	 * NONE is the declared default, so no line ending is requested unless another
	 * SegmentWhitespace value is chosen.
	 */
	@Parameter
	@Optional(defaultValue = "NONE")
	@Placement(tab = "Writer", order = 3)
	@DisplayName("Segment line ending")
	@Summary("Line ending to add between segments")
	private SegmentWhitespace lineEnding;

	/**
	 * This switch declares no default, unlike the character enforcement switch below it, which
	 * declares "true".
	 */
	@Parameter
	@Optional
	@DisplayName("Always send UNA")
	@Summary("Always send UNA service segment")
	@Placement(tab = "Writer", order = 4)
	private boolean alwaysSendUNA;

	@Parameter
	@Optional(defaultValue = "true")
	@Placement(tab = "Writer", order = 5)
	@DisplayName("Enforce valid characters")
    @Summary("Enforce valid characters for syntax levels UNOA and UNOB")
	private boolean enforceWriteCharacters;

	@Parameter
	@Optional
	@Placement(tab = "Writer", order = 7)
	@DisplayName("Unique message numbers")
	@Summary("Send globally unique Message Reference Numbers (UNH.1)")
	private boolean sendUniqueMessageNumbers;

	/**
	 * The reference is kept as a String rather than a number, so a value such as "0001" keeps its
	 * leading zeros. Nothing here checks that the text is numeric.
	 */
	@Parameter
	@Optional(defaultValue = "1")
	@Placement(tab = "Writer", order = 10)
	@DisplayName("Initial interchange reference")
	@Summary("The initial Interchange Control Reference used for outgoing messages")
	private String initialInterchangeReference;

	/**
	 * Like the interchange reference, this is an unchecked String that defaults to "1".
	 */
	@Parameter
	@Optional(defaultValue = "1")
	@Placement(tab = "Writer", order = 12)
	@DisplayName("Initial message reference")
	@Summary("The initial Message Reference Number used for outgoing messages")
	private String initialMessageReference;

	@Parameter
	@Optional
	@Placement(tab = "Writer", order = 13)
	@DisplayName("Request acknowledgements")
	@Summary("Request acknowledgments for send interchanges using Acknowledgment Request field (UNB.9)")
	private boolean requestAcks;

	/**
	 * There is no default, so it stays null until set. validate accepts null and otherwise
	 * requires exactly one digit.
	 */
	@Parameter
	@Optional
	@Placement(tab = "Writer", order = 14)
	@DisplayName("Test indicator")
    @Summary("Default test indicator digit (UNB.11)")
	private String testIndicator;

	public CharacterEncoding getCharacterEncoding() {
		return characterEncoding;
	}

	public void setCharacterEncoding(CharacterEncoding characterEncoding) {
		this.characterEncoding = characterEncoding;
	}

	public SyntaxVersion getSendSyntaxVersion() {
		return sendSyntaxVersion;
	}

	public void setSendSyntaxVersion(SyntaxVersion sendSyntaxVersion) {
		this.sendSyntaxVersion = sendSyntaxVersion;
	}

	public SegmentWhitespace getLineEnding() {
		return lineEnding;
	}

	public void setLineEnding(SegmentWhitespace lineEnding) {
		this.lineEnding = lineEnding;
	}

	public boolean isAlwaysSendUNA() {
		return alwaysSendUNA;
	}

	public void setAlwaysSendUNA(boolean alwaysSendUNA) {
		this.alwaysSendUNA = alwaysSendUNA;
	}

	public boolean isEnforceWriteCharacters() {
		return enforceWriteCharacters;
	}

	public void setEnforceWriteCharacters(boolean enforceWriteCharacters) {
		this.enforceWriteCharacters = enforceWriteCharacters;
	}

	public boolean isSendUniqueMessageNumbers() {
		return sendUniqueMessageNumbers;
	}

	public void setSendUniqueMessageNumbers(boolean sendUniqueMessageNumbers) {
		this.sendUniqueMessageNumbers = sendUniqueMessageNumbers;
	}

	public String getInitialInterchangeReference() {
		return initialInterchangeReference;
	}

	public void setInitialInterchangeReference(String initialInterchangeReference) {
		this.initialInterchangeReference = initialInterchangeReference;
	}

	public String getInitialMessageReference() {
		return initialMessageReference;
	}

	public void setInitialMessageReference(String initialMessageReference) {
		this.initialMessageReference = initialMessageReference;
	}

	public boolean isRequestAcks() {
		return requestAcks;
	}

	public void setRequestAcks(boolean requestAcks) {
		this.requestAcks = requestAcks;
	}

	public String getTestIndicator() {
		return testIndicator;
	}

	public void setTestIndicator(String testIndicator) {
		this.testIndicator = testIndicator;
	}

	/**
	 * Only testIndicator is checked. null and "1" pass, while "10", "" and "T" each throw a
	 * RuntimeException with the same message.
	 */
	public void validate() {
		if (testIndicator != null) {
			// Length is tested first, so charAt(0) never runs on an empty string.
			// Character.isDigit also accepts Unicode digits outside ASCII.
			if (testIndicator.length() != 1 ||
			    !Character.isDigit(testIndicator.charAt(0))) {
				throw new RuntimeException("testIndicator value must be a single digit");
			}
		}
	}
}
