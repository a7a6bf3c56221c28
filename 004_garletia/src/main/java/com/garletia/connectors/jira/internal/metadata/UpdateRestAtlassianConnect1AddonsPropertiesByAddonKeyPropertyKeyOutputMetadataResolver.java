package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of updateRestAtlassianConnect1AddonsPropertiesByAddonKeyPropertyKey, from a JSON schema.
 */
public class UpdateRestAtlassianConnect1AddonsPropertiesByAddonKeyPropertyKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
