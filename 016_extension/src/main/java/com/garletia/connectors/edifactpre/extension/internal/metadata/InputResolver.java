/*
 * Resolves the input type by calling the shared getMetadata with the "write" identifier and a
 * PreconnectorOptFactory, and files the result under the EDIFACT category.
 */
package com.garletia.connectors.edifactpre.extension.internal.metadata;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;

/**
 * Input Resolver.
 */
public class InputResolver extends MetadataProvider implements InputTypeResolver{

	private OptFactory optFactory = new PreconnectorOptFactory();

	@Override
	public MetadataType getInputMetadata(MetadataContext metadataContext, Object key) throws MetadataResolvingException {

		// The key is not used. The result depends only on the context holding a config and on what
		// the factory builds.
		return getMetadata(metadataContext, MetadataProvider.INPUT_IDENTIFIER, optFactory);

	}

	@Override
	public String getCategoryName() {
		return MetadataProvider.EDIFACT_LABEL;
	}


}
