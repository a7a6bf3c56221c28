package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3ConfigurationTimetrackingOptions, from a JSON schema.
 */
public class UpdateRestApi3ConfigurationTimetrackingOptionsInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
