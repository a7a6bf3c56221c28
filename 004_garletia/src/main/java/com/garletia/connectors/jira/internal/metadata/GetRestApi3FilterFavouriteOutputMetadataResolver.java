package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3FilterFavourite, from a JSON schema.
 */
public class GetRestApi3FilterFavouriteOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
