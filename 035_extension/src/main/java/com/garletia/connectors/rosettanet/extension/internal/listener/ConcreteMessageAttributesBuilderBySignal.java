/*
 * Attribute builder for signal messages: the message id and the reply message id are both the
 * service header's reply message id, the reply action id is its reply action identity, and there
 * is no acknowledgment data.
 */
package com.garletia.connectors.rosettanet.extension.internal.listener;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class ConcreteMessageAttributesBuilderBySignal extends MessageAttributesBuilder
{

	@Override
	public String getMessageID()
	{
		return serviceReader.getReplyMsgId();
	}

	@Override
	String getReplyMessageID()
	{
		return serviceReader.getReplyMsgId();
	}

	@Override
	String getReplyActionID()
	{
		return serviceReader.getReplyActionIdentity();
	}

	@Override
	InputStream getAcknowledgeData()
	{
		// Each call returns a fresh empty stream, so readers reach end of stream at once.
		return new ByteArrayInputStream( new byte[] {} );
	}

}
