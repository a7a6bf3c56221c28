/*
 * Holds the options for outgoing messages, shown on the Writer tab. They cover the four delimiter
 * characters and the line ending, the seeding and uniqueness of control numbers, the ISA14 and
 * ISA15 values, the lock mechanism and store keys, and the checks applied on output. validate must
 * run after the fields are set. It throws a RuntimeException at the first delimiter that is not a
 * single non-letter, non-digit character, or when the usage indicator is not a single character.
 * The options from lockMechanism onward have getters but no setters.
 */
package com.garletia.connectors.x12.extension.internal.param;

import com.garletia.connectors.x12.extension.api.config.LockMechanism;
import com.garletia.connectors.x12.extension.api.config.OutputEdiMimeType;
import com.garletia.connectors.x12.extension.api.config.SegmentWhitespace;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class WriterParams {
	/**
	 * The defaults put * between elements, > between components and ~ after each segment; validate
	 * passes each of these through validateDelimiter.
	 */
	@Parameter
	@Optional(defaultValue = "*")
	@Placement(tab = "Writer", order = 1)
	@DisplayName("Data element separator")
	@Summary("Data element separator character")
	private String dataSeparator;
	
	@Parameter
	@Optional(defaultValue = ">")
	@Placement(tab = "Writer", order = 2)
	@DisplayName("Component element separator")
	@Summary("Component element separator character")
	private String componentSeparator;
	
	/**
	 * The default "U" would fail validateDelimiter as a letter, so validate skips the check for
	 * exactly that value. Any other value, such as "^", is checked, and null fails.
	 */
	@Parameter
	@Optional(defaultValue = "U")
	@Placement(tab = "Writer", order = 3)
	@DisplayName("Repetition separator")
	@Summary("Repetition separator character (if used)")
	private String repetitionSeparator;
	
	@Parameter
	@Optional(defaultValue = "~")
	@Placement(tab = "Writer", order = 4)
	@DisplayName("Segment terminator")
	@Summary("Segment terminator character")
	private String segmentTerminator;
	
	@Parameter
	@Optional(defaultValue = "NONE")
	@Placement(tab = "Writer", order = 6)
	@DisplayName("Segment line ending")
	@Summary("Line ending to add between segments")
	private SegmentWhitespace lineEnding;
	
	@Parameter
	@Optional
	@Placement(tab = "Writer", order = 7)
	@DisplayName("Unique group numbers")
	@Summary("Send globally unique Group Control Numbers (GS06)")
	private boolean sendUniqueGroupNumbers;
	
	@Parameter
	@Optional
	@Placement(tab = "Writer", order = 8)
	@DisplayName("Unique transaction numbers")
	@Summary("Send globally unique Transaction Set Control Numbers (ST02)")
	private boolean sendUniqueTransactionNumbers;
	
	@Parameter
	@Optional
	@Placement(tab = "Writer", order = 9)
	@DisplayName("Implementation reference")
	@Summary("Implementation convention reference for transactions (ST03)")
	private String implementationConventionReference;
	
	/**
	 * The numbering seeds are primitive ints that start at 1 unless configured; validate applies
	 * no range check, so 0 or a negative value is kept as given.
	 */
	@Parameter
	@Optional(defaultValue = "1")
	@Placement(tab = "Writer", order = 10)
	@DisplayName("Initial interchange number")
	@Summary("The initial Interchange Control Number used for outgoing messages")
	private int initialInterchangeNumber;
	
	@Parameter
	@Optional(defaultValue = "1")
	@Placement(tab = "Writer", order = 11)
	@DisplayName("Initial group number")
	@Summary("The initial Group Control Number used for outgoing messages")
	private int initialGroupNumber;
	
	/**
	 * Kept as a String, unlike the two int seeds, so no numeric check is applied to it here.
	 */
	@Parameter
	@Optional(defaultValue = "1")
	@Placement(tab = "Writer", order = 12)
	@DisplayName("Initial transaction number")
	@Summary("The initial Transaction Set Control Number used for outgoing messages")
	private String initialSetNumber;
	
	/**
	 * A boolean, so it reaches ISA14 only as a yes or no choice; it defaults to false.
	 */
	@Parameter
	@Optional
	@Placement(tab = "Writer", order = 13)
	@DisplayName("Request acknowledgments")
	@Summary("Request acknowledgments for sent transactions flag (ISA14)")
	private boolean ackRequested;
	
	/**
	 * validate checks only the length: "T" passes, "" and "TP" fail, and any other single
	 * character also passes.
	 */
	@Parameter
	@Optional(defaultValue = "P")
	@Placement(tab = "Writer", order = 12)
	@DisplayName("Default usage indicator")
	@Summary("Default interchange usage indicator (ISA15): 'I' for Information, 'P' for Production Data, 'T' for Test Data")
	private String defaultUsageIndicator;


	@Parameter
	@Optional(defaultValue = "AUTO")
	@Placement(tab = "Writer", order = 14)
	@DisplayName("Lock mechanism")
	private LockMechanism lockMechanism;

	/**
	 * The three number keys have no default and stay null unless configured.
	 */
	@Parameter
	@Optional
	@Placement(tab = "Writer", order = 15)
	@DisplayName("Interchange number key")
	private String interchangeNumberKey;

	@Parameter
	@Optional
	@Placement(tab = "Writer", order = 16)
	@DisplayName("Group number key")
	private String groupNumberKey;

	@Parameter
	@Optional
	@Placement(tab = "Writer", order = 17)
	@DisplayName("Transaction number key")
	private String transactionNumberKey;

	@Parameter
	@Optional(defaultValue = "APPLICATION_PLAIN")
	@Placement(tab = "Writer", order = 18)
	@DisplayName("Output mime type")
	private OutputEdiMimeType outputEdiMimeType;

	/**
	 * Defaults to false; when it is set, control numbers present in the data are kept, as its
	 * summary states.
	 */
	@Parameter
	@Optional
	@Placement(tab = "Writer", order = 19)
	@DisplayName("Use supplied values")
	@Summary("Keep the control numbers given in the data")
	private boolean useSuppliedValues;

	@Parameter
	@Optional
	@Placement(tab = "Writer", order = 20)
	@DisplayName("Line ending after the last segment")
	private boolean writeUseCRLFLastLine;

	@Parameter
	@Optional
	@Placement(tab = "Writer", order = 21)
	@DisplayName("Truncate values exceeding maximum length")
	private boolean writeTruncateExceedingMaxLength;

	/**
	 * The only one of the later write checks that defaults to true; the truncation,
	 * conditional-rule and code-set options start false.
	 */
	@Parameter
	@Optional(defaultValue = "true")
	@Placement(tab = "Writer", order = 22)
	@DisplayName("Enforce length limits")
	private boolean writeEnforceLengthLimits;

	@Parameter
	@Optional
	@Placement(tab = "Writer", order = 23)
	@DisplayName("Enforce conditional rules")
	private boolean enforceConditionalRulesOnWriter;

	@Parameter
	@Optional
	@Placement(tab = "Writer", order = 24)
	@DisplayName("Ignore code set validation")
	private boolean ignoreCodeSetValidationOnWrite;
	
	public WriterParams() {}


	public String getDataSeparator() {
		return dataSeparator;
	}


	public void setDataSeparator(String dataSeparator) {
		this.dataSeparator = dataSeparator;
	}


	public String getComponentSeparator() {
		return componentSeparator;
	}


	public void setComponentSeparator(String componentSeparator) {
		this.componentSeparator = componentSeparator;
	}


	public String getRepetitionSeparator() {
		return repetitionSeparator;
	}


	public void setRepetitionSeparator(String repetitionSeparator) {
		this.repetitionSeparator = repetitionSeparator;
	}


	public String getSegmentTerminator() {
		return segmentTerminator;
	}


	public void setSegmentTerminator(String segmentTerminator) {
		this.segmentTerminator = segmentTerminator;
	}


	public SegmentWhitespace getLineEnding() {
		return lineEnding;
	}


	public void setLineEnding(SegmentWhitespace lineEnding) {
		this.lineEnding = lineEnding;
	}


	public boolean isSendUniqueGroupNumbers() {
		return sendUniqueGroupNumbers;
	}


	public void setSendUniqueGroupNumbers(boolean sendUniqueGroupNumbers) {
		this.sendUniqueGroupNumbers = sendUniqueGroupNumbers;
	}


	public boolean isSendUniqueTransactionNumbers() {
		return sendUniqueTransactionNumbers;
	}


	public void setSendUniqueTransactionNumbers(boolean sendUniqueTransactionNumbers) {
		this.sendUniqueTransactionNumbers = sendUniqueTransactionNumbers;
	}


	public String getImplementationConventionReference() {
		return implementationConventionReference;
	}


	public void setImplementationConventionReference(String implementationConventionReference) {
		this.implementationConventionReference = implementationConventionReference;
	}


	public int getInitialInterchangeNumber() {
		return initialInterchangeNumber;
	}


	public void setInitialInterchangeNumber(int initialInterchangeNumber) {
		this.initialInterchangeNumber = initialInterchangeNumber;
	}


	public int getInitialGroupNumber() {
		return initialGroupNumber;
	}


	public void setInitialGroupNumber(int initialGroupNumber) {
		this.initialGroupNumber = initialGroupNumber;
	}


	public String getInitialSetNumber() {
		return initialSetNumber;
	}


	public void setInitialSetNumber(String initialSetNumber) {
		this.initialSetNumber = initialSetNumber;
	}


	public boolean isAckRequested() {
		return ackRequested;
	}


	public void setAckRequested(boolean ackRequested) {
		this.ackRequested = ackRequested;
	}


	public String getDefaultUsageIndicator() {
		return defaultUsageIndicator;
	}


	public void setDefaultUsageIndicator(String value) {
		this.defaultUsageIndicator = value;
	}
	
	
	/**
	 * Runs its checks in order: null or a length other than one fails first, so charAt(0) is
	 * reached only with exactly one char. Character.isAlphabetic and isDigit then reject letters
	 * and digits in any script. For example, "*" passes, "A" and "5" fail, and "**" fails on
	 * length. name serves only to label the exception message.
	 */
	private void validateDelimiter(String name, String value) {
		if (value == null || value.length() != 1) {
			throw new RuntimeException(name + " value must be a single character");
		}
		
		char delim = value.charAt(0);
		if (Character.isAlphabetic(delim) || Character.isDigit(delim)) {
			throw new RuntimeException(name + " must not be an alpha or digit");
		}
	}
	
	/**
	 * Stops at the first failure, so a bad componentSeparator is reported only after dataSeparator
	 * has passed.
	 */
	public void validate() {
		validateDelimiter("dataSeparator", dataSeparator);
		validateDelimiter("componentSeparator", componentSeparator);
		validateDelimiter("segmentTerminator", segmentTerminator);
		// "U" marks the repetition separator as unused
		if (!"U".equals(repetitionSeparator)) {
			validateDelimiter("repetitionSeparator", repetitionSeparator);
		}
		
		// Only the length rule of validateDelimiter applies here, because the expected values I, P
		// and T are letters that validateDelimiter would reject.
		if (defaultUsageIndicator == null || defaultUsageIndicator.length() != 1) {
			throw new RuntimeException("defaultUsageIndicator value must be a single character");
		}
	}

	public LockMechanism getLockMechanism() {
		return lockMechanism;
	}

	public String getInterchangeNumberKey() {
		return interchangeNumberKey;
	}

	public String getGroupNumberKey() {
		return groupNumberKey;
	}

	public String getTransactionNumberKey() {
		return transactionNumberKey;
	}

	public OutputEdiMimeType getOutputEdiMimeType() {
		return outputEdiMimeType;
	}

	public boolean isUseSuppliedValues() {
		return useSuppliedValues;
	}

	public boolean isWriteUseCRLFLastLine() {
		return writeUseCRLFLastLine;
	}

	public boolean isWriteTruncateExceedingMaxLength() {
		return writeTruncateExceedingMaxLength;
	}

	public boolean isWriteEnforceLengthLimits() {
		return writeEnforceLengthLimits;
	}

	public boolean isEnforceConditionalRulesOnWriter() {
		return enforceConditionalRulesOnWriter;
	}

	public boolean isIgnoreCodeSetValidationOnWrite() {
		return ignoreCodeSetValidationOnWrite;
	}
}
