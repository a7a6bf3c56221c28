/*
 * Base for the connector's errors, built on the runtime's ModuleException so that each instance
 * carries an ErrorType together with a message, a cause, or both.
 */
package com.garletia.connectors.rosettanet.extension.internal.exception;

import org.mule.runtime.extension.api.exception.ModuleException;

public class ConnectorException extends ModuleException
{
	public ConnectorException( ErrorType errorType, String message, Throwable cause )
	{
		// ModuleException takes the message first, so the arguments are passed in a different
		// order from this constructor's.
		super( message, errorType, cause );
	}

	public ConnectorException( ErrorType errorType, String message )
	{
		super( message, errorType );
	}

	public ConnectorException( ErrorType errorType, Throwable cause )
	{
		super( errorType, cause );
	}
}
