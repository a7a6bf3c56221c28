package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3FieldconfigurationschemeMapping, from a JSON schema.
 */
public class GetRestApi3FieldconfigurationschemeMappingOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
