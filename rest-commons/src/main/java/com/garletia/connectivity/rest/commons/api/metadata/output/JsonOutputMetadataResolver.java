package com.garletia.connectivity.rest.commons.api.metadata.output;

/**
 * The JSON schema output resolver under its older package name.
 */
public abstract class JsonOutputMetadataResolver
    extends com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver {
}
