package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3StatuscategoryByIdOrKey, from a JSON schema.
 */
public class GetRestApi3StatuscategoryByIdOrKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
