package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3ConfigurationTimetracking, from a JSON schema.
 */
public class UpdateRestApi3ConfigurationTimetrackingInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
