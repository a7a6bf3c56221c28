package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3CustomFieldOptionByFieldId, from a JSON schema.
 */
public class GetRestApi3CustomFieldOptionByFieldIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
