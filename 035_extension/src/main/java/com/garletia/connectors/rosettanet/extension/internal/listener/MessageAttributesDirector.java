/*
 * Collects headers, a builder, a service reader and request bytes, then passes them to the
 * builder's build in one call. setBuilder and setContext return the director for chaining. A
 * builder must be set before generateAttributes runs, and unset headers or an unset reader are
 * passed on as null.
 */
package com.garletia.connectors.rosettanet.extension.internal.listener;

import com.garletia.connectors.rosettanet.extension.api.MessageAttributes;
import com.garletia.connectors.rosettanet.extension.internal.rnif.service.ServiceReader;

import java.util.Objects;

import org.mule.runtime.api.util.MultiMap;

public class MessageAttributesDirector
{
	MessageAttributesBuilder messageAttributesBuilder;
	MultiMap<String, String> headersMap;
	ServiceReader serviceReader;
	byte[] requestData;

	public void setHeadersMap( MultiMap<String, String> headersMap )
	{
		this.headersMap = headersMap;
	}

	public MessageAttributesDirector setBuilder( MessageAttributesBuilder messageAttributesBuilder )
	{
		this.messageAttributesBuilder = messageAttributesBuilder;
		return this;
	}

	public MessageAttributesDirector setContext( ServiceReader serviceReader, byte[] requestData )
	{
		this.serviceReader = serviceReader;
		// Only the request bytes are null-checked, so a missing array fails here with this message
		// rather than inside build.
		this.requestData = Objects.requireNonNull( requestData, "The requestData must not be null" );
		return this;
	}

	public MessageAttributes generateAttributes()
	{
		return messageAttributesBuilder.build( serviceReader, requestData, headersMap );
	}
}
