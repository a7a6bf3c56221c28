package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestAtlassianConnect1AddonsPropertiesByAddonKey, from a JSON schema.
 */
public class GetRestAtlassianConnect1AddonsPropertiesByAddonKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
