/*
 * Holds the message, action and PIP instance identifiers that tie a reply to an earlier message,
 * as three string parameters for the Mule SDK. The setters store values as given with no checks,
 * so any of them may be null or empty.
 */
package com.garletia.connectors.rosettanet.extension.api;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

/**
 * The information needed to correlate a response message with
 * the message it replies to.
 *
 */
public final class ReplyAttributes {

    @Parameter
    @DisplayName("Message Identifier")
    private String messageId;
    
    @Parameter
    @DisplayName("Action Identifier")
    private String actionId;
    
    /**
     * The field name ends in Id, while the matching key in SignalDataConstants is spelled
     * pipInstanceID.
     */
    @Parameter
    @DisplayName("PIP Instance Identifier")
    private String pipInstanceId;
    
    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getPipInstanceId() {
        return pipInstanceId;
    }

    public void setPipInstanceId(String pipInstanceId) {
        this.pipInstanceId = pipInstanceId;
    }
}
