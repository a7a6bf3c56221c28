/*
 * Declares the strategy getMetadata calls to build a metadata type for an identifier. An empty
 * result is turned into an error by the caller.
 */
package com.garletia.connectors.edifactpre.extension.internal.metadata;

import java.util.Optional;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;

public abstract class OptFactory {
	
	public abstract Optional<MetadataType> getOpttype(MetadataContext context, String identifier) throws MetadataResolvingException;
}
