package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestAtlassianConnect1AddonsPropertiesByAddonKeyPropertyKey, from a JSON schema.
 */
public class GetRestAtlassianConnect1AddonsPropertiesByAddonKeyPropertyKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
