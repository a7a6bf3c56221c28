/*
 * Collects the parser switches for the Parser tab. These cover length, repeat, character and
 * segment-order checks, uniqueness checks for interchange and message references, an optional
 * receive encoding override, and a day count for keeping stored reference numbers. The class only
 * holds values and has no validate method. Any combination is accepted, for example a daysToStore
 * value while both uniqueness checks are off.
 */
package com.garletia.connectors.edifact.extension.internal.param;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class ParserParams {

	public ParserParams() {}

	/**
	 * Most switches here declare the default "true". allowUnknownSegments,
	 * requireUniqueInterchanges and requireUniqueMessages declare no default. On a plain new
	 * instance, every boolean field starts false until it is set.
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
	@DisplayName("Enforce value repeats")
	@Summary("Enforce repetition count limits for receive values")
	private boolean enforceValueRepeats;

	@Parameter
	@Optional(defaultValue = "true")
	@Placement(tab = "Parser", order = 3)
	@DisplayName("Enforce valid characters")
	@Summary("Enforce valid characters for syntax levels UNOA and UNOB")
	private boolean enforceReadCharacters;

	@Parameter
	@Optional
	@Placement(tab = "Parser", order = 4)
	@DisplayName("Allow unknown segments")
	@Summary("Allow unknown segments in a message")
	private boolean allowUnknownSegments;

	@Parameter
	@Optional(defaultValue = "true")
	@Placement(tab = "Parser", order = 5)
	@DisplayName("Enforce segment order")
	@Summary("Enforce segment order in a message")
	private boolean enforceSegmentOrder;

	/**
	 * Mind the direction of this switch: true permits segments marked Unused, whereas each enforce
	 * switch adds a restriction when it is true.
	 */
	@Parameter
	@Optional(defaultValue = "true")
	@Placement(tab = "Parser", order = 6)
	@DisplayName("Allow unused segments")
	@Summary("Allow segments marked as 'Unused' in a message")
	private boolean allowUnusedSegments;

	@Parameter
	@Optional(defaultValue = "true")
	@Placement(tab = "Parser", order = 7)
	@DisplayName("Enforce segment repeats")
	@Summary("Enforce segment repetition count limits in a message")
	private boolean enforceSegmentRepeats;

	/**
	 * This is a String with no default, so it is null on a new instance. The name is stored as
	 * given, and nothing here checks that it names a known charset.
	 */
	@Parameter
	@Optional
	@Placement(tab = "Parser", order = 8)
	@DisplayName("Character encoding override")
	@Summary("Character encoding override for receive messages")
	private String receiveEncodingOverride;

	/**
	 * Together with requireUniqueMessages, this covers the uniqueness checks named in the
	 * summaries; daysToStore gives the minimum number of days the numbers are kept.
	 */
	@Parameter
	@Optional
	@Placement(tab = "Parser", order = 9)
	@DisplayName("Require unique interchanges")
	@Summary("Require unique Interchange Control References (UNB.5)")
	private boolean requireUniqueInterchanges;

	@Parameter
	@Optional
	@Placement(tab = "Parser", order = 11)
	@DisplayName("Require unique messages")
	@Summary("Require globally unique Message Reference Numbers (UNH.1)")
	private boolean requireUniqueMessages;

	/**
	 * This is a boxed Integer with default "30". setDaysToStore accepts null, zero or negative
	 * values, because this class has no range check.
	 */
	@Parameter
	@Optional(defaultValue = "30")
	@Placement(tab = "Parser", order = 12)
	@DisplayName("Store time-to-live")
	@Summary("Minimum number of days to store interchange and message numbers for checking uniqueness")
	private Integer daysToStore;

	public boolean isEnforceLengthLimits() {
		return enforceLengthLimits;
	}

	public void setEnforceLengthLimits(boolean enforceLengthLimits) {
		this.enforceLengthLimits = enforceLengthLimits;
	}

	public boolean isEnforceValueRepeats() {
		return enforceValueRepeats;
	}

	public void setEnforceValueRepeats(boolean enforceValueRepeats) {
		this.enforceValueRepeats = enforceValueRepeats;
	}

	public boolean isEnforceReadCharacters() {
		return enforceReadCharacters;
	}

	public void setEnforceReadCharacters(boolean enforceReadCharacters) {
		this.enforceReadCharacters = enforceReadCharacters;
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

	public String getReceiveEncodingOverride() {
		return receiveEncodingOverride;
	}

	public void setReceiveEncodingOverride(String receiveEncodingOverride) {
		this.receiveEncodingOverride = receiveEncodingOverride;
	}

	public boolean isRequireUniqueInterchanges() {
		return requireUniqueInterchanges;
	}

	public void setRequireUniqueInterchanges(boolean requireUniqueInterchanges) {
		this.requireUniqueInterchanges = requireUniqueInterchanges;
	}

	public boolean isRequireUniqueMessages() {
		return requireUniqueMessages;
	}

	public void setRequireUniqueMessages(boolean requireUniqueMessages) {
		this.requireUniqueMessages = requireUniqueMessages;
	}

	public Integer getDaysToStore() {
		return daysToStore;
	}

	public void setDaysToStore(Integer daysToStore) {
		this.daysToStore = daysToStore;
	}
}
