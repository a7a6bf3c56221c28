/*
 * Builds the one metadata type that both resolvers get. It creates an object type in the EDIFACT
 * format and fills its fields from the segment definition returned by segUNBv4. The identifier and
 * context are not read, so input and output metadata have the same structure.
 */
package com.garletia.connectors.edifactpre.extension.internal.metadata;

import com.garletia.flatfile.schema.edifact.EdifactForm$;
import com.garletia.flatfile.schema.edifact.EdifactSchemaDefs;

import java.util.Collections;
import java.util.Optional;

import org.mule.flatfile.metadata.schema.SegmentHandler;
import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;

/**
 * Pre-connector metadata provider.
 */

public class PreconnectorOptFactory extends OptFactory{

	@Override
	public Optional<MetadataType> getOpttype(MetadataContext metadataContext, String identifier) throws MetadataResolvingException {
		
		BaseTypeBuilder baseBuilder = new BaseTypeBuilder(MetadataProvider.getMetadataFormat());
        ObjectTypeBuilder root = baseBuilder.objectType();
        // Uses the EDIFACT form, the shared metadata format and an empty map.
        SegmentHandler segHandler = new SegmentHandler(EdifactForm$.MODULE$, MetadataProvider.getMetadataFormat(), Collections.emptyMap());
        // Fields are added to root in place, which is why this call must come before root.build().
        segHandler.buildSegment(EdifactSchemaDefs.segUNBv4(),root);
        // Always returns a present Optional, so this factory never triggers the empty-result error
        // in getMetadata.
        return Optional.of(root.build());

	}
	
}
