package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestAtlassianConnect1AppModuleDynamic, from a JSON schema.
 */
public class GetRestAtlassianConnect1AppModuleDynamicOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
