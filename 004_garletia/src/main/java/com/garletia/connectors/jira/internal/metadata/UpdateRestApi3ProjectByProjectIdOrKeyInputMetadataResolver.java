package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3ProjectByProjectIdOrKey, from a JSON schema.
 */
public class UpdateRestApi3ProjectByProjectIdOrKeyInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
