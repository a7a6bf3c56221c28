package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of updateRestApi3FilterFavouriteById, from a JSON schema.
 */
public class UpdateRestApi3FilterFavouriteByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
