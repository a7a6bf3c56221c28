package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3Statuscategory, from a JSON schema.
 */
public class GetRestApi3StatuscategoryOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
