package com.garletia.connectors.rosettanet.extension.internal.exception;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * Provides the error types supported by the Rosetta Net Connector.
 */
public class TypeProvider implements ErrorTypeProvider
{

	/**
	 * Provides a static list of all the error types defined
	 *
	 * @return A set of all the error types.
	 */
	@Override
	public Set<ErrorTypeDefinition> getErrorTypes()
	{
		// Returns every ErrorType constant; adding an enum value exposes it automatically, and a
		// set means each appears once.
		return Stream.of( ErrorType.values() ).collect( Collectors.toSet() );
	}
}
