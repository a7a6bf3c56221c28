/*
 * Fixes the format of JSON-schema input types to JSON, so a concrete subclass only has to supply
 * the schema path.
 */
package com.garletia.connectivity.rest.commons.api.datasense.resolver.input.dynamic;

public abstract class JsonInputDynamicMetadataResolver extends FromJsonInputDynamicMetadataResolver
{

    @Override
    protected org.mule.metadata.api.model.MetadataFormat getFormat()
    {
        return org.mule.metadata.api.model.MetadataFormat.JSON;
    }

}
