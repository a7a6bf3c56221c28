/*
 * Serializable mutable record tying a message id to a configuration name, with a send counter and
 * a next-timeout value. Fields default to null, 0 and 0L until set, and the setters accept any
 * value, including negatives.
 */
package com.garletia.connectors.rosettanet.extension.internal.delivery.data;

import java.io.Serializable;

public class MessageState implements Serializable
{
	private String configName;
	private String messageId;
	private int sendCount;
	/**
	 * Stored as a plain long, and nothing here fixes its unit or clock.
	 */
	private long nextTimeout;

	public String getConfigName()
	{
		return configName;
	}

	public void setConfigName( String configName )
	{
		this.configName = configName;
	}

	public String getMessageId()
	{
		return messageId;
	}

	public void setMessageId( String messageId )
	{
		this.messageId = messageId;
	}

	public int getSendCount()
	{
		return sendCount;
	}

	public void setSendCount( int sendCount )
	{
		this.sendCount = sendCount;
	}

	public long getNextTimeout()
	{
		return nextTimeout;
	}

	public void setNextTimeout( long nextTimeout )
	{
		this.nextTimeout = nextTimeout;
	}

}
