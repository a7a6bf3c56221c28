/*
 * Carries four optional identity values for the Identity tab: an interchange ID and an ID
 * qualifier for the Mule side and for the partner. The summaries tie these to the UNB2 and UNB3
 * sender and receiver fields. Nothing here checks them, and a new instance holds null in all four
 * until the setters or the framework fill them in.
 */
package com.garletia.connectors.edifact.extension.internal.param;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class IdentityParams {

	public IdentityParams() {}

	/**
	 * The Mule side's ID and qualifier take orders 1 and 2 on the tab, and the partner's take
	 * orders 5 and 6, so the Mule pair is listed first.
	 */
	@Parameter
	@DisplayName("Mule interchange ID")
	@Summary("Mule interchange sender/receiver ID (UNB2.1/UNB3.1)")
	@Placement(tab = "Identity", order = 1)
	@Optional
	private String interchangeIdSelf;

	@Parameter
	@DisplayName("Mule ID qualifier")
	@Summary("Interchange sender/receiver ID qualifier (UNB2.2/UNB3.2)")
	@Placement(tab = "Identity", order = 2)
	@Optional
	private String interchangeIdQualifierSelf;

	@Parameter
	@DisplayName("Partner interchange ID")
	@Summary("Interchange sender/receiver ID (UNB2.1/UNB3.1)")
	@Placement(tab = "Identity", order = 5)
	@Optional
	private String interchangeIdPartner;

	/**
	 * The qualifier is stored as free text with no length or character check, like the other three
	 * identity values.
	 */
	@Parameter
	@DisplayName("Partner ID qualifier")
	@Summary("Interchange sender/receiver ID qualifier (UNB2.2/UNB3.2)")
	@Placement(tab = "Identity", order = 6)
	@Optional
	private String interchangeIdQualifierPartner;

	public String getInterchangeIdSelf() {
		return interchangeIdSelf;
	}

	public void setInterchangeIdSelf(String interchangeIdSelf) {
		this.interchangeIdSelf = interchangeIdSelf;
	}

	public String getInterchangeIdQualifierSelf() {
		return interchangeIdQualifierSelf;
	}

	public void setInterchangeIdQualifierSelf(String interchangeIdQualifierSelf) {
		this.interchangeIdQualifierSelf = interchangeIdQualifierSelf;
	}

	public String getInterchangeIdPartner() {
		return interchangeIdPartner;
	}

	public void setInterchangeIdPartner(String interchangeIdPartner) {
		this.interchangeIdPartner = interchangeIdPartner;
	}

	public String getInterchangeIdQualifierPartner() {
		return interchangeIdQualifierPartner;
	}

	public void setInterchangeIdQualifierPartner(String interchangeIdQualifierPartner) {
		this.interchangeIdQualifierPartner = interchangeIdQualifierPartner;
	}
}
