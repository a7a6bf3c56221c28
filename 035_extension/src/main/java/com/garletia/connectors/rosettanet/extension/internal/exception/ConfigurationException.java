/*
 * Connector exception fixed to the CONFIGURATION error type, so callers supply only a message and,
 * optionally, the underlying cause.
 */
package com.garletia.connectors.rosettanet.extension.internal.exception;

public class ConfigurationException extends ConnectorException
{
	public ConfigurationException( String message )
	{
		super( ErrorType.CONFIGURATION, message );
	}

	public ConfigurationException( String message, Throwable cause )
	{
		super( ErrorType.CONFIGURATION, message, cause );
	}
}
