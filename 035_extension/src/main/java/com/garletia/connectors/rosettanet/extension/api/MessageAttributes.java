/*
 * Carries the identifiers, reply correlation data, message streams and HTTP headers of one partner
 * message as a plain bean. The Mule SDK exposes each field as a parameter through @Parameter and
 * @DisplayName. Every getter and setter returns or stores the reference with no checks and no
 * copy, so any field may be null. Correlation for a reply lives in a nested ReplyAttributes object
 * rather than in flat fields.
 */
package com.garletia.connectors.rosettanet.extension.api;

import java.io.InputStream;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

/**
 * A set of information about a message exchanged with a partner.  Correlation data for
 * a reply is held under a sub-object named replyAttributes.
 *
 */
public final class MessageAttributes {
    
    @Parameter
    @DisplayName("Message Identifier")
    private String messageId;
    
    @Parameter
    @DisplayName("Partner Business Identifier")
    private String partnerBusinessId;

    @Parameter
    @DisplayName("Partner Location Identifier")    
    private String partnerLocationId;
    
    /**
     * Stored by reference, so changes made to the ReplyAttributes object after it is set show
     * through this field.
     */
    @Parameter
    @DisplayName("Reply Attributes")
    private ReplyAttributes replyAttributes;
    
    /**
     * The getter hands out this same stream each time, so whoever reads it first consumes it and a
     * later reader sees only what is left.
     */
    @Parameter
    @DisplayName("MIME Message Data")
    private InputStream mimeData;
    
    // If non-null, an Acknowledge of the last message was also sent
    @Parameter
    @DisplayName("Acknowledge Signal Sent")
    private InputStream acknowledgeData;
    
    /**
     * A MultiMap can hold several values under one header name.
     */
    @Parameter
    @DisplayName("HTTP Headers")
    private MultiMap<String, String> headers;
    public MultiMap<String, String> getHeaders() {
        return headers;
    }
    
    public void setHeaders(MultiMap<String, String> headers) {
        this.headers = headers;
    }
    
    public String getMessageId() {
		return messageId;
	}
	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}
	public String getPartnerBusinessId() {
		return partnerBusinessId;
	}
	public void setPartnerBusinessId(String partnerBusinessId) {
		this.partnerBusinessId = partnerBusinessId;
	}
	public String getPartnerLocationId() {
		return partnerLocationId;
	}
	public void setPartnerLocationId(String partnerLocationId) {
		this.partnerLocationId = partnerLocationId;
	}
	public ReplyAttributes getReplyAttributes() {
		return replyAttributes;
	}
	public void setReplyAttributes(ReplyAttributes replyAttributes) {
		this.replyAttributes = replyAttributes;
	}
	public InputStream getMimeData() {
		return mimeData;
	}
	public void setMimeData(InputStream mimeData) {
		this.mimeData = mimeData;
	}
	public InputStream getAcknowledgeData() {
		return acknowledgeData;
	}
	public void setAcknowledgeData(InputStream acknowledgeData) {
		this.acknowledgeData = acknowledgeData;
	}
}
