/*
 * Attribute builder for action messages. The message id comes from the delivery header's tracking
 * id, and both reply ids fall back to this message's own ids when the service header has no reply
 * message id. The acknowledgment bytes are wrapped in a stream once, at construction.
 */
package com.garletia.connectors.rosettanet.extension.internal.listener;

import com.garletia.connectors.rosettanet.extension.internal.rnif.delivery.DeliveryReader;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class ConcreteMessageAttributesBuilderByAction extends MessageAttributesBuilder
{
	DeliveryReader deliveryReader;
	InputStream acknowledgmentData;

	public ConcreteMessageAttributesBuilderByAction( DeliveryReader deliveryReader, byte[] acknowledgmentData )
	{
		this.deliveryReader = deliveryReader;
		// Only one stream is created, so repeated calls to getAcknowledgeData share its read
		// position.
		this.acknowledgmentData = new ByteArrayInputStream( acknowledgmentData );
	}

	@Override
	public String getMessageID()
	{
		return deliveryReader.getMessageTrackingID();
	}

	@Override
	String getReplyMessageID()
	{
		// With no reply id in the service header, the reply points at this message's tracking id;
		// otherwise it uses the header's reply id.
		return serviceReader.getReplyMsgId() == null ? deliveryReader.getMessageTrackingID() : serviceReader.getReplyMsgId();
	}

	@Override
	String getReplyActionID()
	{
		// This tests the reply message id, not the reply action identity, so the two reply fields
		// always switch together.
		return serviceReader.getReplyMsgId() == null ? serviceReader.getActionIdentity() : serviceReader.getReplyActionIdentity();
	}

	@Override
	InputStream getAcknowledgeData()
	{
		return acknowledgmentData;
	}
}
