/*
 * Holds the common metadata path for both resolvers. getMetadata first requires a config in the
 * context, then asks the given factory for a type. A missing config or an empty factory result
 * becomes MetadataResolvingException with INVALID_CONFIGURATION.
 */
package com.garletia.connectors.edifactpre.extension.internal.metadata;

import com.garletia.connectors.edifactpre.extension.internal.config.AbstractEdifactConfig;

import java.util.Optional;

import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;

/**
 * Base metadata provider for configured Mule resolvers.
 */
public abstract class MetadataProvider {
	
	
	/**
	 * Input types are resolved under "write" and output types under "read", and each resolver
	 * passes its identifier to the factory.
	 */
	protected static final String INPUT_IDENTIFIER = "write";
	protected static final String OUTPUT_IDENTIFIER = "read";
	protected static final String EDIFACT_LABEL ="EDIFACT"; 
	/**
	 * The single EDIFACT format shared by every built type, labelled "EDIFACT" with media type
	 * application/text.
	 */
	private static final MetadataFormat EDIFACT = new MetadataFormat(EDIFACT_LABEL,"edifact", new String[]{"application/text"});

	public static MetadataFormat getMetadataFormat(){

		return  EDIFACT;
	}
	
	public static MetadataType getMetadata(MetadataContext metadataContext, String identifier, OptFactory optFactory) throws MetadataResolvingException {
		// fails when no configuration is present
		getConfig(metadataContext);
		// Turns an empty Optional into an exception, so callers never receive null.
		return optFactory.getOpttype(metadataContext, identifier).orElseThrow(() -> new MetadataResolvingException("Unable to create metadata", FailureCode.INVALID_CONFIGURATION));
	}
	
    /**
     * The config is returned, but getMetadata uses it only as a presence check.
     */
    protected static AbstractEdifactConfig getConfig(MetadataContext context)
        throws MetadataResolvingException
    {
        Optional<AbstractEdifactConfig> config = context.getConfig();
        AbstractEdifactConfig edcfg = config.orElseThrow(() -> new MetadataResolvingException("No configuration supplied for metadata generation", FailureCode.INVALID_CONFIGURATION));
        return edcfg;
    }

}
