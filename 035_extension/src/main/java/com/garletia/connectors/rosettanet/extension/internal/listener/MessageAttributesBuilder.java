/*
 * Template for building a listener's MessageAttributes. build stores the service reader and the
 * request bytes, then fills in the headers, ids, partner identifiers, reply attributes, the raw
 * request as a stream and the acknowledgment data. Subclasses supply the message id, the reply ids
 * and the acknowledgment stream through the abstract hooks.
 */
package com.garletia.connectors.rosettanet.extension.internal.listener;

import com.garletia.connectors.rosettanet.extension.api.MessageAttributes;
import com.garletia.connectors.rosettanet.extension.api.ReplyAttributes;
import com.garletia.connectors.rosettanet.extension.internal.rnif.service.ServiceReader;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.mule.runtime.api.util.MultiMap;

public abstract class MessageAttributesBuilder
{

	/**
	 * Created once per builder, so calling build again overwrites and returns this same instance.
	 */
	MessageAttributes attributes = new MessageAttributes();
	ServiceReader serviceReader;
	byte[] requestData;

	public MessageAttributes build( ServiceReader serviceReader, byte[] requestData,
			MultiMap<String, String> headers )
	{
		// Assigned before any hook runs, because getMessageID and the reply hooks read
		// serviceReader.
		this.serviceReader = serviceReader;
		this.requestData = requestData;
		attributes.setHeaders( headers );
		attributes.setMessageId( getMessageID() );
		attributes.setPartnerBusinessId( serviceReader.getPartnerBusinessIdentifier() );
		attributes.setPartnerLocationId( serviceReader.getPartnerLocationID() );
		attributes.setReplyAttributes( getReplyAttributes() );
		// ByteArrayInputStream wraps the array without copying it, so later changes to the array
		// show through the stream.
		attributes.setMimeData( new ByteArrayInputStream( requestData ) );
		attributes.setAcknowledgeData( getAcknowledgeData() );

		return attributes;
	}

	abstract String getMessageID();

	private ReplyAttributes getReplyAttributes()
	{
		ReplyAttributes reply = new ReplyAttributes();
		reply.setMessageId( getReplyMessageID() );
		reply.setActionId( getReplyActionID() );
		// The PIP instance id comes straight from the service header for every subclass.
		reply.setPipInstanceId( serviceReader.getPipInstanceId() );
		return reply;
	}

	abstract String getReplyMessageID();

	abstract String getReplyActionID();

	abstract InputStream getAcknowledgeData();
}
