/*
 * Holds the parsing options shown on the Parser tab. They cover validation switches for length,
 * character set, value repeats and segment order, use and repeats, plus uniqueness checks on
 * ISA13, GS06 and ST02 with a retention period. Other options choose the form of the 997 or 999
 * acknowledgment. Options whose defaultValue is "true" are on unless turned off, while a bare
 * @Optional leaves the boolean false. Nothing here validates the values, and the last four options
 * have getters but no setters, so they are filled only through their annotated fields.
 */
package com.garletia.connectors.x12.extension.internal.param;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class ParserParams {
	/**
	 * Applies to received values only; the writer has its own switch, writeEnforceLengthLimits in
	 * WriterParams, so each direction is configured separately.
	 */
	@Parameter
	@Optional(defaultValue = "true")
	@Placement(tab = "Parser", order = 1)
	@DisplayName("Enforce length limits")
	@Summary("Enforce minimum and maximum lengths for receive values")
	private boolean enforceLengthLimits;
	
	@Parameter
	@Optional(defaultValue = "true")
	@Placement(tab = "Parser", order = 2)
	@DisplayName("Enforce character set")
	@Summary("Enforce allowed character set")
	private boolean enforceCharacterSet;
	
	@Parameter
	@Optional(defaultValue = "true")
	@Placement(tab = "Parser", order = 3)
	@DisplayName("Enforce value repeats")
	@Summary("Enforce repetition count limits for receive values")
	private boolean enforceValueRepeats;
	
	/**
	 * The allow switches carry no default, so they start false, the reverse of the enforce
	 * switches around them.
	 */
	@Parameter
	@Optional
	@Placement(tab = "Parser", order = 4)
	@DisplayName("Allow unknown segments")
	@Summary("Allow unknown segments in a transaction set")
	private boolean allowUnknownSegments;
	
	@Parameter
	@Optional(defaultValue = "true")
	@Placement(tab = "Parser", order = 5)
	@DisplayName("Enforce segment order")
	@Summary("Enforce segment order in a transaction set")
	private boolean enforceSegmentOrder;
	
	@Parameter
	@Optional
	@Placement(tab = "Parser", order = 6)
	@DisplayName("Allow unused segments")
	@Summary("Allow segments marked as 'Unused' in a transaction set")
	private boolean allowUnusedSegments;
	
	@Parameter
	@Optional(defaultValue = "true")
	@Placement(tab = "Parser", order = 7)
	@DisplayName("Enforce segment repeats")
	@Summary("Enforce segment repetition count limits in a transaction set")
	private boolean enforceSegmentRepeats;
	
	/**
	 * Only interchange uniqueness is on by default; the group and transaction set checks start
	 * false. daysToStore gives the minimum number of days the compared numbers are kept.
	 */
	@Parameter
	@Optional(defaultValue = "true")
	@Placement(tab = "Parser", order = 9)
	@DisplayName("Require unique interchanges")
	@Summary("Require unique ISA Interchange Control Numbers (ISA13)")
	private boolean requireUniqueInterchanges;
	
	@Parameter
	@Optional
	@Placement(tab = "Parser", order = 10)
	@DisplayName("Require unique groups")
	@Summary("Enforce globally unique Group Control Numbers (GS06) for received functional groups")
	private boolean requireUniqueGroups;
	
	@Parameter
	@Optional
	@Placement(tab = "Parser", order = 11)
	@DisplayName("Require unique transactions")
	@Summary("Enforce globally unique Transaction Set Control Numbers (ST02) for received transaction sets")
	private boolean requireUniqueTransactionSets;
	
	/**
	 * A boxed Integer, unlike the primitive fields, so setDaysToStore(null) is accepted and
	 * getDaysToStore can return null. The value is a minimum in days and is 30 unless configured.
	 */
	@Parameter
	@Optional(defaultValue = "30")
	@Placement(tab = "Parser", order = 12)
	@DisplayName("Store time-to-live")
	@Summary("Minimum number of days to store interchange, group, and transaction set numbers for checking uniqueness")
	private Integer daysToStore;
	
	/**
	 * ackAllSets and generate999Acks together choose the acknowledgment detail. With
	 * generate999Acks false, each per-set entry is an AK2/AK5 pair of a 997; with it true, it is
	 * an AK2/IK5 pair of a 999. ackAllSets asks for such an entry for every received set.
	 */
	@Parameter
	@Optional
	@Placement(tab = "Parser", order = 13)
	@DisplayName("Acknowledge every transaction")
	@Summary("Include a separate AK2/AK5 (997) or AK2/IK5 (999) acknowledgment for every received transaction set")
	private boolean ackAllSets;
	
	@Parameter
	@Optional
	@Placement(tab = "Parser", order = 14)
	@DisplayName("Generate 999 acknowledgments")
	@Summary("Generate 999 Implementation Acknowledgments, rather than 997 Functional Acknowledgments")
	private boolean generate999Acks;
	
	@Parameter
	@Optional(defaultValue = "true")
	@Placement(tab = "Parser", order = 15)
	@DisplayName("Report segment details")
	@Summary("Report segment error details to sender in 997/999")
	private boolean reportSegmentErrors;
	
	/**
	 * On by default, unlike most of the acknowledgment options, so the 997/999 schema is included
	 * unless it is switched off.
	 */
	@Parameter
	@Optional(defaultValue = "true")
	@Placement(tab = "Parser", order = 16)
	@DisplayName("Include Acknowledgment schema")
	@Summary("Expect 997 or 999 Functional Acknowledgments and include 997/999 schema")
	private boolean includeFASchema;


	@Parameter
	@Optional
	@Placement(tab = "Parser", order = 17)
	@DisplayName("Include elements from ignored segments")
	private boolean includeElementsFromIgnoredSegments;

	/**
	 * Null when not configured; this class does not check that the path exists or resolves.
	 */
	@Parameter
	@Optional
	@Placement(tab = "Parser", order = 18)
	@DisplayName("Acknowledgment schema path")
	@Summary("Path of the schema defining the 997 or 999 to generate")
	private String acknowledgmentSchemaPath;

	/**
	 * Parser-side counterpart of enforceConditionalRulesOnWriter in WriterParams; both start false
	 * and are set independently.
	 */
	@Parameter
	@Optional
	@Placement(tab = "Parser", order = 19)
	@DisplayName("Enforce conditional rules")
	private boolean enforceConditionalRulesOnParser;

	/**
	 * Parser-side counterpart of writeTruncateExceedingMaxLength in WriterParams; both start
	 * false.
	 */
	@Parameter
	@Optional
	@Placement(tab = "Parser", order = 20)
	@DisplayName("Truncate values exceeding maximum length")
	private boolean truncateExceedingMaxLength;
	
	public ParserParams() {}


	public boolean isEnforceLengthLimits() {
		return enforceLengthLimits;
	}


	public void setEnforceLengthLimits(boolean enforceLengthLimits) {
		this.enforceLengthLimits = enforceLengthLimits;
	}


	public boolean isEnforceCharacterSet() {
		return enforceCharacterSet;
	}


	public void setEnforceCharacterSet(boolean enforceCharacterSet) {
		this.enforceCharacterSet = enforceCharacterSet;
	}


	public boolean isEnforceValueRepeats() {
		return enforceValueRepeats;
	}


	public void setEnforceValueRepeats(boolean enforceValueRepeats) {
		this.enforceValueRepeats = enforceValueRepeats;
	}


	public boolean isAllowUnknownSegments() {
		return allowUnknownSegments;
	}


	public void setAllowUnknownSegments(boolean allowUnknownSegments) {
		this.allowUnknownSegments = allowUnknownSegments;
	}


	public boolean isEnforceSegmentOrder() {
		return enforceSegmentOrder;
	}


	public void setEnforceSegmentOrder(boolean enforceSegmentOrder) {
		this.enforceSegmentOrder = enforceSegmentOrder;
	}


	public boolean isAllowUnusedSegments() {
		return allowUnusedSegments;
	}


	public void setAllowUnusedSegments(boolean allowUnusedSegments) {
		this.allowUnusedSegments = allowUnusedSegments;
	}


	public boolean isEnforceSegmentRepeats() {
		return enforceSegmentRepeats;
	}


	public void setEnforceSegmentRepeats(boolean enforceSegmentRepeats) {
		this.enforceSegmentRepeats = enforceSegmentRepeats;
	}


	public boolean isReportSegmentErrors() {
		return reportSegmentErrors;
	}


	public void setReportSegmentErrors(boolean reportSegmentErrors) {
		this.reportSegmentErrors = reportSegmentErrors;
	}


	public boolean isRequireUniqueInterchanges() {
		return requireUniqueInterchanges;
	}


	public void setRequireUniqueInterchanges(boolean requireUniqueInterchanges) {
		this.requireUniqueInterchanges = requireUniqueInterchanges;
	}


	public boolean isRequireUniqueGroups() {
		return requireUniqueGroups;
	}


	public void setRequireUniqueGroups(boolean requireUniqueGroups) {
		this.requireUniqueGroups = requireUniqueGroups;
	}


	public boolean isRequireUniqueTransactionSets() {
		return requireUniqueTransactionSets;
	}


	public void setRequireUniqueTransactionSets(boolean requireUniqueTransactionSets) {
		this.requireUniqueTransactionSets = requireUniqueTransactionSets;
	}


	/**
	 * May be null, because daysToStore is boxed; callers that unbox it must allow for that.
	 */
	public Integer getDaysToStore() {
		return daysToStore;
	}


	public void setDaysToStore(Integer daysToStore) {
		this.daysToStore = daysToStore;
	}


	public boolean isAckAllSets() {
		return ackAllSets;
	}


	public void setAckAllSets(boolean ackAllSets) {
		this.ackAllSets = ackAllSets;
	}


	public boolean isGenerate999Acks() {
		return generate999Acks;
	}


	public void setGenerate999Acks(boolean generate999Acks) {
		this.generate999Acks = generate999Acks;
	}


	public boolean isIncludeFASchema() {
		return includeFASchema;
	}


	public void setIncludeFASchema(boolean includeFASchema) {
		this.includeFASchema = includeFASchema;
	}


	public boolean isincludeElementsFromIgnoredSegments() {
		return includeElementsFromIgnoredSegments;
	}

	public String getAcknowledgmentSchemaPath() {
		return acknowledgmentSchemaPath;
	}

	public boolean isEnforceConditionalRulesOnParser() {
		return enforceConditionalRulesOnParser;
	}

	public boolean isTruncateExceedingMaxLength() {
		return truncateExceedingMaxLength;
	}
}
