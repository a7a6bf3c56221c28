/*
 * Carries the optional identity values for this side and for the trading partner. These are the
 * interchange ID qualifier and ID used in the ISA envelope and the application code used in the GS
 * group, as the summaries map them. Each field is a plain String bean property with no validation.
 * A value that is not configured stays null, and consumers must handle that.
 */
package com.garletia.connectors.x12.extension.internal.param;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class IdentityParams {
	/**
	 * The qualifier in ISA05 or ISA07 tells how the ID in ISA06 or ISA08 is to be read, so the
	 * qualifier and ID fields should be changed as a pair.
	 */
	@Parameter
	@DisplayName("Mule ID qualifier")
	@Placement(tab = "Identity", order = 1)
	@Optional
	@Summary("Mule interchange sender/receiver ID qualifier (ISA05/ISA07)")
	private String interchangeIdQualifierSelf;
	
	@Parameter
	@DisplayName("Mule interchange ID")
	@Placement(tab = "Identity", order = 2)
	@Optional
	@Summary("Mule interchange sender/receiver ID (ISA06/ISA08)")
	private String interchangeIdSelf;
	
	/**
	 * Application codes fill GS02 or GS03 at the functional group level, separate from the
	 * interchange IDs in the ISA segment.
	 */
	@Parameter
	@DisplayName("Mule application code")
	@Placement(tab = "Identity", order = 3)
	@Optional
	@Summary("Mule application sender/receiver code (GS02/GS03)")
	private String groupIdSelf;
	
	/**
	 * The partner fields mirror the three self fields one for one, in the same element positions;
	 * this class does not decide whether a value fills the sender or the receiver position.
	 */
	@Parameter
	@DisplayName("Partner ID qualifier")
	@Placement(tab = "Identity", order = 4)
	@Optional
	@Summary("Partner interchange sender/receiver ID qualifier (ISA05/ISA07)")
	private String interchangeIdQualifierPartner;
	
	@Parameter
	@DisplayName("Partner interchange ID")
	@Placement(tab = "Identity", order = 5)
	@Optional
	@Summary("Partner interchange sender/receiver ID (ISA06/ISA08)")
	private String interchangeIdPartner;
	
	@Parameter
	@DisplayName("Partner application code")
	@Placement(tab = "Identity", order = 6)
	@Optional
	@Summary("Partner application sender/receiver code (GS02/GS03)")
	private String groupIdPartner;

	public String getInterchangeIdQualifierSelf() {
		return interchangeIdQualifierSelf;
	}

	public void setInterchangeIdQualifierSelf(String interchangeIdQualifierSelf) {
		this.interchangeIdQualifierSelf = interchangeIdQualifierSelf;
	}

	public String getInterchangeIdSelf() {
		return interchangeIdSelf;
	}

	public void setInterchangeIdSelf(String interchangeIdSelf) {
		this.interchangeIdSelf = interchangeIdSelf;
	}

	public String getGroupIdSelf() {
		return groupIdSelf;
	}

	public void setGroupIdSelf(String groupIdSelf) {
		this.groupIdSelf = groupIdSelf;
	}

	public String getInterchangeIdQualifierPartner() {
		return interchangeIdQualifierPartner;
	}

	public void setInterchangeIdQualifierPartner(String interchangeIdQualifierPartner) {
		this.interchangeIdQualifierPartner = interchangeIdQualifierPartner;
	}

	public String getInterchangeIdPartner() {
		return interchangeIdPartner;
	}

	public void setInterchangeIdPartner(String interchangeIdPartner) {
		this.interchangeIdPartner = interchangeIdPartner;
	}

	public String getGroupIdPartner() {
		return groupIdPartner;
	}

	public void setGroupIdPartner(String groupIdPartner) {
		this.groupIdPartner = groupIdPartner;
	}
}
