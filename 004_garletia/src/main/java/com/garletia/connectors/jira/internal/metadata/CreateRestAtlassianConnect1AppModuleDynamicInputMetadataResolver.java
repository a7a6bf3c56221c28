package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestAtlassianConnect1AppModuleDynamic, from a JSON schema.
 */
public class CreateRestAtlassianConnect1AppModuleDynamicInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
