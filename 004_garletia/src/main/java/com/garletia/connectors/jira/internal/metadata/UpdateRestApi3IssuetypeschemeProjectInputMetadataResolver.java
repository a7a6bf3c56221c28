package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3IssuetypeschemeProject, from a JSON schema.
 */
public class UpdateRestApi3IssuetypeschemeProjectInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
