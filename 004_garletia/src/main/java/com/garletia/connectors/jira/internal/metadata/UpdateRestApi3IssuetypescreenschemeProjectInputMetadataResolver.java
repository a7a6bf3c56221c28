package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3IssuetypescreenschemeProject, from a JSON schema.
 */
public class UpdateRestApi3IssuetypescreenschemeProjectInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
