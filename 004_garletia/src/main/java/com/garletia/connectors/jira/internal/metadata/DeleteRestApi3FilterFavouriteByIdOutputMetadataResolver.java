package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of deleteRestApi3FilterFavouriteById, from a JSON schema.
 */
public class DeleteRestApi3FilterFavouriteByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
