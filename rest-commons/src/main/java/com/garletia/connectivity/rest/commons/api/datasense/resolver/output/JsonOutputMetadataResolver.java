/*
 * Fixes the metadata format of the inherited output resolver to JSON and leaves the rest of its
 * behaviour as it is.
 */
package com.garletia.connectivity.rest.commons.api.datasense.resolver.output;

import org.mule.metadata.api.model.MetadataFormat;

public abstract class JsonOutputMetadataResolver extends FromJsonOutputMetadataResolver
{

    @Override
    protected MetadataFormat getFormat()
    {
        return MetadataFormat.JSON;
    }

}
