/*
 * Serializable mutable holder for one message's PIP code, PIP version, message id, action id, PIP
 * instance id and MIME data. Every field starts null, and each getter returns exactly what its
 * setter last stored, with no validation.
 */
package com.garletia.connectors.rosettanet.extension.internal.delivery.data;

import com.garletia.connectors.rosettanet.internal.MimeData;

import java.io.Serializable;

public class MessageDetail implements Serializable
{
	private String pipCode;
	private String pipVersion;
	private String messageId;
	private String actionId;
	private String pipInstanceId;
	/**
	 * Held by reference, and it is a non-transient field, so MimeData must itself be Serializable
	 * for an instance of this class to serialize without error.
	 */
	private MimeData mimeData;

	public String getPipCode()
	{
		return pipCode;
	}

	public void setPipCode( String pipCode )
	{
		this.pipCode = pipCode;
	}

	public String getPipVersion()
	{
		return pipVersion;
	}

	public void setPipVersion( String pipVersion )
	{
		this.pipVersion = pipVersion;
	}

	public String getMessageId()
	{
		return messageId;
	}

	public void setMessageId( String messageId )
	{
		this.messageId = messageId;
	}

	public String getActionId()
	{
		return actionId;
	}

	public void setActionId( String actionId )
	{
		this.actionId = actionId;
	}

	public String getPipInstanceId()
	{
		return pipInstanceId;
	}

	public void setPipInstanceId( String pipInstanceId )
	{
		this.pipInstanceId = pipInstanceId;
	}

	public MimeData getMimeData()
	{
		return mimeData;
	}

	public void setMimeData( MimeData mimeData )
	{
		this.mimeData = mimeData;
	}
}
