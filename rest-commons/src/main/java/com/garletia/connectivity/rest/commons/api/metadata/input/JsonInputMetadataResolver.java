package com.garletia.connectivity.rest.commons.api.metadata.input;

/**
 * The JSON schema input resolver under its older package name.
 */
public abstract class JsonInputMetadataResolver
    extends com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver {
}
