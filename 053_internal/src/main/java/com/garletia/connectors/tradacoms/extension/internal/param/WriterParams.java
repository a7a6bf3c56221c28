/*
 * Holds four optional string values used by default when writing a transmission, shown in order 1
 * to 4 on the "Writer" tab. None declares a default value. The class adds no checks of its own, so
 * a field that is never set stays null.
 */
package com.garletia.connectors.tradacoms.extension.internal.param;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class WriterParams {
	/**
	 * Shown as "Transmission Reference" and placed first on the Writer tab.
	 */
	@Parameter
	@Optional
	@DisplayName("Transmission Reference")
	@Summary("Default Sender's Transmission Reference used when writing a transmission")
	@Placement(tab = "Writer", order = 1)
	private String sendSenderReference;
	/**
	 * Shown as "Recipient Reference" at order 2.
	 */
	@Parameter
	@Optional()
	@DisplayName("Recipient Reference")
	@Summary("Default Sender's Transmission Reference used when writing a transmission")
	@Placement(tab = "Writer", order = 2)
	private String sendRecipientReference;
	/**
	 * Shown as "Application Reference" at order 3.
	 */
	@Parameter
	@Optional()
	@DisplayName("Application Reference")
	@Summary("Default Application Reference used when writing a transmission")
	@Placement(tab = "Writer", order = 3)
	private String sendApplicationReference;
	/**
	 * Shown as "Priority Code", last on the tab.
	 */
	@Parameter
	@Optional()
	@DisplayName("Priority Code")
	@Summary("Default Application Reference used when writing a transmission")
	@Placement(tab = "Writer", order = 4)
	private String sendPriorityCode;

	/**
	 * The getters and setters copy strings in and out unchanged, so any trimming, length or format
	 * rules must be applied by whatever reads these values.
	 */
	public String getSendSenderReference() {
		return sendSenderReference;
	}

	public void setSendSenderReference(String sendSenderReference) {
		this.sendSenderReference = sendSenderReference;
	}

	public String getSendRecipientReference() {
		return sendRecipientReference;
	}

	public void setSendRecipientReference(String sendRecipientReference) {
		this.sendRecipientReference = sendRecipientReference;
	}

	public String getSendApplicationReference() {
		return sendApplicationReference;
	}

	public void setSendApplicationReference(String sendApplicationReference) {
		this.sendApplicationReference = sendApplicationReference;
	}

	public String getSendPriorityCode() {
		return sendPriorityCode;
	}

	public void setSendPriorityCode(String sendPriorityCode) {
		this.sendPriorityCode = sendPriorityCode;
	}
}
