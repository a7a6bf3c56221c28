/*
 * Connector exception fixed to the WRITE error type; callers give a message and, optionally, a
 * cause.
 */
package com.garletia.connectors.rosettanet.extension.internal.exception;

public class WriteException extends ConnectorException
{
	public WriteException( String message )
	{
		super( ErrorType.WRITE, message );
	}

	public WriteException( String message, Throwable cause )
	{
		super( ErrorType.WRITE, message, cause );
	}
}
