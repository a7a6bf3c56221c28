/*
 * Holds four boolean switches for reading, shown on the "Parser" tab of the configuration. Three
 * of them declare a default of true. allowUnknownSegments is optional without a declared default.
 */
package com.garletia.connectors.tradacoms.extension.internal.param;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class ParserParams {
	/**
	 * Applies minimum and maximum length checks to received values, and is on unless it is turned
	 * off.
	 */
	@Parameter
	@Optional(defaultValue = "true")
	@Placement(tab = "Parser", order = 1)
	@DisplayName("Enforce length limits")
	@Summary("Enforce minimum and maximum lengths for receive values")
	private boolean enforceLengthLimits;
	/**
	 * Has no declared default, unlike the other three switches.
	 */
	@Parameter
	@Optional()
	@Placement(tab = "Parser", order = 4)
	@DisplayName("Allow unknown segments")
	@Summary("Allow unknown segments in a message")
	private boolean allowUnknownSegments;
	/**
	 * Shown at order 6, after enforceSegmentOrder, even though it is declared before it.
	 */
	@Parameter
	@Optional(defaultValue = "true")
	@Placement(tab = "Parser", order = 6)
	@DisplayName("Allow unused segments")
	@Summary("Allow segments marked as 'Unused' in a message")
	private boolean allowUnusedSegments;
	/**
	 * Order 5 puts this switch between allowUnknownSegments at 4 and allowUnusedSegments at 6.
	 */
	@Parameter
	@Optional(defaultValue = "true")
	@Placement(tab = "Parser", order = 5)
	@DisplayName("Enforce segment order")
	@Summary("Enforce segment order in a message")
	private boolean enforceSegmentOrder;

	/**
	 * The accessors store and return the values as given, with no checks of their own.
	 */
	public boolean isEnforceLengthLimits() {
		return enforceLengthLimits;
	}

	public void setEnforceLengthLimits(boolean enforceLengthLimits) {
		this.enforceLengthLimits = enforceLengthLimits;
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
}
