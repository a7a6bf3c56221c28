/*
 * Resolves the output type through the shared getMetadata with the "read" identifier and a
 * PreconnectorOptFactory, under the EDIFACT category.
 */
package com.garletia.connectors.edifactpre.extension.internal.metadata;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

/**
 * Output resolver for Mule
 */
public class OutputResolver extends MetadataProvider implements OutputTypeResolver {

	private OptFactory optFactory = new PreconnectorOptFactory();

	@Override
	public MetadataType getOutputType(MetadataContext metadataContext, Object key) throws MetadataResolvingException {

		// The key is ignored, and only the identifier differs from the input resolver.
		return getMetadata(metadataContext, MetadataProvider.OUTPUT_IDENTIFIER, optFactory);
	}

	@Override
	public String getCategoryName() {
		return MetadataProvider.EDIFACT_LABEL;
	}

}
